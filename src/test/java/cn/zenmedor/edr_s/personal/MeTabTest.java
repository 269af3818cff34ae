/*
 * Checks the me tab hosted by PersonalTestBase. With a logged-in user it shows profile numbers
 * loaded from the server, and each row or header view opens exactly one screen; a guest is sent to
 * login instead. The row test walks a table of view id and expected activity, tapping each and
 * checking that the host started that activity and nothing else. The last test pins three
 * generated view ids to fixed numbers.
 */
package cn.zenmedor.edr_s.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.invitedrecord.activity.NewInviteRecordActivity;
import cn.zenmedor.edr_s.modules.personal.address.activity.AddressListActivity;
import cn.zenmedor.edr_s.modules.personal.audition.AuditionActivity;
import cn.zenmedor.edr_s.modules.personal.course.CourseActivity;
import cn.zenmedor.edr_s.modules.personal.course.activity.CourseDetailActivity;
import cn.zenmedor.edr_s.modules.personal.coursehour.activity.SurplusCourseHourActivity;
import cn.zenmedor.edr_s.modules.personal.exchange.activity.ExchangeDetailActivity;
import cn.zenmedor.edr_s.modules.personal.feedback.FeedBackActivity;
import cn.zenmedor.edr_s.modules.personal.home.PersonalBabyMessageEditActivity;
import cn.zenmedor.edr_s.modules.personal.home.activity.MyServiceGroupActivity;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AdjustCourseOrLeaveActivity;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AskForLeaveActivity;
import cn.zenmedor.edr_s.modules.personal.logistics.LogisticsListActivity;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.personal.data.activity.PersonalDataActivity;
import cn.zenmedor.edr_s.modules.personal.setting.activity.SystemSettingActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;

public class MeTabTest extends PersonalTestBase {

    /** Signed in: the tab shows the user's numbers from the server; each row opens its one screen. */
    @Test
    public void showsTheUserAndOpensRows() {
        logIn("13800000001");
        View tab = openMeTab();
        assertEquals("王小明", text(tab, R.id.tv_nickname));
        // The phone number is masked, keeping the first three and last four digits.
        assertEquals("138****0001", text(tab, R.id.tv_phone));
        assertTrue(text(tab, R.id.tvLeaveTimes), text(tab, R.id.tvLeaveTimes).contains("3"));
        assertEquals("200", text(tab, R.id.tv_star_num));
        assertEquals("40", text(tab, R.id.tv_surplusclass));
        assertTrue(text(tab, R.id.tv_course_time), text(tab, R.id.tv_course_time).contains("周六"));
        // The version label joins the app version and the contact line with a newline.
        assertEquals("V 1.5.7 \n 联系我们: 400-000-0000", text(tab, R.id.tv_version));

        // Each pair is a view on the tab and the one activity its tap must start.
        Object[][] rows = {
                {R.id.v_head_bg, PersonalDataActivity.class}, {R.id.cir_user, PersonalBabyMessageEditActivity.class},
                {R.id.menu_audition, AuditionActivity.class}, {R.id.layout_system_setting, SystemSettingActivity.class},
                {R.id.ll_alreadyclass, CourseActivity.class}, {R.id.ll_buyclass, CourseDetailActivity.class},
                {R.id.layout_hour_surplus, SurplusCourseHourActivity.class}, {R.id.layout_mystar, ExchangeDetailActivity.class},
                {R.id.menu_feedback, FeedBackActivity.class}, {R.id.menu_my_service_group, MyServiceGroupActivity.class},
                {R.id.menu_delivery_address, AddressListActivity.class}, {R.id.menu_ask_for_leave, AskForLeaveActivity.class},
                {R.id.menu_my_course_schedule, AdjustCourseOrLeaveActivity.class}, {R.id.menu_logistics, LogisticsListActivity.class},
                {R.id.menu_scene, DeviceTestActivity.class}};
        for (Object[] r : rows) {
            tap(tab.findViewById((Integer) r[0]));
            started(host, (Class<?>) r[1]);
            // Once started has taken the expected intent, nothing else may have been started, so a
            // row that opens two screens fails here.
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }

    /** A guest tapping a row is sent to the login screen. */
    @Test
    public void guestIsSentToLogin() {
        // There is no logIn here, so the tab is shown to a guest.
        View tab = openMeTab();
        tap(tab.findViewById(R.id.menu_audition));
        started(host, LoginActivity.class);
    }

    /** One tap on share opens one screen, the invite record (it used to open the older poster too). */
    @Test
    public void shareOpensOneScreen() {
        logIn("13800000001");
        View tab = openMeTab();
        tap(tab.findViewById(R.id.layout_edr_share));
        started(host, NewInviteRecordActivity.class);
        // A second started intent here would mean share opened two screens.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The numbers in the @OnClick lists are the ids the views have (public.xml). */
    @Test
    public void clickIdsKeepTheirNumbers() {
        // The generated ids must stay at these values, and any resource change that shifts them
        // fails here.
        assertEquals(2131362402, R.id.menu_audition);
        assertEquals(2131363041, R.id.white_bg);
        assertEquals(2131361948, R.id.cir_user);
    }
}
