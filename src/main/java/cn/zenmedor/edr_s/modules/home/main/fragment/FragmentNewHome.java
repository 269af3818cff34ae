/*
 * Runs a home screen made of one banner and six list sections, each backed by a quick adapter that
 * initView binds to its own RecyclerView with empty data. initData starts an automatic
 * pull-to-refresh, and onRefresh asks the presenter for all seven sections with morePage false.
 * The presenter answers through the NewHomeView show callbacks, each of which stops the shared
 * refresh spinner, replaces or appends its section's rows, and installs that section's click
 * handler. Clicks open web pages, video playback, WeChat mini programs or detail screens, and some
 * routes send a signed-out user (user null) to the login reminder instead.
 */
package cn.zenmedor.edr_s.modules.home.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopActivity;
import cn.zenmedor.edr_s.modules.home.freeaudition.adapter.HomePageFreeAuditionAdapter;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.CurriculumShowMoreActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.EveryOneSayMoreActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.GrowthChangeActivity;
import cn.zenmedor.edr_s.modules.home.invitedrecord.activity.NewHomeInviteRecordActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.ClaimExperienceClassesActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.HowToAttendClassesActivity;
import cn.zenmedor.edr_s.modules.home.main.adapter.BannerPagerAdapter;
import cn.zenmedor.edr_s.modules.home.main.adapter.CurriculumShowAdapter;
import cn.zenmedor.edr_s.modules.home.main.adapter.HomePageEverybodySayAdapter;
import cn.zenmedor.edr_s.modules.home.main.adapter.HomePageGrowthChangeAdapter;
import cn.zenmedor.edr_s.modules.home.main.adapter.HomePagePrivateClubAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.BannerBean;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;
import cn.zenmedor.edr_s.modules.home.main.newhome.ModularListAdapter;
import cn.zenmedor.edr_s.modules.home.main.presenter.NewHomePresenter;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.NewHomeView;
import cn.zenmedor.edr_s.modules.home.privateclub.activity.PrivateClubActivity;
import cn.zenmedor.edr_s.modules.home.notice.NoticeActivity;
import cn.zenmedor.edr_s.modules.personal.home.activity.MyServiceGroupActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.utils.CommonUtil;
import cn.zenmedor.edr_s.utils.ToastUtil;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for NewHomePresenter and as the listener for refresh, load-more and item
 * clicks; the base class supplies mPresenter, mActivity and user, which the code below reads.
 */
