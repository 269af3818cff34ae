/*
 * Robolectric tests of the pages that show a single works-square work or an exhibition painting,
 * and of the share card they lead to. Each test opens an activity directly with the Intent extras
 * or preference that the app would set, then settles and reads the screen. Likes are checked
 * twice: in the visible count and in the matching record of the fake server's lists. Share taps
 * are checked through the records they append to "home_shares", and the guest case goes through
 * the login dialog.
 */
package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.workssquare.ExhibitionPaintingPageActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.ExhibitionPagerActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.WorkPagerActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.WorksSquareShareActivity;
import cn.zenmedor.edr_s.utils.PreUtils;

/** Work detail, exhibition and the share card. */
public class WorksDetailTest extends ImWorksTestBase {

    /** The work's detail page shows it; its like changes the server count; share opens the card. */
    @Test
    public void workDetail_showsWork_likes_andOpensShare() {
        logIn(STUDENT_PHONE);
        // The id is passed as a string extra, while the server record is looked up by the number 3
        // below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WorkPagerActivity.class).putExtra("works_square_id", "3");
        ActivityController<WorkPagerActivity> d = Robolectric.buildActivity(WorkPagerActivity.class, open).setup();
        settle();
        Activity a = d.get();
        assertEquals("星空", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("赵小刚", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // On this page the like count is shown in tv_share_num, which goes from 1 to 2 after the
        // like tap.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_share_num)).getText().toString());
        tap(a.findViewById(R.id.iv_like));
        settle();
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_share_num)).getText().toString());
        assertEquals(2, find("imworks_square", "works_square_id", 3).get("likes_num").getAsInt());

        tap(a.findViewById(R.id.iv_share));
        Intent share = nextStarted(a);
        assertEquals(WorksSquareShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("星空", share.getStringExtra("workname"));
        assertEquals("http://share.example/qr/s3.png", share.getStringExtra("qr_code_img"));
    }

    /** A work the server doesn't know: the like waits for a detail that never comes; share opens the card without its texts. */
    @Test
    public void workDetail_unknownWork_likeWaits_andShareOpensBareCard() {
        logIn(STUDENT_PHONE);
        // Id 999 has no record on the fake server, so the detail request returns nothing to show.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WorkPagerActivity.class).putExtra("works_square_id", "999");
        Activity a = Robolectric.buildActivity(WorkPagerActivity.class, open).setup().get();
        settle();
        tap(a.findViewById(R.id.iv_like));
        settle();
        tap(a.findViewById(R.id.iv_share));
        Intent share = nextStarted(a);
        assertEquals(WorksSquareShareActivity.class.getName(), share.getComponent().getClassName());
        // With no detail loaded, the screen still starts the share card but puts no work name in
        // it.
        assertNull(share.getStringExtra("workname"));
    }

