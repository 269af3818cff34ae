/*
 * Hosts the top-level works screen: a two-page pager with the works square first and the student
 * showcase second, plus two text buttons that mirror the tabs. Button taps and page swipes both go
 * through selectTabSchoolWorks and selectTabSearch, which restyle the buttons and move the pager.
 * The second page, and the upload button shown with it, need a logged-in user. When the upload
 * screen returns, an UploadStudentWorksSuccessEvent is posted on the default EventBus.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.entity.event.UploadStudentWorksSuccessEvent;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.personal.works.activity.UploadStudentWorksActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.workssquare.presenter.WorkSquarePresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/****
 *作品广场
 */
public class WorksSquareHomeFragment extends BaseFragmentLazy<WorkSquarePresenter> {

  private MainFragmentPagerAdapter fragmentPagerAdapter;

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;

  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.tabSchoolWorks)
  TextView tabSchoolWorks;
  @BindView(R.id.tabSearch)
  TextView tabSearch;
  @BindView(R.id.iv_upload)
  ImageView iv_upload;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_work_square_home;
  }

  @Override
  protected void initView() {

  }

  @OnClick({R.id.tabSearch, R.id.tabSchoolWorks, R.id.iv_upload})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tabSchoolWorks:
        selectTabSchoolWorks();
        break;
      case R.id.tabSearch:
        selectTabSearch();
        break;
      case R.id.iv_upload:
        Intent intent = new Intent(getContext(), UploadStudentWorksActivity.class);
        intent.putExtra("uploadFrom", UploadStudentWorksActivity.FROM_MY_WORKS_ACTIVITY_V2);
        // Request code 888 is matched in onActivityResult.
        startActivityForResult(intent, 888);
        break;
      default:
        break;
    }
  }

  private void selectTabSchoolWorks() {
    // Upload is only offered on the second page.
    iv_upload.setVisibility(View.GONE);
    tabSchoolWorks.setBackgroundResource(R.drawable.shape_r5_lt_yellow_bg_fcc800);
    tabSchoolWorks.setTextColor(getResources().getColor(R.color.white));
    tabSearch.setBackgroundResource(R.drawable.shape_r5_rb_stroke1_fcc800_bg_white);
    tabSearch.setTextColor(getResources().getColor(R.color.colorOrangeFCC800));
    // When this is called from onPageSelected, the pager is already on page 0, so the page does
    // not change again.
    viewPager.setCurrentItem(0);
  }

  private void selectTabSearch() {
    // Without a user the buttons keep their style and this method does not change the page. If the
    // user swiped, the pager has already moved to page 1 and stays there while the login screen
    // opens.
    if (user == null) {
      iv_upload.setVisibility(View.GONE);
      goLoginActivity();
    } else {
      iv_upload.setVisibility(View.VISIBLE);
      tabSchoolWorks.setBackgroundResource(R.drawable.shape_r5_lt_stroke1_fcc800_bg_white);
      tabSchoolWorks.setTextColor(getResources().getColor(R.color.colorOrangeFCC800));
      tabSearch.setBackgroundResource(R.drawable.shape_r5_rb_yellow_bg_fcc800);
      tabSearch.setTextColor(getResources().getColor(R.color.white));
      viewPager.setCurrentItem(1);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The event is posted for any result code, including a cancelled upload.
    if (requestCode == 888) {
      EventBus.getDefault().post(new UploadStudentWorksSuccessEvent());
    }
  }

  @Override
  protected void initData() {
    fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), initFragment());
    viewPager.setAdapter(fragmentPagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Position 0 gets the first tab style and any other position the second; with two pages,
        // any other position means page 1.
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
  }

  private void goLoginActivity() {
    Intent intent = new Intent(getContext(), LoginActivity.class);
    startActivity(intent);
  }

  /**
   * Page order fixes the mapping used by onPageSelected and the two select methods: index 0 is the
   * works square and index 1 is the student showcase.
   */
  private List<Fragment> initFragment() {
    List<Fragment> fragment = new ArrayList<>();
    WorksSquareFragment student = new WorksSquareFragment();
    student.setTitle("作品广场");
    fragment.add(student);
    StudentGoodWorksTypesFragment like = new StudentGoodWorksTypesFragment();
    like.setTitle("学员风采");
    like.setAll(true);
    fragment.add(like);
    return fragment;
  }
}
