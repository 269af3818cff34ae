/*
 * Robolectric tests of the works square tab on the main screen: its grid of works, likes, the
 * "我喜欢" page, the student showcase and what a guest is sent to. Each test opens MainActivity on
 * tab 2 with MainTabs.openTab, then walks the fragment tree through squareTab and child to reach
 * the fragment it needs. It waits with waitFor until each list has loaded its expected number of
 * items before reading rows. Likes are checked in the row and in the fake server's
 * "imworks_square" or "imworks_works" records, and navigation is checked through the next started
 * Intent.
 */
package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.assertEquals;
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
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;
import cn.zenmedor.edr_s.modules.personal.works.activity.UploadStudentWorksActivity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.workssquare.ExhibitionPaintingPageActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.ExhibitionPagerActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.WorkPagerActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.WorksSquareShareActivity;
import cn.zenmedor.edr_s.modules.workssquare.fragment.StudentGoodWorksFragment;
import cn.zenmedor.edr_s.modules.workssquare.fragment.StudentGoodWorksTypesFragment;
import cn.zenmedor.edr_s.modules.workssquare.fragment.WorkSquarePageFragment;
import cn.zenmedor.edr_s.modules.workssquare.fragment.WorksSquareFragment;
import cn.zenmedor.edr_s.modules.workssquare.fragment.WorksSquareHomeFragment;
import cn.zenmedor.edr_s.utils.PreUtils;

/** The works square tab, detail pages, exhibition, share card and student showcase. */
public class WorksSquareTest extends ImWorksTestBase {

