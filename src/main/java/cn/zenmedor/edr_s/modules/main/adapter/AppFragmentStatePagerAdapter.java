/*
 * Pages come from the list passed in, indexed by position; the list itself is stored, not copied.
 */
package cn.zenmedor.edr_s.modules.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * MainFragmentPagerAdapter's counterpart that keeps only the state of pages out of view.
 */
public class AppFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    public AppFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports no pages, so getItem is never called on it.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
