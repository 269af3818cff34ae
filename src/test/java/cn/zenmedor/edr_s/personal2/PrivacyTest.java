/*
 * Covers the privacy centre reached from system settings, the personal data query, the emailed
 * data download and its paged records. Each screen is opened from the intent its parent started.
 * Tests then check the intent's url or target, the shown texts, or the server's users and
 * personal_downloads stores.
 */
package cn.zenmedor.edr_s.personal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.personal.privacy.PersonDataCenterActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.PersonDataGetfilesEmailActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.PersonDataGetfilesRecordActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.PersonDataQueryActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.PrivacyCenterActivity;
import cn.zenmedor.edr_s.modules.personal.setting.activity.SystemSettingActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;

/** Privacy centre and personal data. */
public class PrivacyTest extends Personal2TestBase {

    /** Settings → privacy centre: each policy row opens its page; account removal only informs. */
    @Test
    public void privacyCentreOpensPolicies() {
        logIn("13800000001");
        SystemSettingActivity settings = fromMeTab(R.id.layout_system_setting, SystemSettingActivity.class);
        tap(settings, R.id.tv_privacy);
        PrivacyCenterActivity p = open(PrivacyCenterActivity.class, started(settings, PrivacyCenterActivity.class));
        assertEquals("隐私相关", text(p, R.id.tv_title));
        // rows and pages are parallel arrays: each policy row must start WebUrlActivity with a url
        // ending in its own page name.
        int[] rows = {R.id.tv_personal_data_privacy, R.id.tv_personal_data_children_privacy, R.id.tv_personal_data_agreement,
                R.id.tv_author_data_list, R.id.tv_author_sdk_content};
        String[] pages = {"privacyPolicy.html", "childPrivacyPolicy", "userAgreement", "userExpressList.html", "thirdPartySdkDirectory.html"};
        for (int i = 0; i < rows.length; i++) {
            tap(p, rows[i]);
            Intent web = started(p, WebUrlActivity.class);
            // The first argument prints the url when the check fails.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/api/agreement_set/" + pages[i]));
        }
        tap(p, R.id.tv_personal_data_center);
        started(p, PersonDataCenterActivity.class);

        // Removal only shows an informing dialog: after confirming, the user still exists on the
        // server.
        tap(p, R.id.tv_remove_account);
        AlertDialog removal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号注销", shadowOf(removal).getTitle().toString());
        tap(removal.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotNull(server.find("users", "phone", "13800000001"));
    }

    /** Data centre → query: the user's data read-only, unset values shown as such. */
    @Test
    public void queryShowsTheUsersData() {
        logIn("13800000001");
        // 2019-01-01 11:00 UTC: the same day in every time zone the JVM may have
        server.find("users", "phone", "13800000001").addProperty("date_of_birth", "1546340400");
        // Opened without an intent, so the screen loads the logged-in user's data itself.
        PersonDataCenterActivity c = open(PersonDataCenterActivity.class, null);
        tap(c, R.id.tv_person_data_query);
        PersonDataQueryActivity q = open(PersonDataQueryActivity.class, started(c, PersonDataQueryActivity.class));
        assertEquals("王小明", text(q, R.id.tv_nick_name));
        assertEquals("男孩", text(q, R.id.tv_sex));
        // The stored seconds value is shown as a date in year-month-day form.
        assertEquals("2019年01月01日", text(q, R.id.tv_birthday));
        assertEquals("13800000001", text(q, R.id.tv_phone));
        // With no avatar set, the row shows the unset text.
        assertEquals("未设置", text(q, R.id.tv_avatar));

        // The second user has sex shown as girl and no birth date, which shows as unset.
        logIn("13800000002");
        q = open(PersonDataQueryActivity.class, null);
        assertEquals("女孩", text(q, R.id.tv_sex));
        assertEquals("未设置", text(q, R.id.tv_birthday));
    }

    /** Data centre → download by email → the request is recorded → the records list shows it. */
    @Test
    public void downloadByEmailIsRecorded() {
        logIn("13800000001");
        PersonDataCenterActivity c = open(PersonDataCenterActivity.class, null);
        tap(c, R.id.tv_person_data_getfiles);
        PersonDataGetfilesEmailActivity e = open(PersonDataGetfilesEmailActivity.class, started(c, PersonDataGetfilesEmailActivity.class));
        ((EditText) e.findViewById(R.id.et_email)).setText(" ming@example.com ");
        // The spaces around the typed email are removed before sending, and the screen closes on
        // success.
        tap(e, R.id.bt_getfiles);
        assertTrue(e.isFinishing());
        assertEquals("ming@example.com", server.list("personal_downloads").get(0).getAsJsonObject().get("mailbox").getAsString());

        // Back on the data centre, which stays open under the email screen.
        tap(c, R.id.tv_person_data_record);
        PersonDataGetfilesRecordActivity r = open(PersonDataGetfilesRecordActivity.class, started(c, PersonDataGetfilesRecordActivity.class));
        assertEquals("下载记录", text(r, R.id.tv_title));
        RecyclerView list = r.findViewById(R.id.recycler_view);
        assertEquals(1, count(list));
        View first = row(list, 0);
        assertEquals("ming@example.com", text(first, R.id.tv_mailbox));
    }

    /** An empty or malformed email is refused on the screen and nothing reaches the server. */
    @Test
    public void badEmailIsRefused() {
        logIn("13800000001");
        PersonDataGetfilesEmailActivity e = open(PersonDataGetfilesEmailActivity.class, null);
        // The email field is empty, so the first refusal asks for an email.
        tap(e, R.id.bt_getfiles);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.et_email)).setText("ming@example");
        tap(e, R.id.bt_getfiles);
        // ming@example is refused as malformed, and the screen stays open.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        // Neither refused attempt added a download record.
        assertEquals(0, server.list("personal_downloads").size());
    }

    /** Records come 20 a page; the end of the list asks for the next page. */
    @Test
    public void recordsPage() {
        logIn("13800000001");
        // 23 records: 20 on the first page, then 3 more after the load.
        for (int i = 0; i < 23; i++) {
            com.google.gson.JsonObject d = new com.google.gson.JsonObject();
            d.addProperty("user_id", 1001);
            d.addProperty("type", "1");
            d.addProperty("download_type", "1");
            d.addProperty("mailbox", "m" + i + "@example.com");
            d.addProperty("add_time", "1765000000");
            server.list("personal_downloads").add(d);
        }
        PersonDataGetfilesRecordActivity r = open(PersonDataGetfilesRecordActivity.class, null);
        RecyclerView list = r.findViewById(R.id.recycler_view);
        assertEquals(20, count(list));
        // Laying out the last row of page one triggers the next-page request; the looper idle and
        // awaitRequests let it finish.
        row(list, 19);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        awaitRequests();
        assertEquals(23, count(list));
        // Index 22 holds m22, so the pages keep the insertion order.
        assertEquals("m22@example.com", ((cn.zenmedor.edr_s.modules.personal.privacy.GetfilesRecordModel.DataDTO)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(22)).mailbox);
    }
}
