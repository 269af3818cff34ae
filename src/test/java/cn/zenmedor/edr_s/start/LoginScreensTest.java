/*
 * Exercises login, code login, registration and the login reminder through their screens. Tests
 * check toasts, whether screens finish, the local login user read through UserDaoHelper, and the
 * server's users and sms_codes stores. The loginScreen helper builds a fresh login screen with
 * phone, password and consent box filled, and most tests start there. Server results are checked
 * only after awaitRequests.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginByCodeActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.start.activity.RegisterActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;

/** Password login, code login, register and the login reminder, from their screens to the server. */
public class LoginScreensTest extends ServerTestBase {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Builds a login screen and fills the phone, password and privacy-consent box; consent false
     * lets a test reach the consent dialog.
     */
    private LoginActivity loginScreen(String phone, String password, boolean consent) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.ck_privacy_pre)).setChecked(consent);
        return a;
    }

    @Test
    public void passwordLoginStoresUserAndCloses() {
        LoginActivity a = loginScreen("13800000001", "123456", true);
        tap(a, R.id.bt_login);
        awaitRequests();

        // The logged-in user 1001 is now stored locally.
        assertEquals(1001, UserDaoHelper.queryLoginUser().user_id);
        assertTrue(a.isFinishing());

        // the login screen opened again shows the phone, not the password
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", text(again, R.id.et_phone));
        assertEquals("", text(again, R.id.et_password));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        // A seven-character password that differs from the seeded 123456.
        LoginActivity a = loginScreen("13800000001", "1234567", true);
        tap(a, R.id.bt_login);
        awaitRequests();

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserDaoHelper.queryLoginUser());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyOrShortFieldsAreRefusedBeforeAnyRequest() {
        // Checks run in order: empty phone, then a blank password, then a short one.
        LoginActivity a = loginScreen("", "123456", true);
        tap(a, R.id.bt_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_phone, "13800000001");
        // A password of only spaces counts as missing.
        type(a, R.id.et_password, "  ");
        tap(a, R.id.bt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_password, "12345");
        tap(a, R.id.bt_login);
        // Five characters are refused as an incorrect password.
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        awaitRequests();
        // No login user after awaiting shows that none of these taps logged in.
        assertNull(UserDaoHelper.queryLoginUser());
    }

    @Test
    public void loginWithoutConsentAsksFirstAndAgreeingLogsIn() {
        LoginActivity a = loginScreen("13800000001", "123456", false);
        // Without consent, the tap opens a dialog instead of logging in.
        tap(a, R.id.bt_login);
        awaitRequests();
        assertNull(UserDaoHelper.queryLoginUser());

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Agreeing ticks the consent box and logs in.
        tap(consent.findViewById(R.id.tb_sure));
        awaitRequests();

        assertTrue(((CheckBox) a.findViewById(R.id.ck_privacy_pre)).isChecked());
        assertEquals(1001, UserDaoHelper.queryLoginUser().user_id);
    }

    @Test
    public void codeLoginWithTheIssuedCode() {
        LoginActivity login = loginScreen("", "", true);
        tap(login, R.id.tv_codelogin);
        LoginByCodeActivity a = open(LoginByCodeActivity.class, started(login, LoginByCodeActivity.class));
        type(a, R.id.et_phone, "13800000002");
        tap(a, R.id.tv_code);
        awaitRequests();
        // The code button is disabled while the countdown runs.
        assertFalse(a.findViewById(R.id.tv_code).isEnabled());
        // the countdown goes on through a pause, then frees the button
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        assertFalse(a.findViewById(R.id.tv_code).isEnabled());
        // Advancing the clock 61 seconds ends a countdown of up to one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(a.findViewById(R.id.tv_code).isEnabled());
        // The issued code is read from the server's store.
        String code = server.obj("sms_codes").get("13800000002").getAsString();

        // Picks whichever of 0000 and 1111 differs from the issued code, so this attempt always
        // fails.
        type(a, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        tap(a, R.id.bt_login);
        awaitRequests();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserDaoHelper.queryLoginUser());
        // After a wrong code the login screen stays open.
        assertFalse(login.isFinishing());

        type(a, R.id.et_code, code);
        tap(a, R.id.bt_login);
        awaitRequests();
        assertEquals(1002, UserDaoHelper.queryLoginUser().user_id);
        assertTrue(a.isFinishing());
        // A successful code login also finishes the login screen that opened it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerCreatesAnAccountThatIsLoggedIn() {
        LoginActivity login = loginScreen("", "", true);
        tap(login, R.id.tv_register);
        RegisterActivity a = open(RegisterActivity.class, started(login, RegisterActivity.class));
        type(a, R.id.et_phone, "13800000009");
        tap(a, R.id.tv_code);
        awaitRequests();
        // The issued code is read from the server, as in code login.
        String code = server.obj("sms_codes").get("13800000009").getAsString();
        type(a, R.id.et_code, code);
        type(a, R.id.et_password, "abcdef");
        tap(a, R.id.bt_register);
        awaitRequests();

        // The account exists on the server and is also the local login user.
        assertNotNull(server.find("users", "phone", "13800000009"));
        User user = UserDaoHelper.queryLoginUser();
        assertEquals("13800000009", user.phone);
        assertTrue(a.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesATakenPhoneAndAWrongCode() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The already registered phone is refused with the taken message.
        type(a, R.id.et_phone, "13800000001");
        type(a, R.id.et_code, "1234");
        type(a, R.id.et_password, "abcdef");
        tap(a, R.id.bt_register);
        awaitRequests();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // No code was requested for this phone, so 1234 fails the code check and no user is
        // created.
        type(a, R.id.et_phone, "13800000009");
        tap(a, R.id.bt_register);
        awaitRequests();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("users", "phone", "13800000009"));
        assertNull(UserDaoHelper.queryLoginUser());
    }

    @Test
    public void loginReminderOpensLogin() {
        LoginRemindActivity a = Robolectric.buildActivity(LoginRemindActivity.class).setup().get();
        // Confirming starts the login screen and closes the reminder.
        tap(a, R.id.tv_sure);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
