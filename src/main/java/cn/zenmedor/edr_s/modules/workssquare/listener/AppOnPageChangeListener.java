/*
 * Implements every ViewPager page-change callback as a no-op, so a subclass overrides only the
 * events it needs.
 */
package cn.zenmedor.edr_s.modules.workssquare.listener;

import androidx.viewpager.widget.ViewPager;

public class AppOnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
