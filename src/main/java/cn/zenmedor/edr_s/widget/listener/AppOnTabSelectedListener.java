package cn.zenmedor.edr_s.widget.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout listener with empty callbacks, so a caller overrides only what it needs. position
 * holds the tab a subclass last recorded.
 */
public class AppOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public int position;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
