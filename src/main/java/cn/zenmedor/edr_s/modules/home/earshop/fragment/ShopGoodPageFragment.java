/*
 * Shows one category of goods in a horizontal list, with pull-to-refresh and paged loading.
 * initData creates the presenter, reads "type" from the arguments, and starts an automatic
 * refresh. onRefresh asks the presenter for the first page and onLoadMoreRequested asks for the
 * next one. The presenter answers through showShopGoodListData or errorData, which stop the
 * spinner and update the adapter's paging state. Tapping an item saves its fields to preferences
 * under fixed keys, then starts the detail activity. ShopGoodView callbacks this page doesn't use
 * are left empty.
 */
package cn.zenmedor.edr_s.modules.home.earshop.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.earshop.activity.EarShopGoodDetailActivity;
import cn.zenmedor.edr_s.modules.home.earshop.adapter.ShopGoodAdapter;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.home.earshop.presenter.ShopPresenter;
import cn.zenmedor.edr_s.modules.home.earshop.view.ShopGoodView;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ShopGoodPageFragment extends BaseFragmentLazy<ShopPresenter> implements ShopGoodView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView, so it is null until that has run.
     */
    ShopGoodAdapter shopGoodAdapter;
    /**
     * The category sent with every list request; it stays null when the fragment has no arguments.
     */
    String type;
    /**
     * Holds only the most recent batch: after a load-more it is that page alone, not the full
     * list.
     */
    List<ShopGoodModel> shopGoodModelLists;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_good_child;
    }


    @Override
    protected void initView() {
        //水平线性布局管理器
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // 设置 recyclerview 布局方式为水平布局
        recyclerView.setLayoutManager(layoutManager1);
        // Starting with null leaves the adapter with an empty list until the first setNewData.
        shopGoodAdapter = new ShopGoodAdapter(null);
        shopGoodAdapter.bindToRecyclerView(recyclerView);
        // Tying the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls near the end of the list.
        shopGoodAdapter.setOnLoadMoreListener(this, recyclerView);
        shopGoodAdapter.setLoadMoreView(new AppLoadMoreView());
        refreshLayout.setOnRefreshListener(this);

        shopGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.container:
                        //保存，跳转到其他页面获取
                        PreUtils.putString(getActivity().getApplicationContext(), "goods_title", "" + shopGoodAdapter.getData().get(position).goodsTitle);
                        PreUtils.putString(getActivity().getApplicationContext(), "coverImg", "" + shopGoodAdapter.getData().get(position).coverImg);
                        PreUtils.putString(getActivity().getApplicationContext(), "original_price_star", "" + shopGoodAdapter.getData().get(position).originalPriceStar);
                        PreUtils.putString(getActivity().getApplicationContext(), "student_goods_id", "" + shopGoodAdapter.getData().get(position).studentGoodsId);
                        Intent intent = new Intent(getActivity(), EarShopGoodDetailActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        // The presenter has to exist before autoRefresh below, because the refresh callback calls
        // it.
        mPresenter = new ShopPresenter(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Fires onRefresh through the listener registered in initView, which requests the first
        // page with isLoadMore false.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // user is inherited. Without it nothing is requested and the spinner is stopped at once,
        // so it does not keep spinning.
        if (user != null)
            mPresenter.getShopListData(type, false);
        else refreshLayout.finishRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // The refresh spinner is always stopped. loadMoreFail is called only for a failed
        // next-page request, which puts the list footer into its failed state.
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        if (isLoadMore) shopGoodAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Only a non-null user triggers the request for the next page.
        if (user != null)
            mPresenter.getShopListData(type, true);
    }

    @Override
    public void showShopGoodListData(List<ShopGoodModel> shopGoodModels, boolean isLoadMore) {
        this.shopGoodModelLists = shopGoodModels;
        // Called on both paths, so a pull-to-refresh spinner also stops when the answer is a
        // load-more page.
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            shopGoodAdapter.loadMoreComplete();
            // An empty next page adds nothing, and the size check below then ends paging.
            if (shopGoodModels != null && shopGoodModels.size() > 0) {
                shopGoodAdapter.addData(shopGoodModels);
            }
        } else {
            if (shopGoodModels != null && shopGoodModels.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                // Pull-to-refresh stays on when the first page comes back null or empty.
                refreshLayout.setEnabled(true);
            }
            // Replaces the whole list; a null or empty first page clears what was shown.
            shopGoodAdapter.setNewData(shopGoodModels);
        }
        // A page of 20 is assumed. A batch of 12 marks the last page and stops paging. Exactly 20
        // keeps paging open, so with 40 items in total a third request returns empty, and that
        // ends it.
        if (shopGoodModels == null || shopGoodModels.size() < 20) shopGoodAdapter.loadMoreEnd();
    }

    /**
     * Presenter messages are not shown on this page.
     */
    @Override
    public void showMsg(String msg) {

    }

    /**
     * None of the callbacks from here down do anything on this page.
     */
    @Override
    public void showEarShopData(EarShopModel earShopModel, boolean isLoadMore) {

    }

    @Override
    public void showShopGoodDetailData(ShopGoodDetailModel shopGoodModel, boolean isLoadMore) {

    }

    @Override
    public void showAddressListData(List<AddressEditDataModel> addressEditDataModels, boolean isLoadMore) {

    }

    @Override
    public void showShopExchangeData(ShopExchangeModel shopExchangeModel, boolean isLoadMore) {

    }

    @Override
    public void showShopConfirmExchangeData(ShopConfirmExchangeModel shopConfirmExchangeModel, boolean isLoadMore) {

    }

    @Override
    public void showSmsCodeSuccess(boolean isLoadMore, String message) {

    }

    @Override
    public void checkPhoneSuccess(boolean isLoadMore, String message) {

    }
}
