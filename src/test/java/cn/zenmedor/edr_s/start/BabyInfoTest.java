/*
 * Checks the baby info form against the server. With a nickname, a chosen sex and a birth date,
 * the form writes true_name, sex and date_of_birth to the logged-in user and closes. A missing sex
 * or date stops it with a toast. The reminder screen's edit button opens the same form.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.start.activity.BabyMessageEditActivity;
import cn.zenmedor.edr_s.modules.start.activity.BabyRemindDialogActivity;

/** The baby info form: nickname, sex and birth date stored on the server. */
public class BabyInfoTest extends ServerTestBase {

    @Test
    public void formStoresNicknameSexAndBirthDateAndCloses() {
        logIn("13800000002");
        BabyMessageEditActivity a = Robolectric.buildActivity(BabyMessageEditActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_nick_name)).setText("小红");
        // The girl choice is stored as sex "2".
        tap(a, R.id.ll_babygirl);
        tap(a, R.id.age_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picks today in the date dialog; the stored date is compared with now below.
        tap(picker.findViewById(R.id.tv_today));
        tap(a, R.id.bt_login);
        awaitRequests();

        JsonObject u = server.find("users", "user_id", 1002);
        assertEquals("小红", u.get("true_name").getAsString());
        assertEquals("2", u.get("sex").getAsString());
        // The stored seconds may differ from now by less than 86400 * 2, that is 172800 seconds.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - u.get("date_of_birth").getAsLong()) < 86400 * 2);
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingSexOrDateIsRefused() {
        logIn("13800000002");
        BabyMessageEditActivity a = Robolectric.buildActivity(BabyMessageEditActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_nick_name)).setText("小红");
        // With no sex chosen the sex check refuses first; the date check comes only after a sex is
        // picked.
        tap(a, R.id.bt_login);
        assertEquals("请选择宝贝性别", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.ll_babyboy);
        tap(a, R.id.bt_login);
        assertEquals("请选择宝贝出生日期", ShadowToast.getTextOfLatestToast());
        // Waiting for any requests shows none went out: user 1002's date_of_birth keeps its seeded
        // empty value.
        awaitRequests();
        assertEquals("", server.find("users", "user_id", 1002).get("date_of_birth").getAsString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void babyReminderOpensTheForm() {
        // No login is needed for the reminder to open the form.
        BabyRemindDialogActivity a = Robolectric.buildActivity(BabyRemindDialogActivity.class).setup().get();
        tap(a, R.id.ll_babyedit);
        assertEquals(BabyMessageEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
