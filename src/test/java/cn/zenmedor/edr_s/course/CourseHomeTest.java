/*
 * Tests the course tab in three account states. A signed-in student with lessons sees two cards:
 * state 3 opens the classroom with the lesson, state 6 opens the course list, and only card 1
 * shows the make-up button, which opens the video list. A guest sees the server's course page in a
 * WebView, whose phone link starts a dial intent, and the list button leads to login; an account
 * without lessons sees the hint instead of cards.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.activity.BuKeVideoListActivity;
import cn.zenmedor.edr_s.modules.course.activity.CourseListActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.BkEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;

public class CourseHomeTest extends CourseTestBase {

    /** Signed in: one card per class, its current lesson; go-to-class opens by the lesson's state. */
    @Test
    public void cardsShowCurrentLessonsAndOpenByState() {
        logIn("13800000001");
        View tab = openCourseTab();
        RecyclerView cards = tab.findViewById(R.id.recycler_view);
        // Two cards and no hint; card 0 shows its curriculum name and no make-up button.
        assertEquals(2, count(cards));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("彩色气球", ((TextView) row(cards, 0).findViewById(R.id.tvCourseInfo)).getText().toString());
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.bt_bk).getVisibility());

        // in class now (state 3): the classroom, with the lesson
        tap(cards, 0, R.id.bt_go_course);
        // The classroom receives the whole CourseHomeEntity as "courseHour", the same extra
        // ClassroomTestBase builds.
        CourseHomeEntity lesson = (CourseHomeEntity) started(main, ClassroomActivity.class).getSerializableExtra("courseHour");
        assertEquals(47, lesson.curriculum_id);
        assertEquals(3, lesson.state);

        // not open yet (state 6): the course list
        tap(cards, 1, R.id.bt_go_course);
        started(main, CourseListActivity.class);

        // its make-up videos
        assertEquals(View.VISIBLE, row(cards, 1).findViewById(R.id.bt_bk).getVisibility());
        tap(cards, 1, R.id.bt_bk);
        Intent bk = started(main, BuKeVideoListActivity.class);
        // The make-up entity carries two class files, and slot 401 goes as a string extra;
        // BuKeVideoListTest's play log uses the same slot.
        assertEquals(2, ((BkEntity) bk.getSerializableExtra("KEY_BU_KE_ENTITY")).classFiles.size());
        assertEquals("401", bk.getStringExtra("t_time_interval_id"));

        // Signed in, the list button opens CourseListActivity; a guest goes to login instead.
        tap(tab.findViewById(R.id.ib_curriculum_list));
        started(main, CourseListActivity.class);
    }

    /** Signed out: the tab shows the server's course page, its phone link dials, and the list asks to log in. */
    @Test
    public void guestSeesCoursePageAndIsSentToLogin() throws Exception {
        View tab = openCourseTab();
        WebView web = tab.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the assertion message so a mismatch shows what was loaded.
        assertTrue(url, url.endsWith("/h5/course_intro.html"));
        assertEquals(0, count(tab.findViewById(R.id.recycler_view)));

        // The "\A" delimiter makes the whole page a single token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        // Captures the first href that starts with "tel", up to its closing quote.
        Matcher link = Pattern.compile("href=\"(tel[^\"]*)\"").matcher(page);
        assertTrue(page, link.find());
        // Returning true means the WebView does not load the link itself; the client starts a dial
        // intent instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the tel URI from the page.
        assertEquals("tel:4000000000", dial.getData().toString());

        tap(tab.findViewById(R.id.ib_curriculum_list));
        // Without login, the list button opens LoginRemindActivity.
        started(main, LoginRemindActivity.class);
    }

    /** No lessons for the user: the hint shows instead of cards. */
    @Test
    public void noLessonsShowsTheHint() {
        // This account has no lessons, so the list is empty and the hint is shown.
        logIn("13800000002");
        View tab = openCourseTab();
        assertEquals(0, count(tab.findViewById(R.id.recycler_view)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_hint).getVisibility());
    }
}
