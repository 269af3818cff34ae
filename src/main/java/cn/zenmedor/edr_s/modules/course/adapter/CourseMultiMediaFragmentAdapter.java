/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles. The page count comes
 * from the fragment list.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CourseMultiMediaFragmentAdapter  extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> mTitles;
    /**
     * behavior goes straight to FragmentPagerAdapter. getPageTitle reads mTitles at the same
     * index, so it needs at least as many titles as fragments.
     */
    public CourseMultiMediaFragmentAdapter(FragmentManager fm, int behavior, List<Fragment> data,  List<String> mTitles) {
        super(fm, behavior);
        this.fragmentList=data;
        this.mTitles=mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only when the list is null or empty, and getCount is then 0.
        return fragmentList!=null&&fragmentList.size()>0?fragmentList.get(position):null;
    }

    @Override
    public int getCount() {
        return fragmentList==null?0:fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
