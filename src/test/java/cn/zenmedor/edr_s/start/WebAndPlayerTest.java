/*
 * Checks the web screens, the agreement reminder, the video player and the redeemed-videos list.
 * Each test builds its activity from an intent's extras or from records added to the fake server,
 * then reads what the activity loaded, started, returned or sent to the server.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.start.activity.AgreementRemindDialogActivity;
import cn.zenmedor.edr_s.modules.start.activity.MyExchangeVideoActivity;
import cn.zenmedor.edr_s.modules.web.CommonWebUrlActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.utils.PreUtils;

import androidx.recyclerview.widget.RecyclerView;

/** The web pages, the agreement reminder, the video player and the redeemed-videos list. */
public class WebAndPlayerTest extends ServerTestBase {

    private static final String PAGE = "http://www.app.example/api/agreement_set/userAgreement";

    @Test
    public void webPageShowsUrlAndItsShareSheetRecordsTheShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("url", PAGE).putExtra("webEntity", new WebEntity("活动", "", "报名中"));
        WebUrlActivity a = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        // The web view loads the url extra as given.
        assertEquals(PAGE, shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
        // The title comes from the WebEntity's first argument.
        assertEquals("活动", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        tap(a, R.id.tb_share);
        // The share button opens the share sheet, which becomes the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.tv_share_we_chat));
        awaitRequests();

        JsonObject share = server.list("home_shares").get(0).getAsJsonObject();
        // Sharing to WeChat records share type "1" along with the page's title.
        assertEquals("1", share.get("share_type").getAsString());
        assertEquals("活动", share.get("title").getAsString());

        tap(a, R.id.tb_share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq_space));
        awaitRequests();
        // A second share to QQ space is appended as a second record, with type "4".
        assertEquals("4", server.list("home_shares").get(1).getAsJsonObject().get("share_type").getAsString());
    }

    @Test
    public void shareFalseHidesTheShareButtonAndThePlainPageHasNone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("url", PAGE).putExtra("share", false);
        WebUrlActivity a = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.tb_share).getVisibility());

        // The same intent is reused with only its target changed, so the plain page receives the
        // same url and share extras.
        intent.setClass(RuntimeEnvironment.getApplication(), CommonWebUrlActivity.class);
        CommonWebUrlActivity plain = Robolectric.buildActivity(CommonWebUrlActivity.class, intent).setup().get();
        assertEquals(PAGE, shadowOf((WebView) plain.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(View.GONE, plain.findViewById(R.id.tb_share).getVisibility());
    }

    @Test
    public void playerShowsTheVideoAndRecordsAViewOfItsItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasePlayerActivity.class)
                .putExtra("video", new VideoEntity("纽扣鸭子", "http://video.app.example/46.mp4")).putExtra("cid", 7);
        BasePlayerActivity a = Robolectric.buildActivity(BasePlayerActivity.class, intent).setup().get();
        awaitRequests();

        assertEquals("纽扣鸭子", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The cid extra is the item whose view count goes up when the player opens.
        assertEquals(1, server.obj("start_views").get("7").getAsInt());
    }

    @Test
    public void redeemedVideosAreListedAndOneIsPlayed() {
        logIn("13800000001");
        // An exchange record for the logged-in account's user id and goods 4 is added before the
        // list screen loads.
        JsonObject exchange = new JsonObject();
        exchange.addProperty("user_id", 1001);
        exchange.addProperty("student_goods_id", 4);
        server.list("home_exchanges").add(exchange);

        MyExchangeVideoActivity a = Robolectric.buildActivity(MyExchangeVideoActivity.class).setup().get();
        awaitRequests();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("精品课视频", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        tap(list.getChildAt(0));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(BasePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The played video's address is the redeemed goods' video.
        assertEquals("http://video.app.example/goods/4.mp4", ((VideoEntity) play.getSerializableExtra("video")).url);
    }

    @Test
    public void agreementReminderOpensItsDocumentsAndAgreeingGoesToTheDeviceTest() {
        AgreementRemindDialogActivity a = Robolectric.buildActivity(AgreementRemindDialogActivity.class).setup().get();
        tap(a, R.id.tv_content_privacy_pre);
        Intent page = shadowOf(a).getNextStartedActivity();
        // The privacy document opens as a web page with sharing turned off.
        assertEquals("http://www.portal.example/api/agreement_set/privacyPolicy.html", page.getStringExtra("url"));
        assertEquals(false, page.getBooleanExtra("share", true));

        tap(a, R.id.ll_agree);
        assertEquals(DeviceTestActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Agreeing stores DEVICE_TEST as true, starts the device test and closes the reminder.
        assertTrue(PreUtils.getBoolean(a, "DEVICE_TEST", false));
        assertTrue(a.isFinishing());
    }
}