public class FragmentNewHome extends BaseFragmentLazy<NewHomePresenter>
        implements NewHomeView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Banner pager whose items are BannerBean image holders; LoadingBanner configures it and fills
     * it on every banner response.
     */
    @BindView(R.id.banner_view)
    BannerViewPager<BannerBean> mViewPager;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    ConstraintLayout cl_parent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_growth_change)
    RecyclerView recyclerView_view_growth_change;
    @BindView(R.id.recycler_view_private_club)
    RecyclerView recycler_view_private_club;
    @BindView(R.id.recycler_view_free_audition)
    RecyclerView recycler_view_free_audition;
    @BindView(R.id.recycler_curriculum_show)
    RecyclerView recycler_curriculum_show;
    @BindView(R.id.recycler_everybody_say)
    RecyclerView recycler_everybody_say;

    /**
     * All six adapters are created in initView with null data, so each section stays empty until
     * its show callback calls setNewData.
     */
    ModularListAdapter modularListAdapter;
    HomePageGrowthChangeAdapter growthChangeAdapter;
    HomePagePrivateClubAdapter privateClubAdapter;

    HomePageFreeAuditionAdapter homePageFreeAuditionAdapter;
    CurriculumShowAdapter curriculumShowAdapter;
    HomePageEverybodySayAdapter homePageEverybodySayAdapter;
    @BindView(R.id.ll_growth_change_more)
    LinearLayout ll_growth_change_more;
    @BindView(R.id.ll_private_club_more)
    LinearLayout ll_private_club_more;
    @BindView(R.id.ll_everybody_say_more)
    LinearLayout ll_everybody_say_more;

    @Override
    protected int getLayoutId() {
        // Inflated by the base fragment; every @BindView id above must exist in this layout or
        // binding fails.
        return R.layout.fragment_home_bak;
    }

    @Override
    protected void initView() {
        // Registers the fragment so that a pull, or the autoRefresh in initData, runs onRefresh.
        refreshLayout.setOnRefreshListener(this);

        // The modular entry section is a four-column grid, while the growth change, private club
        // and curriculum sections use two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The modular grid gets a spacing value of 25, the two-column grids get 15, with the other
        // arguments kept the same.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(1,
                25, true));
        // bindToRecyclerView attaches the adapter to the list and keeps a reference to it, so this
        // has to run after the layout manager is set above.
        modularListAdapter = new ModularListAdapter(null);
        modularListAdapter.bindToRecyclerView(recyclerView);
        // This fragment-level handler does nothing and is replaced by the per-load handler that
        // showModularData installs.
        modularListAdapter.setOnItemClickListener(this);

        growthChangeAdapter = new HomePageGrowthChangeAdapter(null);
        recyclerView_view_growth_change.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView_view_growth_change.addItemDecoration(new GridSpaceItemDecoration(1,
                15, true));

        recycler_view_private_club.addItemDecoration(new GridSpaceItemDecoration(1,
                15, true));
        recycler_view_private_club.setLayoutManager(new GridLayoutManager(getContext(),2));

        growthChangeAdapter.bindToRecyclerView(recyclerView_view_growth_change);
        growthChangeAdapter.setOnItemClickListener(this);


        curriculumShowAdapter = new CurriculumShowAdapter(null);
        recycler_curriculum_show.setLayoutManager(new GridLayoutManager(getContext(),2));
        recycler_curriculum_show.addItemDecoration(new GridSpaceItemDecoration(1,
                15, true));
        curriculumShowAdapter.bindToRecyclerView(recycler_curriculum_show);


        homePageEverybodySayAdapter = new HomePageEverybodySayAdapter(null);
        // Everybody-say videos scroll as a single horizontal row, not a grid.
        recycler_everybody_say.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        homePageEverybodySayAdapter.bindToRecyclerView(recycler_everybody_say);

        privateClubAdapter = new HomePagePrivateClubAdapter(null);
        privateClubAdapter.bindToRecyclerView(recycler_view_private_club);
        privateClubAdapter.setOnItemClickListener(this);

        // Free audition entries form a plain vertical list.
        recycler_view_free_audition.setLayoutManager(new LinearLayoutManager(getActivity()));
        homePageFreeAuditionAdapter = new HomePageFreeAuditionAdapter(null);
        homePageFreeAuditionAdapter.bindToRecyclerView(recycler_view_free_audition);
        homePageFreeAuditionAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Reused buffer for banner items: getBannerData clears it and refills it, so the same list
     * instance goes to the banner on each load.
     */
    List<BannerBean> list = new ArrayList<>();
    int pageIndex = 0;

    @Override
    protected void initData() {
        // autoRefresh shows the spinner and fires onRefresh, so the first load follows the same
        // path as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Keeps only each banner's image URL. Link, appid and baseid stay in the DTO list, and the
     * click handler reads them by position. For example, three DTOs give three beans, and a click
     * on page 1 reads banners.get(1).
     */
    private List<BannerBean> getBannerData(List<HomeDataModel.DataDTO.BannerDTO> bannertList) {
        list.clear();
        for (HomeDataModel.DataDTO.BannerDTO bannerDTO : bannertList) {
            list.add(new BannerBean(bannerDTO.getImgUrl()));
        }
        return list;
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // Stops the spinner after the base error handling, so a failed request does not leave the
        // refresh indicator running.
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Seven independent first-page requests. Each reply calls finishRefresh on its own, so the
        // spinner stops at the first response, not the last.
        mPresenter.getFreeAudition(false);
        mPresenter.getBanner(false);
        mPresenter.getCurriculumShow(false);
        mPresenter.getEverybodySay(false);
        mPresenter.getModular(false);
        mPresenter.getGrowthChange(false);
        mPresenter.getPrivateClub(false);

    }

    /**
     * Chains the banner settings, ties paging to the fragment lifecycle through
     * setLifecycleRegistry, and ends with create(), which receives the freshly built bean list.
     */
    private void LoadingBanner(List<HomeDataModel.DataDTO.BannerDTO> banners) {
        mViewPager.setIndicatorGravity(0)
                .setScrollDuration(800)
                .setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setIndicatorSliderColor(ColorUtils.getColor(R.color.bannertrue), ColorUtils.getColor(R.color.bannerfalse))
                .setIndicatorStyle(4)
                .setIndicatorSliderWidth(30, 15)
                .setLifecycleRegistry(getLifecycle())
                .setAdapter(new BannerPagerAdapter(getResources().getDimensionPixelOffset(R.dimen.dp_5)))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Positions line up with the bean list because getBannerData builds beans
                        // in the same order as banners.
                        HomeDataModel.DataDTO.BannerDTO bannerDTO = banners.get(position);
                        // TextUtils.isEmpty is true for null or an empty string, so a banner
                        // without a baseid opens its link URL in the in-app web page. Any other
                        // banner launches a mini program.
                        if (TextUtils.isEmpty(bannerDTO.baseid)) {
                            Intent intent = new Intent();
                            intent.setClass(mActivity, WebUrlActivity.class);
                            intent.putExtra("url", bannerDTO.getLinkUrl());
                            // An empty WebEntity together with share false opens the page with no
                            // share title or content.
                            WebEntity webEntity = new WebEntity("", "", "");
                            intent.putExtra("share", false);
                            intent.putExtra("webEntity", webEntity);
                            startActivity(intent);
                        } else {//跳转微信小程序
                            // The banner's baseid becomes the mini program id passed as userName1.
                            goWeixinApp(bannerDTO.appid, bannerDTO.baseid);
                        }
                    }
                }).create(getBannerData(banners));
    }

    private void goWeixinApp(String appID, String userName1) {
        // If CommonUtil reports that WeChat is not installed, only a toast is shown and no request
        // is sent.
        if (!CommonUtil.isWeixinAvilible(mActivity)) {
            ToastUtil.showToast(mActivity, "未安装微信");
        } else {
            String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
            // The WeChat SDK handle is built from this app id, and sendReq hands the launch
            // request to the WeChat client.
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId); // 应用AppId
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName1; // 填小程序原始id
            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }

    @Override
    public void showBannerData(List<HomeDataModel.DataDTO.BannerDTO> data, boolean morePage) {
        // The spinner is stopped before the data check, so a null response still ends the refresh.
        refreshLayout.finishRefresh();
        // A null list leaves the current banner untouched.
        if (data != null) {
            if (morePage) {
                // On a later page the banner is rebuilt only for a non-empty list. On a first
                // page, LoadingBanner runs even for an empty list.
                if (data != null && data.size() > 0) {
                    LoadingBanner(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    // Every section sets the same refreshLayout on its first-page load.
                    // Pull-to-refresh stays enabled even when a section comes back empty.
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                LoadingBanner(data);
            }
        }


    }


    @Override
    public void showModularData(List<HomeDataModel.DataDTO.ModularDTO> data, boolean morePage) {
        // Same flow as every list section: stop the spinner, then for a later page call
        // loadMoreComplete and append, or for a first page replace the rows with setNewData.
        refreshLayout.finishRefresh();
        if (data != null) {
            if (morePage) {
                modularListAdapter.loadMoreComplete();
                if (data != null && data.size() > 0) {
                    modularListAdapter.addData(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }

                modularListAdapter.setNewData(data);
            }
            // A page with fewer than 20 rows is treated as the last one: 12 rows calls
            // loadMoreEnd, while exactly 20 leaves loading open.
            if (data == null || data.size() < 20) {
                modularListAdapter.loadMoreEnd();
            }
        }
        // The second setOnItemClickListener call replaces the first, so rows are handled by the
        // handler below, which reads positions from the list passed to this call.
        modularListAdapter.setOnItemClickListener(this);
        modularListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows are routed by exact match on getOriginalName; a row whose name matches none
                // of the four strings does nothing when tapped.
                if (data.get(position).getOriginalName().equals("关于我们")){
                    Intent intent = new Intent();
                    intent.setClass(mActivity, WebUrlActivity.class);
                    // This entry opens its own link URL in the web page, with sharing off.
                    intent.putExtra("url", data.get(position).getLinkUrl());
                    intent.putExtra("share", false);
                    intent.putExtra("webEntity",new WebEntity("","",""));
                    startActivity(intent);
                }

                if (data.get(position).getOriginalName().equals("怎么上课")){
                    // This entry opens the class guide screen with no login check.
                    startActivity(new Intent(mActivity, HowToAttendClassesActivity.class));
                }

                if (data.get(position).getOriginalName().equals("邀请有礼")) {
                    // The invite and shop entries require a signed-in user; with user null the
                    // login reminder screen opens instead.
                    if (user != null){
                        Intent intent = new Intent();
                        intent.setClass(mActivity, NewHomeInviteRecordActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), LoginRemindActivity.class);
                        startActivity(intent);
                    }

                }
                if (data.get(position).getOriginalName().equals("耳朵商城")) {
                    if (user != null) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, EarShopActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginRemindActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void showFreeAuditionData(List<HomeDataModel.DataDTO.FreeAuditionDTO> data, boolean morePage) {
        refreshLayout.finishRefresh();
        if (data != null) {
            if (morePage) {
                homePageFreeAuditionAdapter.loadMoreComplete();
                if (data != null && data.size() > 0) {
                    homePageFreeAuditionAdapter.addData(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                homePageFreeAuditionAdapter.setNewData(data);
            }
            if (data == null || data.size() < 20) {
                homePageFreeAuditionAdapter.loadMoreEnd();
            }
        }

        // Every free audition row opens the same claim screen, whatever position is tapped.
        homePageFreeAuditionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mActivity, ClaimExperienceClassesActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showGrowthChangeData(List<HomeDataModel.DataDTO.GrowthChangeDTO> data, boolean morePage) {
        refreshLayout.finishRefresh();
        if (data != null) {
            if (morePage) {
                growthChangeAdapter.loadMoreComplete();
                if (data != null && data.size() > 0) {
                    growthChangeAdapter.addData(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                growthChangeAdapter.setNewData(data);
            }
            if (data == null || data.size() < 20) {
                growthChangeAdapter.loadMoreEnd();
            }
        }
        // Growth change rows open their jumpUrl in the in-app web page.
        growthChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Debug log only; it has no effect on navigation.
                Log.d("aaa", "onItemClick: ");
                Intent intent = new Intent();
                intent.setClass(mActivity, WebUrlActivity.class);
                intent.putExtra("url", data.get(position).getJumpUrl());
                WebEntity webEntity = new WebEntity("", "", "");
                intent.putExtra("share", false);
                intent.putExtra("webEntity", webEntity);
                startActivity(intent);
            }
        });
    }

    //大家都说
    @Override
    public void showEverybodySayData(List<HomeDataModel.DataDTO.EverybodySayDTO> data, boolean morePage) {
        refreshLayout.finishRefresh();
        if (data != null) {
            if (morePage) {
                homePageEverybodySayAdapter.loadMoreComplete();
                if (data != null && data.size() > 0) {
                    homePageEverybodySayAdapter.addData(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                homePageEverybodySayAdapter.setNewData(data);
            }
            if (data == null || data.size() < 20) {
                homePageEverybodySayAdapter.loadMoreEnd();
            }
        }
        homePageEverybodySayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data rather than the captured list,
                // then plays its video through BasePlayerActivity.
                HomeDataModel.DataDTO.EverybodySayDTO everybodySayDTO = (HomeDataModel.DataDTO.EverybodySayDTO) adapter.getData().get(position);
                VideoEntity video = new VideoEntity(everybodySayDTO.getTitle(), everybodySayDTO.getVideoUrl());
                startActivity(new Intent(getActivity(), BasePlayerActivity.class)
                        .putExtra("video", video));
            }
        });
    }

    //        课程展示
    @Override
    public void showCurriculumShowData(List<HomeDataModel.DataDTO.CurriculumShowDTO> data, boolean morePage) {
        refreshLayout.finishRefresh();
        if (data != null) {
            if (morePage) {
                curriculumShowAdapter.loadMoreComplete();
                if (data != null && data.size() > 0) {
                    curriculumShowAdapter.addData(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                curriculumShowAdapter.setNewData(data);
            }
            if (data == null || data.size() < 20) {
                curriculumShowAdapter.loadMoreEnd();
            }
        }
        curriculumShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as the everybody-say handler, but it reads the title and videoUrl fields
                // directly.
                HomeDataModel.DataDTO.CurriculumShowDTO curriculumShowDTO = (HomeDataModel.DataDTO.CurriculumShowDTO) adapter.getData().get(position);
                VideoEntity video = new VideoEntity(curriculumShowDTO.title, curriculumShowDTO.videoUrl);
                startActivity(new Intent(getActivity(), BasePlayerActivity.class)
                        .putExtra("video", video));
            }
        });
    }

    //        私教俱乐部
    @Override
    public void showPrivateClubData(List<HomeDataModel.DataDTO.PrivateClubDTO> data, boolean morePage) {
        refreshLayout.finishRefresh();
        if (data != null) {
            if (morePage) {
                privateClubAdapter.loadMoreComplete();
                if (data != null && data.size() > 0) {
                    privateClubAdapter.addData(data);
                }
            } else {
                if (data != null && data.size() > 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
                privateClubAdapter.setNewData(data);
            }
            if (data == null || data.size() < 20) {
                privateClubAdapter.loadMoreEnd();
            }
        }
        privateClubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mActivity, WebUrlActivity.class);
                intent.putExtra("url", data.get(position).getLinkUrl());
                // Unlike the other web routes, the row's title is passed as the WebEntity's first
                // value.
                WebEntity webEntity = new WebEntity(data.get(position).getTitle(), "", "");
                intent.putExtra("share", false);
                intent.putExtra("webEntity", webEntity);
                startActivity(intent);
            }
        });
    }

    /**
     * One handler for six clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_notice, R.id.ll_customer_service, R.id.ll_growth_change_more, R.id.ll_private_club_more, R.id.ll_everybody_say_more, R.id.ll_more_curriculum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_notice:
                // The notice page requires a signed-in user; otherwise the login reminder opens.
                if (user != null) {
                    startActivity(new Intent(getActivity(), NoticeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginRemindActivity.class));
                }
                break;
            case R.id.ll_customer_service:
                // Customer service and the four "more" links open without a login check.
                startActivity(new Intent(getContext(), MyServiceGroupActivity.class));
                break;
            case R.id.ll_growth_change_more:
                startActivity(new Intent(getActivity(), GrowthChangeActivity.class));
                break;
            case R.id.ll_private_club_more:
                startActivity(new Intent(getActivity(), PrivateClubActivity.class));
                break;
            case R.id.ll_everybody_say_more:
                startActivity(new Intent(getActivity(), EveryOneSayMoreActivity.class));
                break;
            case R.id.ll_more_curriculum:
                startActivity(new Intent(getActivity(), CurriculumShowMoreActivity.class));
                break;
            default:
        }
    }

    /**
     * Shared item-click callback; it does nothing, and each show callback installs its own handler
     * over it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {

    }


}
