/*
 * Shows three pages in a swipeable pager with matching tabs: the video list, course pictures and
 * explanations. initView reads the "type" extra to pick a starting page, builds the adapter from
 * the fragment and title lists, and links the tab layout to the pager. It then gives each tab a
 * custom view whose text is 20 when selected and 16 otherwise. initData does no work.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.adapter.CourseMultiMediaFragmentAdapter;
import cn.zenmedor.edr_s.modules.course.fragment.CoursePictureFragment;
import cn.zenmedor.edr_s.modules.course.fragment.ExplainPictureFragment;
import cn.zenmedor.edr_s.modules.course.fragment.VideoListFragment;
import cn.zenmedor.edr_s.widget.listener.AppOnTabSelectedListener;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseMultiMediaActivity extends BaseCompatActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    CourseMultiMediaFragmentAdapter mAdapter;

    List<Fragment> fragmentList;
    List<String> titles;
    /**
     * The default of 2 leaves the pager on its first page, because only types 1 and 4 move it.
     */
    int type = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_and_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 2);
        // With this behavior flag, the fragments are told when they become visible through
        // setUserVisibleHint as pages change.
        mAdapter = new CourseMultiMediaFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,
                initFragments(), intTitles());
        viewPager.setAdapter(mAdapter);
        // A limit of 3 pages on each side keeps all three fragments alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Type 1 opens on the second page, the pictures.
        if (type == 1) {
            viewPager.setCurrentItem(1);
        }
        if (type == 4) {
            viewPager.setCurrentItem(4);
        }
        // Must run after setupWithViewPager, which creates the tabs from the adapter; before that,
        // getTabCount would find nothing to customise.
        customTabLayoutItem();
    }


    /**
     * The titles are added in the same order as the fragments in initFragments.
     */
    private List<String> intTitles() {
        titles = new ArrayList<>();
        titles.add("视频");
        titles.add("图片");
        titles.add("讲解");
        return titles;
    }

    private List<Fragment> initFragments() {
        fragmentList = new ArrayList<>();
        VideoListFragment videoListFragment=new VideoListFragment();
        videoListFragment.setTitle("视频");
        fragmentList.add(videoListFragment);
        CoursePictureFragment coursePictureFragment=new CoursePictureFragment();
        coursePictureFragment.setTitle("图片");
        fragmentList.add(coursePictureFragment);
        ExplainPictureFragment explainPictureFragment=new ExplainPictureFragment();
        explainPictureFragment.setTitle("讲解");
        fragmentList.add(explainPictureFragment);
        return fragmentList;
    }

    @Override
    protected void initData() {

    }

    private void customTabLayoutItem() {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A null tab ends the loop, so any later tabs keep their default views.
            if (tab == null) return;
            View tabItem = View.inflate(this, R.layout.tab_indicator_login_normal, null);
            tab.setCustomView(tabItem);
            TextView tv_name = tabItem.findViewById(R.id.tv_name);
            // The initial sizes match the ones the listener below sets on selection changes: 20
            // for the selected tab and 16 for the rest.
            tv_name.setTextSize(tab.isSelected() ? 20 : 16);
            tv_name.setText(tab.getText());
        }

        // This listener only resizes the text. Switching pages is still handled by the link made
        // in setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new AppOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View textView = customView.findViewById(R.id.tv_name);
                    if (textView instanceof TextView) {
                        ((TextView) textView).setTextSize(20);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View textView = customView.findViewById(R.id.tv_name);
                    if (textView instanceof TextView) {
                        ((TextView) textView).setTextSize(16);
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
