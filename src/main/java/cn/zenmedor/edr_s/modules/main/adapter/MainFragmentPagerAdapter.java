/*
 * Feeds a ViewPager a fixed list of fragments. Each page's title comes from the fragment when it
 * is a BaseFragment and is empty otherwise, and a null list gives zero pages.
 */
package cn.zenmedor.edr_s.modules.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.zenmedor.edr_s.base.BaseFragment;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list or a position at or past the end yields null instead of an exception, and
        // getPageTitle then returns an empty title.
        return fragmentList != null && fragmentList.size() > 0 && position < fragmentList.size() ? fragmentList.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = getItem(position);
        if (fragment instanceof BaseFragment)
            return ((BaseFragment) fragment).getTitle();
        return "";
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
