package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.GrowthChangeActivity;
import cn.zenmedor.edr_s.modules.home.main.fragment.HomeFragment;
import cn.zenmedor.edr_s.modules.home.notice.NoticeActivity;

public class OldHomeTest extends HomeTestBase {

    /** The older home tab lists its sections (news, works) under the banner; its icons open the growth cases and notices. */
    @Test
    public void olderHomeShowsItsSectionsAndOpensItsScreens() {
        logIn("13800000001");
        HomeFragment home = show(new HomeFragment());
        assertEquals(2, rows(home.getView().findViewById(R.id.recycler_view)));
        tap(home.getView().findViewById(R.id.iv_witness_change));
        assertEquals(GrowthChangeActivity.class.getName(), target(home.getActivity()));
        tap(home.getView().findViewById(R.id.iv_notice));
        assertEquals(NoticeActivity.class.getName(), target(home.getActivity()));
    }
}