    /**
     * Returns the first WorksSquareHomeFragment attached to the activity and fails the test with
     * an AssertionError if the tab never created one.
     */
    private static WorksSquareHomeFragment squareTab(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof WorksSquareHomeFragment) return (WorksSquareHomeFragment) f;
        throw new AssertionError("no works square tab");
    }

    /** The "全部" grid of the works square page, loaded. */
    private static View allGrid(WorksSquareHomeFragment home) {
        // The grid sits two levels below the tab: the home fragment holds WorksSquareFragment,
        // which holds the page fragment with the recycler view.
        WorksSquareFragment square = (WorksSquareFragment) child(home, WorksSquareFragment.class);
        View v = ((WorkSquarePageFragment) child(square, WorkSquarePageFragment.class)).getView();
        // The grid fills after the fragments start, so callers get it only once all 4 works of the
        // "全部" page are present.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view)).getData().size() == 4);
        return v;
    }

    /** The tab shows the banner and the square grid; a like raises the count on the server; the upload button opens the upload screen. */
    @Test
    public void squareTab_gridLike_andUploadButton() {
        logIn(STUDENT_PHONE);
        // Tab 2 is the works square, as MainTabs documents.
        ActivityController<MainActivity> c = MainTabs.openTab(2);
        WorksSquareHomeFragment home = squareTab(c.get());
        WorksSquareFragment square = (WorksSquareFragment) child(home, WorksSquareFragment.class);
        assertEquals(View.VISIBLE, square.getView().findViewById(R.id.banner_view).getVisibility());
        View grid = allGrid(home);
        View first = row(grid, R.id.recycler_view, 0);
        assertTrue(texts(first).contains("小花"));
        // The first work starts at 5 likes; one tap must give 6 both on screen and in the server
        // record with id 1.
        assertEquals("5", ((TextView) first.findViewById(R.id.tv_numlikes)).getText().toString());

        tap(first.findViewById(R.id.iv_like));
        settle();
        assertEquals("6", ((TextView) first.findViewById(R.id.tv_numlikes)).getText().toString());
        assertEquals(6, find("imworks_square", "works_square_id", 1).get("likes_num").getAsInt());

        // Tapping the card body opens the detail page with the work's id as a string extra.
        tap(first.findViewById(R.id.cl_parent));
        Intent detail = nextStarted(c.get());
        assertEquals(WorkPagerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("works_square_id"));

        // tabSearch switches the tab to the showcase, where the upload button is shown to a
        // logged-in user.
        tap(home.getView().findViewById(R.id.tabSearch));
        settle();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.iv_upload).getVisibility());
        tap(home.getView().findViewById(R.id.iv_upload));
        Intent upload = nextStarted(c.get());
        assertEquals(UploadStudentWorksActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen gets the same "uploadFrom" value that MyWorksUploadTest uses to open
        // it.
        assertEquals("MyWorksActivityV2", upload.getStringExtra("uploadFrom"));
    }

    /** Rule: a like toggles back, and the "我喜欢" page lists only what the user likes. */
    @Test
    public void like_togglesBack_andLikedPageFollows() {
        logIn(STUDENT_PHONE);
        ActivityController<MainActivity> c = MainTabs.openTab(2);
        View grid = allGrid(squareTab(c.get()));
        View second = row(grid, R.id.recycler_view, 1);
        // The second work goes 8 → 9 → 8 → 9 over three taps, so a like toggles, and the third tap
        // leaves it liked.
        tap(second.findViewById(R.id.iv_like));
        settle();
        assertEquals(9, find("imworks_square", "works_square_id", 2).get("likes_num").getAsInt());
        tap(second.findViewById(R.id.iv_like));
        settle();
        assertEquals(8, find("imworks_square", "works_square_id", 2).get("likes_num").getAsInt());
        tap(second.findViewById(R.id.iv_like));
        settle();

        WorksSquareFragment square = (WorksSquareFragment) child(squareTab(c.get()), WorksSquareFragment.class);
        ((ViewPager) square.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        // Takes the second child fragment, which assumes the pager's fragments are registered in
        // page order.
        WorkSquarePageFragment liked = (WorkSquarePageFragment) square.getChildFragmentManager().getFragments().get(1);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) liked.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        BaseQuickAdapter<?, ?> likedAdapter = (BaseQuickAdapter<?, ?>) adapter(liked.getView(), R.id.recycler_view);
        // Exactly one entry must come back, the work liked again by the third tap.
        waitFor(() -> likedAdapter.getData().size() == 1);
        assertTrue(texts(row(liked.getView(), R.id.recycler_view, 0)).contains("城堡"));
    }

    /** Rule: a guest is sent to log in from a card, and to LoginActivity from the showcase tab. */
    @Test
    public void guest_sentToLogin() {
        // No logIn, so the tab runs as a guest.
        ActivityController<MainActivity> c = MainTabs.openTab(2);
        WorksSquareHomeFragment home = squareTab(c.get());
        View grid = allGrid(home);
        tap(row(grid, R.id.recycler_view, 0).findViewById(R.id.cl_parent));
        // A guest's card tap leads to LoginRemindActivity and not to the detail page.
        assertEquals(LoginRemindActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        tap(home.getView().findViewById(R.id.tabSearch));
        // From the showcase tab a guest is sent straight to LoginActivity, and the upload button
        // stays hidden.
        assertEquals(LoginActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        assertEquals(View.GONE, home.getView().findViewById(R.id.iv_upload).getVisibility());
    }

    /** The showcase has one tab per work type; a like is sent and counted; a picture opens the browser, a video the player. */
    @Test
    public void showcase_typesLikesAndOpens() {
        logIn(STUDENT_PHONE);
        ActivityController<MainActivity> c = MainTabs.openTab(2);
        WorksSquareHomeFragment home = squareTab(c.get());
        tap(home.getView().findViewById(R.id.tabSearch));
        settle();
        StudentGoodWorksTypesFragment types = (StudentGoodWorksTypesFragment) child(home, StudentGoodWorksTypesFragment.class);
        // The type tabs create their list fragments only after loading, so the test waits until
        // one exists.
        waitFor(() -> child(types, StudentGoodWorksFragment.class) != null);
        com.google.android.material.tabs.TabLayout tabs = types.getView().findViewById(R.id.tab_layout);
        // Tab order follows the work types: pictures first, then videos.
        assertEquals("图片", tabs.getTabAt(0).getText());
        assertEquals("视频", tabs.getTabAt(1).getText());
        View pics = child(types, StudentGoodWorksFragment.class).getView();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) adapter(pics, R.id.recycler_view);
        waitFor(() -> a.getData().size() == 1);
        View row = row(pics, R.id.recycler_view, 0);
        // The picture work shows 2 likes; one tap on tvPrise must raise works_id 1 to 3 on the
        // server.
        assertEquals("2", ((TextView) row.findViewById(R.id.tvPrise)).getText().toString());
        tap(row.findViewById(R.id.tvPrise));
        settle();
        assertEquals(3, find("imworks_works", "works_id", 1).get("likes").getAsInt());
        // Tapping the row itself, not tvPrise, opens the picture browser with type extra 34.
        tap(row(pics, R.id.recycler_view, 0));
        Intent browse = nextStarted(c.get());
        assertEquals(PictureBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(34, browse.getIntExtra("type", 0));

        ((ViewPager) types.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        // As with the liked page, the video list is taken as the second child fragment, matching
        // its pager position.
        StudentGoodWorksFragment videos = (StudentGoodWorksFragment) types.getChildFragmentManager().getFragments().get(1);
        BaseQuickAdapter<?, ?> va = (BaseQuickAdapter<?, ?>) adapter(videos.getView(), R.id.recycler_view);
        waitFor(() -> va.getData().size() == 1);
        tap(row(videos.getView(), R.id.recycler_view, 0));
        // A video row opens the player and not the picture browser.
        assertEquals(BasePlayerActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
    }
}
