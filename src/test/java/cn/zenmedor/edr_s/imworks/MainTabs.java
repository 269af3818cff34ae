package cn.zenmedor.edr_s.imworks;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.zenmedor.edr_s.modules.main.activity.MainActivity;

/** The app's main screen, opened on one of its tabs. */
final class MainTabs {
    private MainTabs() {
    }

    /** MainActivity opened on tab index (2 works square, 3 messages). */
    static ActivityController<MainActivity> openTab(int index) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ImWorksTestBase.settle();
        ((androidx.viewpager.widget.ViewPager) c.get().findViewById(cn.zenmedor.edr_s.R.id.view_pager)).setCurrentItem(index, false);
        ImWorksTestBase.settle();
        return c;
    }

}
