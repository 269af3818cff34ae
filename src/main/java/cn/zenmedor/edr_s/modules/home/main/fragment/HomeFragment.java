/*
 * Shows the home screen: a pull-to-refresh page with a banner carousel, a vertical module list and
 * a two-column recommendation grid, all filled by HomePresenter through the HomeView callbacks.
 * initView sets up the lists and registers this fragment as the refresh listener; initData then
 * starts a refresh, whose onRefresh asks the presenter for the home data. showNewsData feeds the
 * banner, showDataList the module list and showRecommend the grid, while showNewsData,
 * showDataList and errorData also end the refresh animation. Taps on banners and grid items go
 * through jump, which picks the screen to open from the item's is_native and file_type values.
 */
package cn.zenmedor.edr_s.modules.home.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.home.main.adapter.HomeBannerAdapter;
import cn.zenmedor.edr_s.modules.home.main.adapter.HomeListDataAdapter;
import cn.zenmedor.edr_s.modules.home.main.adapter.SystemRecommendAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.BannerBean;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModel;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleListEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.home.main.presenter.HomePresenter;
import cn.zenmedor.edr_s.modules.home.main.share.activity.InviteCourtesyActivity;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.HomeView;
import cn.zenmedor.edr_s.modules.home.notice.NoticeActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.GrowthChangeActivity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.widget.NestedRecyclerView;
import cn.zenmedor.edr_s.widget.banner.BannerIndicator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragmentLazy<HomePresenter> implements HomeView, OnRefreshListener {

    @BindView(R.id.iv_edr_icon)
    ImageView ivEdrIcon;

    @BindView(R.id.iv_notice)
    ImageView ivNotice;

    /**
     * Written fully qualified because the imported BannerViewPager, used for mViewPager, is a
     * different class; this app widget is the one the banner code drives.
     */
    @BindView(R.id.view_pager_banner)
    cn.zenmedor.edr_s.widget.banner.BannerViewPager viewPagerBanner;
    @BindView(R.id.indicator_banner)
    BannerIndicator indicatorBanner;
    @BindView(R.id.recycler_view)
    NestedRecyclerView recyclerView;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_banner)
    View layoutBanner;

    private List<BannerBean> listbanner = new ArrayList<>();
    private HomeListDataAdapter mHomeListDataAdapter;
    private BannerViewPager<BannerBean> mViewPager;
    private SystemRecommendAdapter recommendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The adapter is created with null data and bound to the grid at once, so showRecommend
        // only has to swap the list in. The click callback reads the item back by position and
        // skips a null item.
        recommendAdapter = new SystemRecommendAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        recyclerViewRecommend.setLayoutManager(manager);
        // Both lists have nested scrolling turned off, so they do not pass nested scroll events up
        // to their parents.
        recyclerViewRecommend.setNestedScrollingEnabled(false);
        recommendAdapter.bindToRecyclerView(recyclerViewRecommend);
        recommendAdapter.setOnItemClickListener((adapter, view, i) -> {
            HomeModuleEntity item = recommendAdapter.getItem(i);
            if (item != null) {
                jump(item);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager1);
        // Tells the RecyclerView that changes to the adapter's contents do not change the view's
        // own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh starts the refresh animation and fires onRefresh, so the first load takes
        // the same path as a user's pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showNewsData(List<HomeModuleEntity> list) {
        // The refresh ends before the banner is rebuilt; a null or empty list still ends it and
        // then hides the banner.
        refreshLayout.finishRefresh();
        showBannerData(list);
    }

    @Override
    public void showPageDataList(List<HomeModel> list) {

    }

    @Override
    public void showDataList(List<HomeModuleListEntity> list) {
        refreshLayout.finishRefresh();
        // The adapter is made on the first result and bound once; later results only replace its
        // data.
        if (mHomeListDataAdapter == null){
            mHomeListDataAdapter = new HomeListDataAdapter(list);
            mHomeListDataAdapter.bindToRecyclerView(recyclerView);
        }else {
            mHomeListDataAdapter.setNewData(list);
        }
    }

    @Override
    public void showRecommend(List<HomeModuleEntity> list) {
        // Unlike showNewsData and showDataList, this does not end the refresh.
        recommendAdapter.setNewData(list);
    }

    private void showBannerData(List<HomeModuleEntity> list) {
        // A null or empty list hides both the pager and its container. A later non-empty list
        // shows them again.
        if (list != null && list.size() > 0) {
            this.viewPagerBanner.setVisibility(View.VISIBLE);
            layoutBanner.setVisibility(View.VISIBLE);
            // A new adapter is built for every non-empty result, so each refresh replaces the
            // banner pages and their click handler.
            HomeBannerAdapter adapter = new HomeBannerAdapter(mActivity,list);
            adapter.setItemClickListener((entity, view, i) -> {
                jump(entity);
            });
            adapter.setNewData(this.viewPagerBanner,list);
            this.viewPagerBanner.setAdapter(adapter);
            // Starts at the largest multiple of list.size() not above 1073741823, so the position
            // modulo the size is 0. With 4 banners, 1073741823 % 4 = 3, giving 1073741820; with 3
            // banners the remainder is 0 and the value stays 1073741823.
            this.viewPagerBanner.setCurrentItem(1073741823 - 1073741823 %list.size());
            this.viewPagerBanner.start();
            // The indicator is given list.size(), the number of distinct banners, not the large
            // pager position.
            indicatorBanner.setupWithBannerViewPager(this.viewPagerBanner,list.size());
        } else {
            this.viewPagerBanner.setVisibility(View.GONE);
            layoutBanner.setVisibility(View.GONE);
        }
    }

    private void jump(HomeModuleEntity entity) {
        // An is_native of 2 overrides file_type and opens the invite screen whatever the type.
        // Otherwise file_type 1 opens a single-picture browser, 2 a player and 3 a web page, and
        // any other value opens nothing.
        if (entity.is_native == 2) {
            Intent intent = new Intent();
            intent.setClass(mActivity, InviteCourtesyActivity.class);
            startActivity(intent);
        }else {
            switch (entity.file_type){
                case 1:
                    Intent intent1 = new Intent();
                    intent1.setClass(mActivity, PictureBrowseActivity.class);
                    ArrayList<ImageEntity> listPlaQi = new ArrayList<>();
                    // The picture browser receives a one-element list built from the cover image
                    // and cid.
                    listPlaQi.add(new ImageEntity(entity.cover_img,entity.cid));
                    intent1.putExtra("imageList", listPlaQi);
                    intent1.putExtra("type", PictureType.SINGLE_PICTURE);
                    startActivity(intent1);
                    break;
                case 2://video
                    Intent intent2 = new Intent();
                    intent2.setClass(mActivity, BasePlayerActivity.class);
                    // A null or empty video string skips startActivity, so the tap has no effect.
                    if (!TextUtils.isEmpty(entity.video)){
                        intent2.putExtra("video", new VideoEntity(entity.title,entity.video));
                        intent2.putExtra("cid",entity.cid);
                        startActivity(intent2);
                    }
                    break;
                case 3://web
                    Intent intent3 = new Intent();
                    intent3.setClass(mActivity,WebUrlActivity.class);
                    intent3.putExtra("url",entity.url);
                    // The page title, plate name and subscribe value travel together in a
                    // WebEntity beside the url.
                    intent3.putExtra("webEntity",new WebEntity(entity.title,entity.plate_name,entity.subscribe));
                    startActivity(intent3);
                    break;
            }
        }

    }

    @OnClick({R.id.iv_edr_icon, R.id.iv_notice, R.id.iv_witness_change})
    public void onViewClicked(View view) {
        // Both handled ids need a signed-in user: when user is null, goToLogin runs and the method
        // returns before any screen starts. iv_edr_icon is bound to this method but has no case,
        // so its taps match nothing.
        switch (view.getId()) {
            case R.id.iv_witness_change:
                if (user == null){
                    goToLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mActivity, GrowthChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_notice:
                if (user == null){
                    goToLogin();
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(mActivity, NoticeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull, and the autoRefresh from initData, asks the presenter for fresh data; the
        // view callbacks above end the refresh.
        mPresenter.getHomeData();
    }

    @Override
    public void errorData(boolean hiddenLoadingView) {
        // Ends the refresh on failure too, so the refresh animation does not keep running after an
        // error.
        super.errorData(hiddenLoadingView);
        refreshLayout.finishRefresh();
    }
}
