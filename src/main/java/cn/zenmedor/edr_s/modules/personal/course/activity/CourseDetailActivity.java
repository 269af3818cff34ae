/*
 * Hosts a titled screen with a back button and a three-page swipeable tab strip of course-session
 * lists. initData sets the title and builds the pager from initFragment, whose three
 * CourseDetailChildPageFragment pages differ only in their title and the type argument they carry
 * ("1", "2", "3"). Each page creates its own presenter and receives its own data, so the
 * CourseView callbacks here stay empty. The back arrow's click reaches onViewClicked through the
 * generated view binding.
 */
package cn.zenmedor.edr_s.modules.personal.course.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.personal.course.fragment.CourseDetailChildPageFragment;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseDetailModel;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseModel;
import cn.zenmedor.edr_s.modules.personal.course.presenter.CoursePresenter;
import cn.zenmedor.edr_s.modules.personal.course.view.CourseView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseCompatActivity<CoursePresenter>  implements CourseView{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    MainFragmentPagerAdapter fragmentPagerAdapter;
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail_parent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        tv_title.setText("课次详情");
        // The fragment list is built fresh on each call, and its order ("1", "2", "3") becomes the
        // tab order.
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeping as many off-screen pages as there are pages (three) means none of the pages has
        // its view torn down while the user swipes between them.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        // This must follow setAdapter so the tabs are built from the adapter's three pages.
        tabLayout.setupWithViewPager(viewPager);
        customTabLayoutItem();
    }

    /**
     * Each page gets its own Bundle; the child fragment reads "type" in initData and sends it with
     * its requests, and type "3" makes its rows show a minus sign.
     */
    private List<Fragment> initFragment() {
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        bundle.putString("type","1");
        bundle1.putString("type","2");
        bundle2.putString("type","3");

        List<Fragment> fragments = new ArrayList<>();
        CourseDetailChildPageFragment mineCenterFragment1 = new CourseDetailChildPageFragment();
        mineCenterFragment1.setTitle("有效课次");
        mineCenterFragment1.setArguments(bundle);
        fragments.add(mineCenterFragment1);
        CourseDetailChildPageFragment mineCenterFragment3 = new CourseDetailChildPageFragment();
        mineCenterFragment3.setTitle("活动赠课");
        fragments.add(mineCenterFragment3);
        // Setting arguments after adding to the list still works because the fragment is not
        // attached to any manager yet.
        mineCenterFragment3.setArguments(bundle1);
        CourseDetailChildPageFragment mineCenterFragment2 = new CourseDetailChildPageFragment();
        mineCenterFragment2.setTitle("消耗明细");
        fragments.add(mineCenterFragment2);
        mineCenterFragment2.setArguments(bundle2);
        return fragments;
    }

    @Override
    public void showCourseListData(List<CourseModel> courseList, boolean next) {

    }

    @Override
    public void showCourseDetailData(List<CourseDetailModel> coursedetailModelList, boolean next) {

    }

    /**
     * Only the back arrow is bound here, and it behaves like the system back key.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.iv_back:
               onBackPressed();
               break;
       }
    }
    private void customTabLayoutItem() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
