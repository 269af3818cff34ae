/*
 * Drives the app's start as a user meets it. The splash screen stores its image address, the main
 * screen shows its tab bar, and the main screen's prompts depend on the fake server's
 * start_config, the logged-in account and stored preferences. Most tests change the config or
 * preferences first, then open MainActivity through openMain. They then find what it showed with
 * shown, or what it started through the activity shadow's started-intent queue. The course-log
 * tests poll the log table, because the upload finishes off the test's own thread.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.greendao.helper.CourseLogDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;
import cn.zenmedor.edr_s.modules.main.widght.ClassNoticeDialog;
import cn.zenmedor.edr_s.modules.main.widght.UpdateDialog;
import cn.zenmedor.edr_s.modules.start.activity.AdStartActivity;
import cn.zenmedor.edr_s.modules.start.activity.BabyMessageEditActivity;
import cn.zenmedor.edr_s.modules.start.activity.ChildModeActivity;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.HintDialog;
import cn.zenmedor.edr_s.widget.PrivacyHintDialog;

/** The start: splash, the main screen's five tabs, and the main screen's prompts (MainPresenter rules). */
public class MainScreenTest extends ServerTestBase {

    /**
     * Built to the resumed state, then held until the screen's server calls have answered, so the
     * dialogs and preferences they set are in place before any assert.
     */
    private static MainActivity openMain() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRequests();
        return m;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        // ShadowDialog keeps every dialog shown since the last reset, so the first live match of
        // the type is returned in the order they were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog that was shown and then dismissed is skipped, so null means "not showing
            // now". The not-prompted tests rely on that.
            if (type.isInstance(d) && d.isShowing()) return (T) d;
        }
        return null;
    }

    /** The main screen's own tab bar (the tab fragments have tab_layout ids of their own). */
    private static TabLayout tabs(MainActivity m) {
        // Found by position: the second child of the content root's first child. Reordering the
        // main layout breaks the casts or returns the wrong view.
        return (TabLayout) ((ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    private static JsonObject config() {
        return server.obj("start_config");
    }

    @Test
    public void splashStoresTheImageThenMainShowsFiveTabs() {
        AdStartActivity splash = Robolectric.buildActivity(AdStartActivity.class).setup().get();
        awaitRequests();
        // The image address is stored while the splash is still up, before any activity has been
        // started.
        assertEquals(config().get("splash_img").getAsString(), PreUtils.getString(RuntimeEnvironment.getApplication(), "img_url", ""));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moving the main looper's clock three seconds ahead runs the splash's delayed hand-off to
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the splash's own intent, so it starts as it would after
        // the splash.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        awaitRequests();
        TabLayout tabs = tabs(m);
        // Expected titles, in tab order; index 3 is the tab whose badge the cart test checks.
        String[] titles = {"首页", "课堂", "作品广场", "消息", "我的"};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void cartBroadcastPicksTheTabAndTheBadgeShowsUnread() {
        MainActivity m = openMain();
        ViewPager pager = m.findViewById(R.id.view_pager);
        // LocalBroadcastManager delivers through a main-looper handler, so each send needs the
        // idle after it before the page changes.
        LocalBroadcastManager.getInstance(m).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("type", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        LocalBroadcastManager.getInstance(m).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("type", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        TabLayout tabs = tabs(m);
        TextView badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_num);
        // Twelve unread is not written as a number; the badge shows an ellipsis instead.
        m.setMsgUnreadCount(12);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("...", badge.getText().toString());
        m.setMsgUnreadCount(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The cart receiver is registered once and goes with the screen: a broadcast after that reaches nothing. */
    @Test
    public void cartReceiverGoesWithTheScreen() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        awaitRequests();
        // Pausing and resuming twice before destroy exercises any per-resume registration as well
        // as the one in setup.
        c.pause().resume().pause().stop().destroy();
        // Nothing is asserted afterwards; the test fails only if delivering to the destroyed
        // screen throws.
        LocalBroadcastManager.getInstance(c.get()).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("type", "2"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void childModeOpensOnTopOfMain() {
        // Stored before the screen is built, because the main screen reads it during setup.
        PreUtils.putBoolean(RuntimeEnvironment.getApplication(), "KEY_CHILD_MODE", true);
        MainActivity m = openMain();
        assertEquals(ChildModeActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerMandatoryVersionCannotBeClosedAndUpdateOpensTheFile() {
        // Version 58 draws an update prompt while 57 draws none, so 58 counts as newer here.
        config().getAsJsonObject("edition").addProperty("edition", "58");
        config().getAsJsonObject("edition").addProperty("is_mandatory_update", 1);
        MainActivity m = openMain();
        UpdateDialog update = shown(UpdateDialog.class);
        assertEquals(View.GONE, update.findViewById(R.id.ib_close).getVisibility());

        // The update button starts a chooser; the view intent it wraps carries the download
        // address.
        tap(update.findViewById(R.id.tb_update));
        Intent chooser = shadowOf(m).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://download.app.example/edr-s.apk", view.getDataString());
        // A mandatory update keeps its dialog up after the download is started.
        assertTrue(update.isShowing());
    }

    @Test
    public void newerOptionalVersionCanBeClosedAndSameVersionIsNotPrompted() {
        config().getAsJsonObject("edition").addProperty("edition", "58");
        openMain();
        UpdateDialog update = shown(UpdateDialog.class);
        tap(update.findViewById(R.id.ib_close));
        assertFalse(update.isShowing());

        // Clears the shown-dialog list so the second opening is judged only by the dialogs it
        // shows itself.
        ShadowDialog.reset();
        config().getAsJsonObject("edition").addProperty("edition", "57");
        openMain();
        assertNull(shown(UpdateDialog.class));
    }

    @Test
    public void classDueIsAnnouncedAndJoinOpensTheClassroom() {
        // This account is the one the server data gives a due class; the account in
        // noClassDueNoNotice gets no notice.
        logIn("13800000001");
        MainActivity m = openMain();
        ClassNoticeDialog notice = shown(ClassNoticeDialog.class);
        tap(notice.findViewById(R.id.tb_join));
        Intent classroom = shadowOf(m).getNextStartedActivity();
        // Join may start other screens first, so started intents are drained until the classroom.
        // If none matches, classroom ends up null and the next line throws.
        while (classroom != null && !ClassroomActivity.class.getName().equals(classroom.getComponent().getClassName())) {
            classroom = shadowOf(m).getNextStartedActivity();
        }
        // The lesson passed to the classroom keeps the interval id the server gave for the due
        // class.
        assertEquals("302", ((cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity) classroom.getSerializableExtra("courseHour")).t_time_interval_id);
    }

    @Test
    public void noClassDueNoNotice() {
        logIn("13800000002");
        openMain();
        assertNull(shown(ClassNoticeDialog.class));
    }

    @Test
    public void missingBabyInfoPromptsTheForm() {
        logIn("13800000002");
        openMain();
        // The first opening only stores 2 under is_set_info for this account. The prompt comes on
        // the next opening, so the two openings must stay in this order.
        assertEquals(2, PreUtils.getInt(RuntimeEnvironment.getApplication(), "is_set_info", 0));

        MainActivity m = openMain();
        HintDialog hint = shown(HintDialog.class);
        tap(hint.findViewById(R.id.tb_positive));
        Intent form = shadowOf(m).getNextStartedActivity();
        while (form != null && !BabyMessageEditActivity.class.getName().equals(form.getComponent().getClassName())) {
            form = shadowOf(m).getNextStartedActivity();
        }
        assertEquals(BabyMessageEditActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void newerPrivacyVersionAsksAgainAndDisagreeingEndsTheApp() {
        // The earlier agreement is stored, and then the config raises the privacy document's
        // version above it.
        PreUtils.putBoolean(RuntimeEnvironment.getApplication(), "privacy_policy_agreed", true);
        config().getAsJsonObject("agreement_versions").addProperty("3", 12);
        MainActivity m = openMain();
        PrivacyHintDialog privacy = shown(PrivacyHintDialog.class);
        // The default given here is true, so false proves the screen wrote false when it asked
        // again.
        assertFalse(PreUtils.getBoolean(RuntimeEnvironment.getApplication(), "privacy_policy_agreed", true));

        tap(privacy.findViewById(R.id.tb_negative));
        // Disagreeing finishes the main screen.
        assertTrue(m.isFinishing());
    }

    @Test
    public void courseLogsAreUploadedThenDeleted() throws InterruptedException {
        CourseLogDaoHelper.insert(new CourseLog(1001, "20", "进入课堂", "good"));
        openMain();
        // Polls up to 200 rounds of 10 ms, stopping as soon as the log table is empty.
        for (int i = 0; i < 200 && !CourseLogDaoHelper.queryAll().isEmpty(); i++) {
            Thread.sleep(10);
            awaitRequests();
        }

        // Exactly one log reached the server, carrying the stored log's content.
        assertEquals(1, server.list("classroom_logs").size());
        assertEquals("进入课堂", server.list("classroom_logs").get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(CourseLogDaoHelper.queryAll().isEmpty());
    }

    @Test
    public void aCourseLogStoredDuringTheUploadStays() throws InterruptedException {
        CourseLogDaoHelper.insert(new CourseLog(1001, "20", "进入课堂", "good"));
        // Closing the helper at the end of the try block undoes whatever it set up for the upload,
        // even when an assert fails.
        try (UploadStoringALog upload = new UploadStoringALog(new CourseLog(1001, "20", "上传时写入", "good"))) {
            openMain();
            // Waits while the helper's first flag is still set or the log stored before the upload
            // remains, within the same 200-round limit.
            for (int i = 0; i < 200 && (upload.first.get() || courseLogStored("进入课堂")); i++) {
                Thread.sleep(10);
                awaitRequests();
            }

            List<CourseLog> left = CourseLogDaoHelper.queryAll();
            assertFalse(upload.first.get());
            // Either outcome passes: the log written during the upload was sent afterwards, or it
            // is the single row left in the table.
            assertTrue(upload.sentLater.get() || left.size() == 1 && "上传时写入".equals(left.get(0).content));
        }
    }
}
