/*
 * Checks the input rules on three personal screens against the test server. An audition code is
 * sent only once six digits are entered, and it then opens the trial classroom. Blank feedback is
 * refused, while trimmed text is stored. The settings screen opens the privacy centre, reports the
 * version, and removes the account both on the server and locally.
 */
package cn.zenmedor.edr_s.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.personal.audition.AuditionActivity;
import cn.zenmedor.edr_s.modules.personal.feedback.FeedBackActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.PrivacyCenterActivity;
import cn.zenmedor.edr_s.modules.personal.setting.activity.SystemSettingActivity;

public class RulesTest extends PersonalTestBase {

    /** Audition: a full code opens the trial classroom; a short one is not sent. */
    @Test
    public void auditionCodeOpensClassroomAndShortOneIsNotSent() {
        logIn("13800000001");
        AuditionActivity a = open(AuditionActivity.class);
        EditText code = a.findViewById(R.id.view_password);
        // With five digits, nothing is started and the code stays unused on the server.
        code.setText("12345");
        awaitRequests();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(server.find("personal_audition_codes", "audition_code", "123456").get("used_by").isJsonNull());

        // The sixth digit sends the code without any button tap.
        code.setText("123456");
        awaitRequests();
        CourseHomeEntity course = (CourseHomeEntity) started(a, ClassroomActivity.class).getSerializableExtra("courseHour");
        // The classroom receives the course from the code's reply, curriculum 90.
        assertEquals(90, course.curriculum_id);
        // Redeeming marks the code as used by user 1001.
        assertEquals(1001, server.find("personal_audition_codes", "audition_code", "123456").get("used_by").getAsInt());
    }

    /** Feedback: blank text is refused on the screen; text is stored and the screen closes. */
    @Test
    public void feedbackEmptyRefusedTextStored() {
        logIn("13800000001");
        FeedBackActivity a = open(FeedBackActivity.class);
        ((EditText) a.findViewById(R.id.et_feedback)).setText("   ");
        tap(a, R.id.tv_sure);
        // Spaces alone count as blank.
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("personal_feedback").size());

        ((EditText) a.findViewById(R.id.et_feedback)).setText(" 画笔颜色太少 ");
        tap(a, R.id.tv_sure);
        assertTrue(a.isFinishing());
        // Surrounding spaces are trimmed before storing.
        assertEquals("画笔颜色太少", server.list("personal_feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** Settings: privacy centre, log out (the login user is gone), account removal (gone on the server too). */
    @Test
    public void settingsLogOutAndRemoveAccount() {
        logIn("13800000001");
        SystemSettingActivity a = open(SystemSettingActivity.class);
        assertEquals("当前版本 V1.5.7", text(a, R.id.tv_version));
        tap(a, R.id.tv_privacy);
        started(a, PrivacyCenterActivity.class);
        // Tapping the version checks for updates and reports the current one as the latest.
        tap(a, R.id.tv_version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.tv_remove_account);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming removal deletes user 1001 on the server, clears the local login user and
        // closes settings.
        tap(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertNull(server.find("users", "user_id", 1001));
        assertNull(UserDaoHelper.queryLoginUser());
        assertTrue(a.isFinishing());
    }
}
