/*
 * Builds the works square tab, with an image banner on top and a tabbed pager of five
 * WorkSquarePageFragment lists below. initData asks the presenter for banner data, then wires the
 * pager, tabs and adapter straight away. The banner result arrives in showWorkSquaBannerResult,
 * which sets the banner's visibility and builds it. Each page gets its pair of filter values
 * through an arguments bundle made in initFragment. Of the view callbacks, only the banner result
 * is handled here.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.home.main.adapter.BannerPagerAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.BannerBean;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.workssquare.ExhibitionPaintingPageActivity;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;
import cn.zenmedor.edr_s.modules.workssquare.presenter.WorkSquarePresenter;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.WorkSquareView;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/****
 *作品广场
 */
public class WorksSquareFragment extends BaseFragmentLazy<WorkSquarePresenter> implements WorkSquareView {
  @BindView(R.id.banner_view)
  BannerViewPager<BannerBean> mViewPager;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  MainFragmentPagerAdapter fragmentPagerAdapter;
  /**
   * Backing list for the banner, which getBannerData reuses on every banner result.
   */
  List<BannerBean> list = new ArrayList<>();
  String is_likes,work_type;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_work_square;
  }

  @Override
  protected void initView() {
  }

  /**
   * 加载轮播图
   * @param workSquareModelList
   */
  private void LoadingBanner(List<WorkSquareModel> workSquareModelList) {
    // Sets the indicator, scroll speed and lifecycle before create, which takes the image list
    // built from the same models.
    mViewPager.setIndicatorGravity(0)
            .setScrollDuration(800)
            .setIndicatorSliderGap(BannerUtils.dp2px(6f))
            .setIndicatorSliderColor(ColorUtils.getColor(R.color.bannertrue), ColorUtils.getColor(R.color.bannerfalse))
            .setIndicatorStyle(4)
            .setIndicatorSliderWidth(30,15)
            .setLifecycleRegistry(getLifecycle())
            .setAdapter(new BannerPagerAdapter(getResources().getDimensionPixelOffset(R.dimen.dp_5)))
            .setOnPageClickListener((view, position) -> {
              // The clicked banner's id goes into preferences under works_square_banner_id rather
              // than into the intent. workSquareModelList is the list captured when the banner was
              // built, so positions match getBannerData's order.
              PreUtils.putInt(App.getInstance(), "works_square_banner_id", workSquareModelList.get(position).worksSquareBannerId);
              startActivity(new Intent(getActivity(), ExhibitionPaintingPageActivity.class));
            })
            .create(getBannerData(workSquareModelList));
  }

  /**
   * 放入轮播图中
   * @param workSquareModelList
   */
  private List<BannerBean> getBannerData(List<WorkSquareModel> workSquareModelList) {
    // list is a field and is cleared first. A second banner result therefore replaces the
    // earlier entries.
    list.clear();
    // Adds one entry per model, in order and using only its bannerImg, so a banner position
    // matches the same position in workSquareModelList.
    for (WorkSquareModel workSquareModel : workSquareModelList
    ) {
      list.add(new BannerBean(workSquareModel.bannerImg));
    }
    return list;
  }
  @Override
  protected void initData() {
    mPresenter=new WorkSquarePresenter(this);
    // Banner data is delivered to showWorkSquaBannerResult; the pager setup below does not use it.
    mPresenter.getWorkSquareBannerData(false);
    //加载Fragment
    fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), initFragment());
    viewPager.setAdapter(fragmentPagerAdapter);
    // Keeps all five pages alive offscreen, so swiping between tabs does not destroy a page and
    // reload its list.
    viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
    // Ties the tabs to the pager after the adapter is set, so there is one tab per page.
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * 广告轮播图返回
   * @param workSquareModelList
   * @param worksSquareBannerUrl
   */
  @Override
  public void showWorkSquaBannerResult(List<WorkSquareModel> workSquareModelList, String worksSquareBannerUrl) {
    // The banner shows only for a non-null, non-empty list. An empty list still goes to
    // LoadingBanner below while hidden, and null skips it.
    mViewPager.setVisibility((workSquareModelList != null && workSquareModelList.size() > 0) ? View.VISIBLE : View.GONE);
    if (workSquareModelList != null) {
      LoadingBanner(workSquareModelList);
    }
  }

  @Override
  public void showWorkSquareLikesResult(String getcontent) {

  }

  /**
   * List results are handled by each WorkSquarePageFragment page, not here.
   */
  @Override
  public void showWorkSquareListresult(ArrayList<WorkSquareListModel> workSquareList, boolean loadMore) {

  }

  @Override
  public void showExhibitionActivityListresult(ExhibitionActivityModel workSquareModelList,boolean isLoadMore){

  }

  @Override
  public void showExhibitionLikesResult(String getcontent) {

  }

  @Override
  public void showExhibitionDetailresult(ExhibitionDetailModel exhibtionDetailModel){

  }

  @Override
  public void showExhibitionActivityPicresult(ExhibitionActivityModel exhibitionActivityModel) {

  }

  @Override
  public void showWorkSquareDetailresult(WorkSquareDetailModel workSquareDetailModel) {

  }

  @Override
  public void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> studentGoodWorksTypesList) {

  }

  /**
   * Makes the five pages in tab order: all (is_likes "2", no type), liked ("1"), then the three
   * age groups with work_type "1", "2" and "3". Each page reads its bundle in its setArguments
   * override.
   */
  private List<Fragment> initFragment() {
    List<Fragment> fragment = new ArrayList<>();
    WorkSquarePageFragment student= new WorkSquarePageFragment();
    student.setTitle("全部");
    Bundle bundle=new Bundle();
    bundle.putString("is_likes","2");
    bundle.putString("work_type","");
    student.setArguments(bundle);
    fragment.add(student);
    WorkSquarePageFragment like= new WorkSquarePageFragment();
    like.setTitle("我喜欢");
    Bundle bundle1=new Bundle();
    bundle1.putString("is_likes","1");
    bundle1.putString("work_type","");
    like.setArguments(bundle1);
    fragment.add(like);
    WorkSquarePageFragment nian= new WorkSquarePageFragment();
    nian.setTitle("4-6岁");
    Bundle bundle2=new Bundle();
    bundle2.putString("is_likes","2");
    bundle2.putString("work_type","1");
    nian.setArguments(bundle2);
    fragment.add(nian);
    WorkSquarePageFragment nian1= new WorkSquarePageFragment();
    nian1.setTitle("7-9岁");
    Bundle bundle3=new Bundle();
    bundle3.putString("is_likes","2");
    bundle3.putString("work_type","2");
    nian1.setArguments(bundle3);
    fragment.add(nian1);
    WorkSquarePageFragment nian2= new WorkSquarePageFragment();
    nian2.setTitle("10岁以上");
    Bundle bundle4=new Bundle();
    bundle4.putString("is_likes","2");
    bundle4.putString("work_type","3");
    nian2.setArguments(bundle4);
    fragment.add(nian2);

    return fragment;
  }
}
