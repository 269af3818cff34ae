/*
 * Builds a screen that shows the user's star count, a banner, three collapsible task lists and
 * four product tabs. `initData` sets up the adapters, pager and click handlers, then starts a
 * refresh whose handler asks the presenter for shop data. The reply arrives in `showEarShopData`,
 * which fills the header, banner and task adapters, while `errorData` only stops the refresh. Task
 * buttons either store a banner id and open the exhibition screen, or broadcast a cart action with
 * a type code and close this activity. Header clicks open other screens or fold and unfold the
 * daily and activity lists, using each hint label's text as the toggle state.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.earshop.adapter.EarShopActivityTaskAdapter;
import cn.zenmedor.edr_s.modules.home.earshop.adapter.EarShopDailyTasksAdapter;
import cn.zenmedor.edr_s.modules.home.earshop.adapter.EarShopOtherTasksAdapter;
import cn.zenmedor.edr_s.modules.home.earshop.fragment.ShopGoodPageFragment;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.home.earshop.presenter.ShopPresenter;
import cn.zenmedor.edr_s.modules.home.earshop.view.ShopGoodView;
import cn.zenmedor.edr_s.modules.home.earshop.view.ViewPagerForScrollView;
import cn.zenmedor.edr_s.modules.home.main.adapter.BannerPagerAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.BannerBean;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.modules.personal.exchange.activity.ExchangeDetailActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.modules.workssquare.ExhibitionPaintingPageActivity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the pull-to-refresh listener, and the load-more and item-click
 * listener for all three task adapters.
 */
