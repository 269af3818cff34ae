/*
 * Robolectric tests of the invite screens and the share poster, in both the new and the older
 * versions. Each test opens an activity, taps views, and checks the next started intent, the
 * dialog or toast shown, and the share records kept under home_shares. Whether logIn ran first
 * decides the guest or user path. Through count and last, the share_type and user_id each share
 * button leaves on the server are checked.
 */
package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.invitedrecord.activity.NewHomeInviteRecordActivity;
import cn.zenmedor.edr_s.modules.home.invitedrecord.activity.NewInviteRecordActivity;
import cn.zenmedor.edr_s.modules.home.main.share.activity.InviteCourtesyActivity;
import cn.zenmedor.edr_s.modules.home.main.share.activity.InviteRecordActivity;
import cn.zenmedor.edr_s.modules.home.shareposter.SharePosterActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;

public class InviteTest extends HomeTestBase {

    /** The invite page leads to the records (names and phones masked) and to the share poster. */
    @Test
    public void invitePageShowsRecordsAndOpensThePoster() {
        logIn("13800000001");
        // The intents from these taps are only checked by class. The records screen is then opened
        // fresh through open.
        NewHomeInviteRecordActivity invite = open(NewHomeInviteRecordActivity.class);
        tap(invite.findViewById(R.id.tv_invite_record));
        assertEquals(NewInviteRecordActivity.class.getName(), target(invite));
        tap(invite.findViewById(R.id.bt_invite_record));
        assertEquals(SharePosterActivity.class.getName(), target(invite));

        NewInviteRecordActivity records = open(NewInviteRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        // tapRow lays the list out first. Without that, findViewHolderForAdapterPosition(0) below
        // could return null.
        tapRow(list, 0, 0);
        TextView phone = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phone);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        // The phone and name come back masked in the row text, not as the raw values.
        assertEquals("(139****0011)", phone.getText().toString());
        assertEquals("张****", name.getText().toString());
    }

    /** Sharing the poster records the share and saving puts it in the gallery; a guest is asked to log in first and may go on. */
    @Test
    public void posterSharesAndAGuestIsAskedToLogIn() throws InterruptedException {
        // Opened before any logIn, so this runs as a guest.
        SharePosterActivity guest = open(SharePosterActivity.class);
        tap(guest.findViewById(R.id.ll_wechat));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        // Confirming the dialog sends the guest to LoginActivity. The count check below shows this
        // path records no share.
        shadowOf(tips).clickOn(R.id.tv_sure);
        awaitRequests();
        assertEquals(LoginActivity.class.getName(), target(guest));

        tap(guest.findViewById(R.id.ll_friendshare));
        // Cancelling the dialog lets the guest go on sharing, which records share_type 2.
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.tv_cancel);
        awaitRequests();
        // Exactly one record: the friend share. The confirmed WeChat tap above added none.
        assertEquals(1, count("home_shares"));
        assertEquals("2", last("home_shares").get("share_type").getAsString());

        logIn("13800000001");
        SharePosterActivity user = open(SharePosterActivity.class);
        // A logged-in user shares with no dialog. The record carries share_type 3 and the user's
        // id, 1001.
        tap(user.findViewById(R.id.ll_qq_share));
        assertEquals("3", last("home_shares").get("share_type").getAsString());
        assertEquals("1001", last("home_shares").get("user_id").getAsString());

        // Granted ahead of the tap so saving proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(user.findViewById(R.id.ll_save_phone));
        // The toast comes only after real time passes and main-looper work runs. The test polls up
        // to 200 × 10 ms, about 2 s, idling the main looper each round, and stops once the text
        // matches.
        for (int i = 0; i < 200 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** On the second poster page the user adds a photo picked through the picture selector. */
    @Test
    public void secondPosterTakesAPickedPhoto() {
        logIn("13800000001");
        SharePosterActivity poster = open(SharePosterActivity.class);
        ((TabLayout) poster.findViewById(R.id.tab_layout)).getTabAt(1).select();
        awaitRequests();
        tap(poster.findViewById(R.id.tv_share_item));
        // Robolectric records the for-result launch; the same intent is passed to receiveResult to
        // route the picked PictureBean back to the poster.
        ShadowActivity.IntentForResult pick = shadowOf(poster).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(poster).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean("/sdcard/photo.png")));
        awaitRequests();
        // After a photo is picked, the add-photo area is INVISIBLE, not GONE, and the share item
        // shows.
        assertEquals(View.INVISIBLE, poster.findViewById(R.id.ll_add_pic).getVisibility());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.ll_share_item).getVisibility());
    }

    /** The older invite screens: the record with its total, and the poster whose share is recorded. */
    @Test
    public void olderInviteRecordAndCourtesyPoster() {
        logIn("13800000001");
        InviteRecordActivity record = open(InviteRecordActivity.class);
        // The total is compared as the exact text "100" from the server data.
        assertEquals("100", ((TextView) record.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(2, rows(record.findViewById(R.id.recycler_view)));
        tap(record.findViewById(R.id.tb_continue));
        assertEquals(InviteCourtesyActivity.class.getName(), target(record));

        InviteCourtesyActivity poster = open(InviteCourtesyActivity.class);
        tap(poster.findViewById(R.id.ll_wechat));
        // The older poster records share_type 1 with its own title, in contrast to types 2 and 3
        // from the new poster.
        assertEquals("1", last("home_shares").get("share_type").getAsString());
        assertEquals("邀请好友一起学画画", last("home_shares").get("title").getAsString());
    }
}
