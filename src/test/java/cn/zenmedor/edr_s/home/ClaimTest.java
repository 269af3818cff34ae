/*
 * Tests home-screen flows that book or claim classes: the experience class claim form, the class
 * guide it leads to, and the older free audition web page. The @Before login runs before every
 * test, so each starts as 13800000001. Forms are filled through fill, and results are read from
 * toasts, started intents and the server's home_live_orders and home_tickets records.
 */
package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.main.activity.ClaimExperienceClassesActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.FreeAuditionActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.FreeAuditionDetailActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.HowToAttendClassesActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;

public class ClaimTest extends HomeTestBase {

    @Before
    public void signIn() {
        logIn("13800000001");
    }

    /**
     * Sets all four fields, any of which may be empty, then taps submit; the toast and any started
     * screen show the outcome.
     */
    private static void fill(ClaimExperienceClassesActivity a, String order, String phone, String name, String age) {
        ((EditText) a.findViewById(R.id.etOrderNumber)).setText(order);
        ((EditText) a.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.etName)).setText(name);
        ((EditText) a.findViewById(R.id.etAge)).setText(age);
        tap(a.findViewById(R.id.tb_submit));
    }

    /** The claim form stores the order's student and opens the class guide, which plays its video. */
    @Test
    public void claimFormClaimsTheOrderAndOpensTheGuide() {
        ClaimExperienceClassesActivity form = open(ClaimExperienceClassesActivity.class);
        fill(form, "LO20240001", "13800000001", "王小明", "7");
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Intent guide = started(form);
        assertEquals(HowToAttendClassesActivity.class.getName(), guide.getComponent().getClassName());
        // The claimed order now has user_id "1001", the logged-in account's id.
        assertEquals("1001", server.find("home_live_orders", "order", "LO20240001").get("user_id").getAsString());

        // The guide screen is built fresh rather than from the claim's intent; it has two rows,
        // and a tap on row 1 starts the player.
        HowToAttendClassesActivity how = open(HowToAttendClassesActivity.class);
        assertEquals(2, rows(how.findViewById(R.id.recycler_view)));
        tapRow(how.findViewById(R.id.recycler_view), 1, 0);
        assertEquals(BasePlayerActivity.class.getName(), target(how));
    }

    /** An empty field is refused before any request; an unknown order is refused by the server. */
    @Test
    public void claimFormRefusesEmptyFieldsAndUnknownOrders() {
        ClaimExperienceClassesActivity form = open(ClaimExperienceClassesActivity.class);
        fill(form, "LO20240001", "", "王小明", "7");
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        // The order still has no user_id, so the empty phone stopped the claim before the server
        // changed anything.
        assertFalse(server.find("home_live_orders", "order", "LO20240001").has("user_id"));

        fill(form, "NO-SUCH", "13800000001", "王小明", "7");
        assertEquals("订单号不存在", ShadowToast.getTextOfLatestToast());
        // An unknown order only shows the server's message; no guide screen is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The older free audition page books a trial class (ticket type 2) and shows the booked screen. */
    @Test
    public void freeAuditionBooksATrialClass() {
        // about:blank keeps the web view on an empty page while its WebViewClient is probed.
        FreeAuditionActivity page = open(FreeAuditionActivity.class, new Intent().putExtra("url", "about:blank"));
        // a page link loads in place; a phone link opens the dialer with its number
        WebView web = page.findViewById(R.id.web);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.kidsart.example/hotel/1"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        assertEquals("tel:4001234567", started(page).getDataString());
        tap(page.findViewById(R.id.bt_free_audition));
        // Confirming with the dialog's positive button sends the booking; the booked-detail screen
        // is then the next target and the last home_tickets record has type "2".
        shadowOf(org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOn(R.id.tb_positive);
        awaitRequests();
        assertEquals(FreeAuditionDetailActivity.class.getName(), target(page));
        assertEquals("2", last("home_tickets").get("type").getAsString());
    }
}
