/*
 * Covers the screens that show one lesson's media: the tabbed media screen, the standalone explain
 * screen and the review screen. Each is built directly with lesson 46's extras, from lesson46 or a
 * curriculum_id intent. It loads after awaitRequests and is judged by row counts and by the player
 * or picture-browser intent a tap starts. Picture taps pass a browse type and the tapped index,
 * which the tests check so pictures open in the right set.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.activity.CourseLookBackActivity;
import cn.zenmedor.edr_s.modules.course.activity.CourseMultiMediaActivity;
import cn.zenmedor.edr_s.modules.course.activity.ExplainPictureActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBackDataHolder;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

public class LessonMediaTest extends CourseTestBase {

    /**
     * These are the extras for lesson 46 with teacher lesson "20". type is 2 for the media tabs
     * and 4 for the explain screen in these tests, and both time interval strings are empty.
     */
    static Intent lesson46(int type) {
        return new Intent().putExtra("curriculumId", 46).putExtra("type", type).putExtra("teacher_curriculum_id", "20")
                .putExtra("start_time_interval_data", "").putExtra("end_time_interval_data", "");
    }

    /** The media tabs list the lesson's videos, pictures and explain pictures; a video plays, a picture opens. */
    @Test
    public void mediaTabsListVideosPicturesAndExplanations() {
        logIn("13800000001");
        CourseMultiMediaActivity activity = Robolectric.buildActivity(CourseMultiMediaActivity.class, lesson46(2)).setup().visible().get();
        awaitRequests();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TextView videoTab = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_name);
        assertEquals("视频", videoTab.getText().toString());
        // getTextSize is in pixels; the first tab's label is expected at 20.
        assertEquals(20f, videoTab.getTextSize(), 0.01f);

        RecyclerView videos = page(pager, 0).findViewById(R.id.recycler_view);
        assertEquals(1, count(videos));
        tap(videos, 0, 0);
        assertEquals("http://pic.media.example/cf/1.mp4",
                ((VideoEntity) started(activity, BasePlayerActivity.class).getSerializableExtra("video")).url);

        pager.setCurrentItem(1);
        awaitRequests();
        RecyclerView pictures = page(pager, 1).findViewById(R.id.recycler_view);
        assertEquals(2, count(pictures));
        // Tapping the second picture passes browse type 116 and position 1, its index among the
        // lesson's pictures.
        tap(pictures, 1, 0);
        Intent browse = started(activity, PictureBrowseActivity.class);
        assertEquals(116, browse.getIntExtra("type", 0));
        assertEquals(1, browse.getIntExtra("position", -1));

        pager.setCurrentItem(2);
        awaitRequests();
        // The third tab lists the lesson's single explain picture.
        assertEquals(1, count(page(pager, 2).findViewById(R.id.recycler_view)));
    }

    /** The standalone explain screen shows the teacher's explain pictures of the lesson. */
    @Test
    public void explainScreenListsTheTeachersPictures() {
        logIn("13800000001");
        ExplainPictureActivity activity = Robolectric.buildActivity(ExplainPictureActivity.class, lesson46(4)).setup().get();
        awaitRequests();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, count(list));
        tap(list, 0, 0);
        // Explain pictures browse with the same type 116 as the lesson's pictures.
        assertEquals(116, started(activity, PictureBrowseActivity.class).getIntExtra("type", 0));
    }

    /** The review lists images and videos; an image opens among the images only, a video plays. */
    @Test
    public void reviewOpensImagesAmongImagesAndPlaysVideos() {
        logIn("13800000001");
        CourseLookBackActivity activity = Robolectric.buildActivity(CourseLookBackActivity.class,
                new Intent().putExtra("curriculum_id", 46)).setup().get();
        awaitRequests();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // There are three review items: 0 and 2 are images and 1 is a video.
        assertEquals(3, count(list));

        tap(list, 2, 0);
        Intent browse = started(activity, PictureBrowseActivity.class);
        assertEquals(202, browse.getIntExtra("type", 0));
        // Item 2 opens at position 1 because only images count: item 0 is image 0 and the video at
        // 1 is skipped. The holder singleton carries the 2 images to the browser, which opens with
        // type 202.
        assertEquals(1, browse.getIntExtra("position", -1));
        assertEquals(2, CourseLookBackDataHolder.getInstance().getData().size());

        tap(list, 1, 0);
        assertEquals("http://pic.media.example/lb/2.mp4",
                ((VideoEntity) started(activity, BasePlayerActivity.class).getSerializableExtra("video")).url);
    }
}
