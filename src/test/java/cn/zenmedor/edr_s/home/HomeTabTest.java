/*
 * Robolectric tests of the newer home tab. Each test shows FragmentNewHome through the base
 * class's show, which hosts it in a plain activity and marks it visible. The tests then count
 * adapter rows per section, or tap rows and views and read the next started intent from the host
 * activity. Row counts and targets follow the data behind server. The first test edits home_index
 * and calls server.reset before its taps. Each started or target call takes one recorded intent,
 * so every tap is paired with exactly one check, in order.
 */
package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.CurriculumShowMoreActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.EveryOneSayMoreActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.GrowthChangeActivity;
import cn.zenmedor.edr_s.modules.home.invitedrecord.activity.NewHomeInviteRecordActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.ClaimExperienceClassesActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.HowToAttendClassesActivity;
import cn.zenmedor.edr_s.modules.home.main.fragment.FragmentNewHome;
import cn.zenmedor.edr_s.modules.home.notice.NoticeActivity;
import cn.zenmedor.edr_s.modules.home.privateclub.activity.PrivateClubActivity;
import cn.zenmedor.edr_s.modules.personal.home.activity.MyServiceGroupActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;

public class HomeTabTest extends HomeTestBase {

    /**
     * Returns whatever findViewById finds. A missing id gives null, which makes rows() or tapRow
     * throw instead of failing an assertion.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The home tab fills every section from the index, a refresh reloads them, and each module opens its screen. */
    @Test
    public void homeTabShowsSectionsAndModulesOpenTheirScreens() {
        // Logged in so the invite and shop modules open their own screens;
        // guestIsSentToTheLoginReminder shows the guest path.
        logIn("13800000001");
        FragmentNewHome home = show(new FragmentNewHome());
        View root = home.getView();
        Activity host = home.getActivity();
        // The same RecyclerView instance is kept so its count can be checked again after each
        // refresh.
        RecyclerView modules = list(root, R.id.recycler_view);
        assertEquals(4, rows(modules));
        assertEquals(1, rows(list(root, R.id.recycler_view_free_audition)));
        assertEquals(2, rows(list(root, R.id.recycler_curriculum_show)));
        assertEquals(2, rows(list(root, R.id.recycler_everybody_say)));
        assertEquals(2, rows(list(root, R.id.recycler_view_growth_change)));
        assertEquals(2, rows(list(root, R.id.recycler_view_private_club)));
        // Removes the first modular entry, so the refreshed list must hold 3 rows, not 4. If rows
        // were appended instead of replaced, it would hold 7.
        server.obj("home_index").getAsJsonArray("modular").remove(0);
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoRefresh();
        awaitRequests();
        assertEquals(3, rows(modules));
        // A second refresh after server.reset reloads the modules. The taps below index rows 0 to
        // 3, so four rows must be present again.
        server.reset();
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoRefresh();
        awaitRequests();

        // Row 0 is a link module: its intent targets WebUrlActivity and carries the page in the
        // url extra. Rows 1 to 3 are checked only by target class.
        tapRow(modules, 0, 0);
        Intent about = started(host);
        assertEquals(WebUrlActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://www.kidsart.example/about", about.getStringExtra("url"));
        tapRow(modules, 1, 0);
        assertEquals(HowToAttendClassesActivity.class.getName(), target(host));
        tapRow(modules, 2, 0);
        assertEquals(NewHomeInviteRecordActivity.class.getName(), target(host));
        tapRow(modules, 3, 0);
        assertEquals(EarShopActivity.class.getName(), target(host));
    }

    /** The invite and shop modules and the notice bell need a user: a guest gets the login reminder. */
    @Test
    public void guestIsSentToTheLoginReminder() {
        // No logIn, so the fragment runs as a guest.
        FragmentNewHome home = show(new FragmentNewHome());
        Activity host = home.getActivity();
        RecyclerView modules = list(home.getView(), R.id.recycler_view);
        // Rows 2 and 3 are the modules that open the invite record and shop screens for a
        // logged-in user. A guest gets LoginRemindActivity for each.
        tapRow(modules, 2, 0);
        assertEquals(LoginRemindActivity.class.getName(), target(host));
        tapRow(modules, 3, 0);
        assertEquals(LoginRemindActivity.class.getName(), target(host));
        tap(home.getView().findViewById(R.id.iv_notice));
        assertEquals(LoginRemindActivity.class.getName(), target(host));
    }

    /** The "more" links, the bell, customer service and the section items open their screens. */
    @Test
    public void linksAndSectionItemsOpenTheirScreens() {
        logIn("13800000001");
        FragmentNewHome home = show(new FragmentNewHome());
        View root = home.getView();
        Activity host = home.getActivity();
        // links and screens are parallel arrays: links[i] must open screens[i]. Adding an entry to
        // one needs the matching entry at the same index in the other.
        int[] links = {R.id.ll_growth_change_more, R.id.ll_private_club_more, R.id.ll_everybody_say_more,
                R.id.ll_more_curriculum, R.id.ll_customer_service, R.id.iv_notice};
        Class<?>[] screens = {GrowthChangeActivity.class, PrivateClubActivity.class, EveryOneSayMoreActivity.class,
                CurriculumShowMoreActivity.class, MyServiceGroupActivity.class, NoticeActivity.class};
        // A link that opens nothing fails inside started with "no screen was opened".
        for (int i = 0; i < links.length; i++) {
            tap(root.findViewById(links[i]));
            assertEquals(screens[i].getName(), target(host));
        }

        tapRow(list(root, R.id.recycler_view_free_audition), 0, 0);
        assertEquals(ClaimExperienceClassesActivity.class.getName(), target(host));
        // Row 1 opens the player with a serialized VideoEntity under "video"; only its url field
        // is compared.
        tapRow(list(root, R.id.recycler_everybody_say), 1, 0);
        Intent video = started(host);
        assertEquals(BasePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://pic.media.example/home/s2.mp4", ((VideoEntity) video.getSerializableExtra("video")).url);
        tapRow(list(root, R.id.recycler_view_growth_change), 0, 0);
        assertEquals("http://www.kidsart.example/growth/1", started(host).getStringExtra("url"));
        tapRow(list(root, R.id.recycler_view_private_club), 1, 0);
        assertEquals("http://www.kidsart.example/club/2", started(host).getStringExtra("url"));
    }

    /** A banner with a link opens it; one with a mini-program id needs WeChat. */
    @Test
    public void bannerOpensItsLinkOrTheMiniProgram() {
        FragmentNewHome home = show(new FragmentNewHome());
        // The banner's first child is taken as its ViewPager; the cast throws if that child is
        // anything else.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) home.getView().findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // smoothScroll false makes the page switch at once, with no animation pending when
        // pageView lays the pager out.
        pager.setCurrentItem(0, false);
        tap(pageView(pager, 0));
        assertEquals("http://www.kidsart.example/activity/spring", started(home.getActivity()).getStringExtra("url"));
        pager.setCurrentItem(1, false);
        // The second banner carries a mini-program id. With no WeChat app present under
        // Robolectric, the expected outcome is the toast checked below, not a started screen.
        tap(pageView(pager, 1));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Measures and lays the pager out at 1080×400 so its children get positions. It then returns
     * the child whose left edge equals position × 1080; for example, position 1 needs left 1080.
     * Child order need not follow page order.
     */
    private static View pageView(ViewPager pager, int position) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == position * 1080) return child;
        }
        // Fallback when no child sits at the expected offset.
        return pager.getChildAt(position);
    }
}
