package cn.zenmedor.edr_s.widget.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager listener with empty callbacks, so a caller overrides only what it needs.
 */
public class AppPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
