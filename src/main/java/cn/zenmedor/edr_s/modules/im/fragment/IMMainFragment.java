/*
 * Shows two child pages, messages and teachers, in a ViewPager whose tabs come from a linked
 * TabLayout. initView only calls initData, which builds the pager adapter from the list returned
 * by initFragment.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragment;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IMMainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MainFragmentPagerAdapter fragmentPagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_main;
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData() {
        // Using the child fragment manager ties the two pages to this fragment's lifecycle. The
        // adapter is set before setupWithViewPager, so the TabLayout can build its tabs from the
        // pages.
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
    }

    /**
     * The list order sets the tab order. The conversation page titled "消息" (messages) is tab 0,
     * and the contacts page titled "老师" (teachers) is tab 1.
     */
    private List<Fragment> initFragment() {
        List<Fragment> list = new ArrayList<>();
        ConversationFragment fragment = new ConversationFragment();
        fragment.setTitle("消息");
        list.add(fragment);
        ContactsFragment fragmentMessage = new ContactsFragment();
        fragmentMessage.setTitle("老师");
        list.add(fragmentMessage);
        return list;
    }

}
