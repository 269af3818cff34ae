/*
 * Checks the curriculum list, whose rows act by lesson state, and the course guide dialog it shows
 * on first open. open() builds the screen and waits for its requests; the tests then tap row views
 * and read the intent or toast each tap produced. Row 3 is a held lesson and row 2 a current one.
 * Rows 0 and 1 have a rotate button that plays a preview video for row 0 and shows a not-started
 * toast for row 1.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.activity.CourseMultiMediaActivity;
import cn.zenmedor.edr_s.modules.course.activity.CurriculumListActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.homework.activity.HomeworkListActivity;
import cn.zenmedor.edr_s.modules.home.widget.CourseGuideDialog;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

public class CurriculumListTest extends CourseTestBase {

    CurriculumListActivity open() {
        CurriculumListActivity activity = Robolectric.buildActivity(CurriculumListActivity.class).setup().get();
        awaitRequests();
        return activity;
    }

    /** Rows open by state: a held lesson expands to its media, task and explain; a current one enters class. */
    @Test
    public void rowsOpenByStateAndExpandToTheLessonsMedia() {
        logIn("13800000001");
        CurriculumListActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(4, count(rows));

        // Row 3 (lesson 46) is held, so tapping its top expands its content layout in place rather
        // than starting a screen.
        tap(rows, 3, R.id.container_top);
        assertEquals(View.VISIBLE, row(rows, 3).findViewById(R.id.layout_content).getVisibility());
        tap(rows, 3, R.id.iv_video);
        Intent video = started(activity, CourseMultiMediaActivity.class);
        assertEquals(46, video.getIntExtra("curriculumId", 0));
        // Videos open the media screen with type 2; the explain button opens the same activity and
        // passes the teacher lesson id as the string "20".
        assertEquals(2, video.getIntExtra("type", 0));
        tap(rows, 3, R.id.iv_explain);
        assertEquals("20", started(activity, CourseMultiMediaActivity.class).getStringExtra("teacher_curriculum_id"));
        tap(rows, 3, R.id.iv_task);
        started(activity, HomeworkListActivity.class);

        tap(rows, 2, R.id.container_top);
        started(activity, ClassroomActivity.class);

        // Row 0's rotate button plays preview 48's video; row 1's is refused with a toast because
        // its course has not started.
        tap(rows, 0, R.id.iv_rotate);
        assertEquals("http://pic.media.example/preview/48.mp4",
                ((VideoEntity) started(activity, BasePlayerActivity.class).getSerializableExtra("video")).url);
        tap(rows, 1, R.id.iv_rotate);
        assertEquals("课程还未开始", ShadowToast.getTextOfLatestToast());
    }

    /** The course guide shows the first time only. */
    @Test
    public void guideShowsOnce() {
        logIn("13800000001");
        // There are two opens in one test. The first finds the guide by its class's simple name as
        // fragment tag and the second finds none, so the shown-once state outlives the first
        // activity.
        assertNotNull(open().getSupportFragmentManager().findFragmentByTag(CourseGuideDialog.class.getSimpleName()));
        assertNull(open().getSupportFragmentManager().findFragmentByTag(CourseGuideDialog.class.getSimpleName()));
    }
}
