/*
 * Hosts two pages in a ViewPager: a MyWorksFragment first and a StudentGoodWorksTypesFragment
 * second, with a TabLayout tied to the pager plus two text tabs styled by hand. Swipes and
 * text-tab clicks both go through selectTabSchoolWorks or selectTabSearch. These restyle both
 * tabs, move the pager and show the upload button only on the second page. The upload button
 * starts an upload screen for a result, and its return posts an event on the default EventBus for
 * any subscribers.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.UploadStudentWorksSuccessEvent;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.personal.works.presenter.MyWorksPresenter;
import cn.zenmedor.edr_s.modules.workssquare.fragment.StudentGoodWorksTypesFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyWorksActivityV2 extends BaseCompatActivity<MyWorksPresenter> {
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.tabSchoolWorks)
    TextView tabSchoolWorks;
    @BindView(R.id.tabSearch)
    TextView tabSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MainFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Page order comes from initFragment and must match the 0 and 1 indexes used by the
        // listener and the select methods.
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the text tabs in step with swipes; setCurrentItem on the page already
                // showing does not fire this callback again, so the select methods do not loop.
                if (position == 0) {
                    selectTabSchoolWorks();
                } else {
                    selectTabSearch();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is shown first, and upload is hidden there.
        iv_upload.setVisibility(View.GONE);
    }

    /**
     * Fills the first text tab with white text, outlines the second, and shows page 0 without the
     * upload button.
     */
    private void selectTabSchoolWorks() {
        tabSchoolWorks.setBackgroundResource(R.drawable.shape_r5_lt_yellow_bg_fcc800);
        tabSchoolWorks.setTextColor(getResources().getColor(R.color.white));
        tabSearch.setBackgroundResource(R.drawable.shape_r5_rb_stroke1_fcc800_bg_white);
        tabSearch.setTextColor(getResources().getColor(R.color.colorOrangeFCC800));
        viewPager.setCurrentItem(0);
        iv_upload.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectTabSchoolWorks for page 1, the only page where the upload button appears.
     */
    private void selectTabSearch() {
        tabSchoolWorks.setBackgroundResource(R.drawable.shape_r5_lt_stroke1_fcc800_bg_white);
        tabSchoolWorks.setTextColor(getResources().getColor(R.color.colorOrangeFCC800));
        tabSearch.setBackgroundResource(R.drawable.shape_r5_rb_yellow_bg_fcc800);
        tabSearch.setTextColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(1);
        iv_upload.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Must contain every id bound by MyWorksActivityV2_ViewBinding, since each lookup there is
        // required.
        return R.layout.activity_my_works_v2;
    }

    @OnClick({R.id.tabSchoolWorks, R.id.tabSearch, R.id.iv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                // The uploadFrom extra tells the upload screen which caller started it; 888 is the
                // request code matched in onActivityResult.
                Intent intent = new Intent(this, UploadStudentWorksActivity.class);
                intent.putExtra("uploadFrom", UploadStudentWorksActivity.FROM_MY_WORKS_ACTIVITY_V2);
                startActivityForResult(intent, 888);
                break;
            case R.id.tabSchoolWorks:
                selectTabSchoolWorks();
                break;
            case R.id.tabSearch:
                selectTabSearch();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posts whenever request 888 returns, regardless of resultCode, so a cancelled upload also
        // notifies subscribers.
        if (requestCode == 888) {
            EventBus.getDefault().post(new UploadStudentWorksSuccessEvent());
        }
    }

    /**
     * Builds the pages in index order; the second page is given setAll(false).
     */
    private List<Fragment> initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        MyWorksFragment myWorksFragment = new MyWorksFragment();
        myWorksFragment.setTitle("我的作品");
        fragments.add(myWorksFragment);

        StudentGoodWorksTypesFragment studentWorksFragment = new StudentGoodWorksTypesFragment();
        studentWorksFragment.setTitle("学员风采");
        studentWorksFragment.setAll(false);
        fragments.add(studentWorksFragment);

        return fragments;
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }
}
