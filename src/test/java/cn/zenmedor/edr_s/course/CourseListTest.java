/*
 * Drives the course list screen against the server's seeded data for the account 13800000001,
 * checking what the rows show and which screen each tap starts. Each test builds the activity,
 * lets its requests finish with awaitRequests, then reads rows through the RecyclerViews. A tap's
 * result is read from the intent the activity started. Where the next screen matters, that same
 * intent builds it, so list to notice and list to playback run as the app hands them over. The
 * paging test grows the server's lesson list before the screen is built.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.activity.CourseListActivity;
import cn.zenmedor.edr_s.modules.course.activity.CourseNoticeActivity;
import cn.zenmedor.edr_s.modules.course.activity.PlayBackContentActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.StudentCourseEvaluationActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.PreUtils;

public class CourseListTest extends CourseTestBase {

    /** The list shows the coming preview and the lessons, latest first, numbered down; answered ones hide the question button. */
    @Test
    public void listShowsPreviewsAndLessons_lessonOpensPlaybackAndEvaluation() {
        logIn("13800000001");
        CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        // Rows are read only after awaitRequests, so the loaded data has been bound to the lists.
        awaitRequests();

        RecyclerView heralds = activity.findViewById(R.id.recycler_view_herald);
        assertEquals(1, count(heralds));
        assertEquals("小房子", ((TextView) row(heralds, 0).findViewById(R.id.tv_class_name)).getText().toString());

        RecyclerView lessons = activity.findViewById(R.id.recycler_view);
        // Four lessons, newest first: row 0 reads 第4课时 and row 3, the oldest, reads 第1课时, so the
        // number counts down from the row count.
        assertEquals(4, count(lessons));
        assertEquals("小房子", ((TextView) row(lessons, 0).findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("第4课时", ((TextView) row(lessons, 0).findViewById(R.id.tv_class_num)).getText().toString());
        assertEquals("第1课时", ((TextView) row(lessons, 3).findViewById(R.id.tv_class_num)).getText().toString());
        // Row 2 still has its question button; row 3 is answered, so its button is INVISIBLE and
        // keeps its space rather than going GONE.
        assertEquals(View.VISIBLE, row(lessons, 2).findViewById(R.id.tb_question).getVisibility());
        assertEquals(View.INVISIBLE, row(lessons, 3).findViewById(R.id.tb_question).getVisibility());

        tap(lessons, 3, R.id.ll_content);
        started(activity, PlayBackContentActivity.class);
        // Opening playback also stores the lesson id as the string "46" under curriculum_id in the
        // preferences read through PreUtils, while the evaluation below gets it as an int extra.
        assertEquals("46", PreUtils.getString(activity, "curriculum_id", ""));

        tap(lessons, 3, R.id.tb_evaluation);
        Intent evaluation = started(activity, StudentCourseEvaluationActivity.class);
        // The evaluation screen gets both the id and the curriculum name from row 3.
        assertEquals(46, evaluation.getIntExtra("curriculum_id", 0));
        assertEquals("纽扣鸭子", evaluation.getStringExtra("curriculumName"));
    }

    /** Lessons come 20 a page; reaching the end of the list appends the next page. */
    @Test
    public void lessonsArePaged() {
        logIn("13800000001");
        // Seventeen copies of lesson 46 join the 4 seeded lessons, 21 in all, one more than a page
        // of 20, so a second page is needed.
        for (int i = 0; i < 17; i++) {
            JsonObject lesson = server.find("course_lessons", "curriculum_id", 46).deepCopy();
            lesson.addProperty("curriculum_id", 200 + i);
            // 86400 is one day in seconds, so copy i starts 10 + i days back: -864000 for i = 0
            // down to -2246400 for i = 16. This gives each copy its own, older start.
            lesson.addProperty("start_in", -86400 * (10 + i));
            server.list("course_lessons").add(lesson);
        }
        CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        awaitRequests();
        RecyclerView lessons = activity.findViewById(R.id.recycler_view);
        // the whole list is laid out at once, so its end is reached and page 2 follows page 1
        assertEquals(21, count(lessons));
        // Row 20 is the 21st and last row; numbering counts down from 21, so it reads 第1课时.
        assertEquals("第1课时", ((TextView) row(lessons, 20).findViewById(R.id.tv_class_num)).getText().toString());
    }

    /** A preview opens its notice screen, which loads the preview and plays its video. */
    @Test
    public void previewOpensNoticeWithDateWeekAndVideo() {
        logIn("13800000001");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        awaitRequests();
        tap(list.findViewById(R.id.recycler_view_herald), 0, R.id.bt_class);
        Intent intent = started(list, CourseNoticeActivity.class);

        // The notice screen is built from the intent the herald row started, so it sees exactly
        // the extras the list passed.
        CourseNoticeActivity notice = Robolectric.buildActivity(CourseNoticeActivity.class, intent).setup().get();
        awaitRequests();
        assertEquals("小房子-预告", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小房子", ((TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.tv_info)).getText().toString().contains("用积木画一座小房子"));
        assertTrue(((TextView) notice.findViewById(R.id.tv_week)).getText().toString().startsWith("(周"));

        tap(notice.findViewById(R.id.container));
        VideoEntity video = (VideoEntity) started(notice, BasePlayerActivity.class).getSerializableExtra("video");
        assertEquals("http://pic.media.example/herald/7.mp4", video.url);
    }

    /** The playback screen of a lesson lists its videos and pictures; a video plays. */
    @Test
    public void playbackListsTheLessonsVideosAndPictures() {
        logIn("13800000001");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        awaitRequests();
        tap(list.findViewById(R.id.recycler_view), 3, R.id.ll_content);
        Intent intent = started(list, PlayBackContentActivity.class);

        // The playback screen is built from the intent the row tap started and made visible before
        // its pager pages are read.
        PlayBackContentActivity playback = Robolectric.buildActivity(PlayBackContentActivity.class, intent).setup().visible().get();
        awaitRequests();
        ViewPager pager = playback.findViewById(R.id.view_pager);
        RecyclerView videos = page(pager, 0).findViewById(R.id.recycler_view);
        assertEquals(1, count(videos));
        tap(videos, 0, R.id.bt_class);
        VideoEntity video = (VideoEntity) started(playback, BasePlayerActivity.class).getSerializableExtra("video");
        assertEquals("http://pic.media.example/cf/1.mp4", video.url);

        // The pictures page is read only after it is selected and requests are awaited again;
        // lesson 46 has 2 pictures against 1 video.
        pager.setCurrentItem(1);
        awaitRequests();
        RecyclerView pictures = page(pager, 1).findViewById(R.id.recycler_view);
        assertEquals(2, count(pictures));
    }
}