public class EarShopActivity extends BaseCompatActivity<ShopPresenter> implements ShopGoodView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.layout_mystar)
    LinearLayout layoutMystar;

    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;

    @BindView(R.id.tv_star_num)
    TextView tvStarNum;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_rv_hint)
    TextView Tv_rv_hint;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.image_tv_visiable)
    ImageView Image_tv_visiable;
    @BindView(R.id.image_tv_gone)
    ImageView Image_tv_gone;
    @BindView(R.id.ll_rv_gone)
    LinearLayout ll_rv_gone;
    @BindView(R.id.ll_task)
    LinearLayout llTask;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_daily_tasks)
    RecyclerView rvDailyTasks;
    @BindView(R.id.rv_activity_task)
    RecyclerView rvActivityTask;
    @BindView(R.id.rv_other_tasks)
    RecyclerView rvOtherTasks;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.banner_view)
    BannerViewPager mViewPager;


    @BindView(R.id.tv_rv_activity_hint)
    TextView tv_rv_activity_hint;

    @BindView(R.id.image_tv_activity_gone)
    ImageView image_tv_activity_gone;

    @BindView(R.id.image_tv_activity_visiable)
    ImageView image_tv_activity_visiable;

    @BindView(R.id.ll_tv_activity_gone)
    LinearLayout ll_tv_activity_gone;

    @BindView(R.id.ll_tv_gone)
    LinearLayout ll_tv_gone;

    MainFragmentPagerAdapter fragmentPagerAdapter;
    EarShopDailyTasksAdapter earShopDailyTasksAdapter;
    EarShopActivityTaskAdapter earShopActivityTaskAdapter;
    EarShopOtherTasksAdapter earShopOtherTasksAdapter;
    /**
     * Holds the last non-null reply passed to showEarShopData, and stays null until one arrives.
     */
    EarShopModel earShopModels;

    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods_parent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Each of the three task adapters starts with null data, is bound to its RecyclerView, and
     * gets this activity as its load-more and item listener. So onLoadMoreRequested and
     * onItemClick serve all three lists.
     */
    @Override
    protected void initData() {
        // Starts the refresh animation first; the data request itself comes from onRefresh, which
        // is registered further down.
        refreshLayout.autoRefresh();

        // Each list needs its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager stringLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDailyTasks.setLayoutManager(stringLayoutManager);
        LinearLayoutManager stringLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvActivityTask.setLayoutManager(stringLayoutManager1);
        LinearLayoutManager stringLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOtherTasks.setLayoutManager(stringLayoutManager2);
        earShopActivityTaskAdapter =new EarShopActivityTaskAdapter(null);
        earShopActivityTaskAdapter.bindToRecyclerView(rvActivityTask);
        earShopActivityTaskAdapter.setOnLoadMoreListener(this, rvActivityTask);
        earShopActivityTaskAdapter.setOnItemClickListener(this);

        earShopActivityTaskAdapter.setLoadMoreView(new AppLoadMoreView());
        // Only the bt_leave child view reacts; taps on any other child of an activity-task row are
        // ignored.
        earShopActivityTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.bt_leave){
                    // The banner id is written to preferences under this key before the screen
                    // opens, and the intent carries no extras.
                    PreUtils.putInt(EarShopActivity.this,"works_square_banner_id", earShopActivityTaskAdapter.getData().get(position).getWorksSquareBannerId());
                    Intent intent = new Intent(EarShopActivity.this, ExhibitionPaintingPageActivity.class);
                    startActivity(intent);
                }
            }
        });

        earShopDailyTasksAdapter = new EarShopDailyTasksAdapter(null);
        earShopDailyTasksAdapter.bindToRecyclerView(rvDailyTasks);
        earShopDailyTasksAdapter.setOnLoadMoreListener(this, rvDailyTasks);
        earShopDailyTasksAdapter.setOnItemClickListener(this);
        earShopDailyTasksAdapter.setLoadMoreView(new AppLoadMoreView());
        earShopDailyTasksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.bt_leave){
                    // The item is looked up in the adapter's data, which holds every loaded page, so
                    // position matches the shown daily task list.
                    if (earShopDailyTasksAdapter.getData().get(position).getSetType()==1 ||
                            earShopDailyTasksAdapter.getData().get(position).getSetType()==2||
                            earShopDailyTasksAdapter.getData().get(position).getSetType()==9) {
                        // Task types 1, 2 and 9 all map to cart type "1". Any type other than 1,
                        // 2, 5 or 9 sends nothing and keeps the activity open.
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        intent.putExtra("type", "1");
                        LocalBroadcastManager.getInstance(EarShopActivity.this).sendBroadcast(intent);
                        // The same intent goes out twice: once to in-process receivers registered
                        // with LocalBroadcastManager, and once as a system-wide broadcast.
                        sendBroadcast(intent);
                        finish();
                    }
                    // Type 5 maps to cart type "2". The two conditions exclude each other, so at
                    // most one broadcast pair is sent and finish runs once.
                    if (earShopDailyTasksAdapter.getData().get(position).getSetType()==5){
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        intent.putExtra("type", "2");
                        LocalBroadcastManager.getInstance(EarShopActivity.this).sendBroadcast(intent);
                        sendBroadcast(intent);
                        finish();
                    }
                }
            }
        });
        earShopOtherTasksAdapter = new EarShopOtherTasksAdapter(null);
        earShopOtherTasksAdapter.bindToRecyclerView(rvOtherTasks);
        earShopOtherTasksAdapter.setOnLoadMoreListener(this, rvOtherTasks);
        earShopOtherTasksAdapter.setOnItemClickListener(this);
        earShopOtherTasksAdapter.setLoadMoreView(new AppLoadMoreView());
        earShopOtherTasksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same type mapping as the daily tasks, read from the other-tasks adapter's data.
                if (view.getId()==R.id.bt_leave){
                    if (earShopOtherTasksAdapter.getData().get(position).getSetType()==1 ||
                            earShopOtherTasksAdapter.getData().get(position).getSetType()==2||
                            earShopOtherTasksAdapter.getData().get(position).getSetType()==9) {
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        intent.putExtra("type", "1");
                        LocalBroadcastManager.getInstance(EarShopActivity.this).sendBroadcast(intent);
                        sendBroadcast(intent);
                        finish();
                    }
                    // Here too, only type 5 produces cart type "2", and it closes the activity
                    // just as the daily list does.
                    if (earShopOtherTasksAdapter.getData().get(position).getSetType()==5){
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        intent.putExtra("type", "2");
                        LocalBroadcastManager.getInstance(EarShopActivity.this).sendBroadcast(intent);
                        sendBroadcast(intent);
                        finish();
                    }
                }
            }
        });

        tv_title.setText("淘米熊商城");

        refreshLayout.setOnRefreshListener(this);

        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Setting the offscreen limit to the page count keeps all four product fragments alive
        // when tabs change, so none of them is rebuilt on return.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        customTabLayoutItem();
        // The check runs only after posting to the decor view, because before the first layout
        // getWidth returns 0 and the cap would never apply.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                int dp2px = DensityUtil.dip2px(EarShopActivity.this, 375);//pad宽度动态适配
                // Caps the refresh layout's width on wide screens. For example, if the layout is
                // 1000 px wide and the converted 375 dp limit is 750 px, the width becomes 750. A
                // layout at or under the limit is left as it is.
                if (refreshLayout.getWidth() > dp2px) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    layoutParams.width = dp2px;
                    refreshLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }
    /**
     * Stops the refresh indicator on a failed request. The task adapters and banner keep whatever
     * they showed before.
     */
    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
    }
    /**
     * A single list is reused for every banner load instead of creating a new one per call.
     */
    List<BannerBean> list=new ArrayList<>();

    /**
     * Refills the shared list with one BannerBean per banner, using each banner's image URL, and
     * returns that list.
     */
    private List<BannerBean> getBannerData( List<EarShopModel.DataDTO.BannerDTO> banner){
        // Clearing first means repeated refreshes replace the entries instead of adding to them.
        // For example, two loads of 3 banners each leave 3 entries, not 6.
        list.clear();
        for (int i = 0; i <banner.size(); i++) {
            String[] images = new String[]{banner.get(i).getImgUrl()};
            list.add(new BannerBean(images[0]));
        }
        return list;
    }
    /**
     * Sets up the banner's indicator, scroll timing, page adapter and click handling, then fills
     * it from the given banner list.
     */
    private void LoadingBanner(List<EarShopModel.DataDTO.BannerDTO> banner1) {

        // create is called last, after the adapter and click listener are in place, and it
        // receives the entries built by getBannerData.
        mViewPager.setIndicatorGravity(0)
                .setScrollDuration(800)
                .setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setIndicatorSliderColor(getColor(R.color.bannertrue), getColor(R.color.bannerfalse))
                .setIndicatorStyle(4)
                .setIndicatorSliderWidth(30, 15)
                .setLifecycleRegistry(getLifecycle())
                .setAdapter(new BannerPagerAdapter(getResources().getDimensionPixelOffset(R.dimen.dp_5)))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        Intent intent = new Intent();
                        intent.setClass(EarShopActivity.this, WebUrlActivity.class);
                        // The position indexes banner1 directly, which matches the shown page
                        // because getBannerData adds entries in the same order. The opened page
                        // gets the banner's image URL, an empty WebEntity, and sharing turned off.
                        intent.putExtra("url", banner1.get(position).getImgUrl());
                        intent.putExtra("webEntity",new WebEntity("", "", ""));
                        intent.putExtra("share",false);
                        startActivity(intent);
                    }
                })
                .create(getBannerData(banner1));
    }

    /**
     * Returns the four tab fragments in display order. The first has no arguments; the other three
     * get a "type" argument of "1", "2" and "3".
     */
    private List<Fragment> initFragment() {
        Bundle bundle=new Bundle();

        Bundle bundle1=new Bundle();
        Bundle bundle2=new Bundle();
        bundle.putString("type", "1");
        bundle1.putString("type", "2");
        bundle2.putString("type", "3");
        List<Fragment> fragmentList = new ArrayList<>();
        ShopGoodPageFragment shopGoodPageFragment = new ShopGoodPageFragment();
        shopGoodPageFragment.setTitle("大家都在换");
        fragmentList.add(shopGoodPageFragment);

        ShopGoodPageFragment shopGoodPageFragment1 = new ShopGoodPageFragment();
        shopGoodPageFragment1.setTitle("品牌定制");
        // The Bundle named bundle carries type "1" and goes to the second tab, not the first.
        shopGoodPageFragment1.setArguments(bundle);
        fragmentList.add(shopGoodPageFragment1);

        ShopGoodPageFragment shopGoodPageFragment2 = new ShopGoodPageFragment();
        shopGoodPageFragment2.setTitle("学习周边");
        shopGoodPageFragment2.setArguments(bundle1);
        fragmentList.add(shopGoodPageFragment2);

        ShopGoodPageFragment shopGoodPageFragment3 = new ShopGoodPageFragment();
        shopGoodPageFragment3.setTitle("虚拟物品");
        shopGoodPageFragment3.setArguments(bundle2);
        fragmentList.add(shopGoodPageFragment3);
        return fragmentList;
    }

    /**
     * Only iv_back is bound here; it behaves the same as the system back button.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
    /**
     * Adds a tab listener whose three callbacks are empty. Tab switching is still handled by the
     * earlier setupWithViewPager call.
     */
    private void customTabLayoutItem() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {
            }

        });
    }

    /**
     * Stops the refresh first, so the indicator ends even when the reply is null. A null reply
     * changes nothing else.
     */
    @Override
    public void showEarShopData(EarShopModel earShopData, boolean isLoadMore) {
        refreshLayout.finishRefresh();
        if (earShopData != null) {
            earShopModels = earShopData;
            // Concatenating with an empty string turns the star count into text, rather than
            // passing a number to setText.
            tvStarNum.setText(""+earShopData.getData().getStarsNum());

            // A null banner list leaves the banner's visibility as it was. An empty list hides it,
            // and a non-empty one shows and rebuilds it.
            if (earShopData.getData().getBanner()!=null){
                if (earShopData.getData().getBanner().size()!=0){
                    mViewPager.setVisibility(View.VISIBLE);
                    LoadingBanner(earShopData.getData().getBanner());
                }else {
                    mViewPager.setVisibility(View.GONE);
                }
            }
            // On load-more, new tasks are appended after the current rows. On refresh, setNewData
            // replaces the whole list, including with null.
            if (isLoadMore) {
                earShopDailyTasksAdapter.loadMoreComplete();
                if (earShopData.getData().getDailyTasks() != null && earShopData.getData().getDailyTasks().size() > 0) {
                    earShopDailyTasksAdapter.addData(earShopData.getData().getDailyTasks());
                }
            } else {
                // The enabled state set here is overwritten by the activity and other-task blocks
                // later in the same call.
                if (earShopData.getData().getDailyTasks() != null && earShopData.getData().getDailyTasks().size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                earShopDailyTasksAdapter.setNewData(earShopData.getData().getDailyTasks());
            }
            // A list with fewer than 20 tasks, or none at all, marks load-more as finished. For
            // example, 12 daily tasks call loadMoreEnd, while exactly 20 leave load-more open for
            // another request.
            if (earShopData.getData().getDailyTasks() == null || earShopData.getData().getDailyTasks().size() < 20) {
                earShopDailyTasksAdapter.loadMoreEnd();
            }



            if (isLoadMore) {
                earShopActivityTaskAdapter.loadMoreComplete();
                if (earShopData.getData().getActivityTask() != null && earShopData.getData().getActivityTask().size() > 0) {
                    earShopActivityTaskAdapter.addData(earShopData.getData().getActivityTask());
                }
            } else {
                // The result is overridden again by the other-tasks block below.
                if (earShopData.getData().getActivityTask() != null && earShopData.getData().getActivityTask().size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                earShopActivityTaskAdapter.setNewData(earShopData.getData().getActivityTask());
            }
            // The same 20-item rule applies to the activity tasks on their own, so one list can
            // end load-more while another stays open.
            if (earShopData.getData().getActivityTask() == null || earShopData.getData().getActivityTask().size() < 20) {
                earShopActivityTaskAdapter.loadMoreEnd();
            }


            if (isLoadMore) {
                earShopOtherTasksAdapter.loadMoreComplete();
                if (earShopData.getData().getOtherTasks() != null && earShopData.getData().getOtherTasks().size() > 0) {
                    earShopOtherTasksAdapter.addData(earShopData.getData().getOtherTasks());
                }
            } else {
                // Each of the three blocks sets the refresh enabled state in turn, so on a refresh
                // the other-tasks block, checked last, leaves pull-to-refresh enabled so that a
                // later refresh can still run.
                if (earShopData.getData().getOtherTasks() != null && earShopData.getData().getOtherTasks().size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                earShopOtherTasksAdapter.setNewData(earShopData.getData().getOtherTasks());
            }
            // The 20-item rule is checked once more for the other tasks.
            if (earShopData.getData().getOtherTasks() == null || earShopData.getData().getOtherTasks().size() < 20) {
                earShopOtherTasksAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * This callback and the other ShopGoodView callbacks below have empty bodies. This screen
     * reacts only to showEarShopData and errorData.
     */
    @Override
    public void showShopConfirmExchangeData(ShopConfirmExchangeModel shopConfirmExchangeData, boolean isLoadMore) {

    }

    @Override
    public void showShopExchangeData(ShopExchangeModel shopConfirmExchangeData, boolean isLoadMore) {

    }

    @Override
    public void checkPhoneSuccess(boolean isSuccess, String mobile) {

    }

    @Override
    public void showSmsCodeSuccess(boolean isSuccess, String mobile) {
    }

    @Override
    public void showShopGoodDetailData(ShopGoodDetailModel shopGoodDetailModel, boolean isLoadMore) {

    }

    @Override
    public void showShopGoodListData(List<ShopGoodModel> shopGoodModels, boolean isLoadMore) {

    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void showAddressListData(List<AddressEditDataModel> addressListDataModels, boolean isLoadMore) {

    }

    /**
     * image_tv_gone and image_tv_visiable are listed in the bound ids but have no case, so their
     * clicks fall through to default and do nothing.
     */
    @OnClick({R.id.layout_mystar, R.id.image_tv_gone, R.id.image_tv_visiable, R.id.ll_task, R.id.ll_rv_gone, R.id.ll_rv_activity_gone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_mystar:
                startActivity(new Intent(this, ExchangeDetailActivity.class));
                break;
            case R.id.ll_rv_gone:
                // The hint label's current text is the fold state. If it reads the fold label, the
                // list is hidden, the label switches, and the icons swap. Any other text,
                // including the first press with different starting text, unfolds the list.
                if (Tv_rv_hint.getText() != null) {
                    if (Tv_rv_hint.getText().toString().equals("折叠")) {
                        Tv_rv_hint.setText("展开");
                        Image_tv_visiable.setVisibility(View.VISIBLE);
                        Image_tv_gone.setVisibility(View.GONE);
                        rvDailyTasks.setVisibility(View.GONE);
                    } else {
                        Tv_rv_hint.setText("折叠");
                        rvDailyTasks.setVisibility(View.VISIBLE);
                        Image_tv_visiable.setVisibility(View.GONE);
                        Image_tv_gone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Works the same way as the daily-task toggle, but with the activity list's own label,
            // icons and RecyclerView.
            case R.id.ll_rv_activity_gone:
                if (tv_rv_activity_hint.getText() != null) {
                    if (tv_rv_activity_hint.getText().toString().equals("折叠")) {
                        tv_rv_activity_hint.setText("展开");
                        image_tv_activity_visiable.setVisibility(View.VISIBLE);
                        image_tv_activity_gone.setVisibility(View.GONE);
                        rvActivityTask.setVisibility(View.GONE);
                    } else {
                        tv_rv_activity_hint.setText("折叠");
                        rvActivityTask.setVisibility(View.VISIBLE);
                        image_tv_activity_visiable.setVisibility(View.GONE);
                        image_tv_activity_gone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Opens the daily-task rules screen; nothing is passed to it.
            case R.id.ll_task:
                startActivity(new Intent(this, EarShopDailyTasksRuleActivity.class));
                break;


            default:
                break;
        }
    }

    /**
     * All three adapters share this listener, so a load-more request from any one list ends
     * load-more on all three at once.
     */
    @Override
    public void onLoadMoreRequested() {
        // The reply holds every task (the request has no page), so no list has a next page.
        earShopDailyTasksAdapter.loadMoreEnd();
        earShopActivityTaskAdapter.loadMoreEnd();
        earShopOtherTasksAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
                // Passes null and false as the arguments; the reply comes back through
                // showEarShopData or errorData.
                mPresenter.getEarShopData(null,false);
    }

    /**
     * This listener is registered on all three task adapters but is empty, so whole-row taps do
     * nothing; only bt_leave child clicks act.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