    /** The banner opens the exhibition page (activity image and paintings); a painting opens its detail, where it is liked. */
    @Test
    public void exhibition_listsPaintings_andDetailLikes() {
        logIn(STUDENT_PHONE);
        // The stored banner id 1 chooses which exhibition the page loads, since the page is opened
        // without extras.
        PreUtils.putInt(RuntimeEnvironment.getApplication(), "works_square_banner_id", 1);
        ActivityController<ExhibitionPaintingPageActivity> c = Robolectric.buildActivity(ExhibitionPaintingPageActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) adapter(root, R.id.recycler_view);
        // Banner 1 yields two paintings, and the list fills after setup, so the test waits for
        // both.
        waitFor(() -> a.getData().size() == 2);
        assertEquals("活动详情", ((TextView) c.get().findViewById(R.id.tv_title)).getText().toString());
        // Row positions are offset by the header count because the activity image sits in the
        // adapter's header before the first painting.
        View card = row(root, R.id.recycler_view, a.getHeaderLayoutCount());
        assertTrue(texts(card).contains("大海"));
        assertTrue(texts(card).contains("学龄14月"));
        tap(card.findViewById(R.id.cl_parent));
        Intent open = nextStarted(c.get());
        assertEquals(ExhibitionPagerActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ExhibitionPagerActivity> d = Robolectric.buildActivity(ExhibitionPagerActivity.class, open).setup();
        settle();
        assertEquals("大海", ((TextView) d.get().findViewById(R.id.tv_title)).getText().toString());
        tap(d.get().findViewById(R.id.iv_like));
        settle();
        // The detail like is checked on the server: painting 1's likes_num becomes 4 after one
        // tap.
        assertEquals(4, find("imworks_paintings", "painting_exhibition_id", 1).get("likes_num").getAsInt());
    }

    /** The exhibition pages its paintings by 20: the end of the list appends the next page. */
    @Test
    public void exhibition_loadMoreAppendsTheNextPage() {
        // Copies painting 2 under ids 3 to 25, 23 copies, so with the two existing paintings the
        // exhibition holds 25. This is done before the page opens so the very first request
        // already sees them.
        JsonObject painting = find("imworks_paintings", "painting_exhibition_id", 2);
        for (int i = 3; i <= 25; i++) {
            JsonObject copy = painting.deepCopy();
            copy.addProperty("painting_exhibition_id", i);
            list("imworks_paintings").add(copy);
        }
        logIn(STUDENT_PHONE);
        PreUtils.putInt(RuntimeEnvironment.getApplication(), "works_square_banner_id", 1);
        ActivityController<ExhibitionPaintingPageActivity> c = Robolectric.buildActivity(ExhibitionPaintingPageActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) adapter(root, R.id.recycler_view);
        // The first request returns one page of 20 paintings.
        waitFor(() -> a.getData().size() == 20);
        // Binding the row at header + 19, the last one of the first page, reaches the list's end
        // and triggers load-more.
        row(root, R.id.recycler_view, a.getHeaderLayoutCount() + 19);
        // The second page brings the remaining 5, giving 20 + 5 = 25.
        waitFor(() -> a.getData().size() == 25);
    }

    /** The share card sends to WeChat and records the share; a guest is asked to log in first. */
    @Test
    public void shareCard_recordsShare_andGuestGetsLoginDialog() {
        logIn(STUDENT_PHONE);
        // The extras give the card its texts and QR image, as the detail page fills them in when
        // share is tapped.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WorksSquareShareActivity.class)
                .putExtra("workname", "星空").putExtra("author", "赵小刚").putExtra("worksintroduce", "介绍")
                .putExtra("qr_code_img", "http://share.example/qr/s3.png").putExtra("iv_share_img", "");
        ActivityController<WorksSquareShareActivity> c = Robolectric.buildActivity(WorksSquareShareActivity.class, i).setup();
        settle();
        assertEquals("星空", ((TextView) c.get().findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((android.widget.ImageView) c.get().findViewById(R.id.iv_scan_code)));
        tap(c.get().findViewById(R.id.ll_wechat));
        settle();
        // Reads the newest share record, the one the WeChat tap just appended.
        JsonObject record = list("home_shares").get(list("home_shares").size() - 1).getAsJsonObject();
        // The WeChat button records share_type "1", with the logged-in user's id and the work name
        // as title.
        assertEquals("1", record.get("share_type").getAsString());
        assertEquals("1001", record.get("user_id").getAsString());
        assertEquals("星空", record.get("title").getAsString());

    }

    /** Rule: a guest is asked to log in first; choosing not to, the share goes ahead without a user. */
    @Test
    public void shareCard_guestGetsLoginDialog() {
        // No logIn here, so the card is used as a guest.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WorksSquareShareActivity.class).putExtra("workname", "星空");
        ActivityController<WorksSquareShareActivity> c = Robolectric.buildActivity(WorksSquareShareActivity.class, i).setup();
        settle();
        tap(c.get().findViewById(R.id.ll_friendshare));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // The count is taken while the login dialog is open, so the only record that can follow is
        // the one made after cancel.
        int before = list("home_shares").size();
        tap(login.findViewById(R.id.tv_cancel));
        settle();
        assertEquals(before + 1, list("home_shares").size());
        JsonObject record = list("home_shares").get(before).getAsJsonObject();
        // The friend-share button records share_type "2", and with no user the user_id is stored
        // empty.
        assertEquals("2", record.get("share_type").getAsString());
        assertEquals("", record.get("user_id").getAsString());
    }

}
