/*
 * Shows a paged two-column grid of growth-change records with pull-to-refresh and load-more, and
 * opens a record's page in WebUrlActivity when its container is tapped. The first load and every
 * pull-down go through onRefresh, which asks the presenter for data with false. Reaching the list
 * end goes through onLoadMoreRequested, which asks with true. Results arrive in
 * showGrowthChangeListData or errorData, whose boolean reads the same way: true means a load-more
 * page. A refresh replaces the adapter's data and a load-more appends to it, and any page shorter
 * than 20 items stops further loading.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.growthchange.adapter.GrowthChangeAdapter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.GrowthChangeDataModel;
import cn.zenmedor.edr_s.modules.home.growthchange.presenter.GrowthChangePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures.GrowthChangeView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GrowthChangeActivity extends BaseCompatActivity<GrowthChangePresenter> implements GrowthChangeView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    GrowthChangeAdapter growthChangeAdapter;

    /**
     * Holds only the latest page handed to showGrowthChangeListData and is overwritten on each
     * call, so it is not the full list shown in the grid.
     */
    List<GrowthChangeDataModel> growthChangeDataModelsList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("成长变化");

        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(), 2));
        int space = 20;
        // The span count here must match the 2 columns of the GridLayoutManager above, or the
        // spacing will not line up with the grid.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, true));
        //初始化适配器
        growthChangeAdapter = new GrowthChangeAdapter(null);
        // The adapter is bound to the RecyclerView before the load-more listener is set, and the
        // listener is given the same RecyclerView.
        growthChangeAdapter.bindToRecyclerView(recyclerView);
        growthChangeAdapter.setOnLoadMoreListener(this, recyclerView);
        growthChangeAdapter.setOnItemClickListener(this);
        growthChangeAdapter.setLoadMoreView(new AppLoadMoreView());
        growthChangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The adapter registers R.id.container for child clicks in convert, so only taps
                // on that view open the web page.
                if (viewId == R.id.container) {
                    Intent intent = new Intent();
                    intent.setClass(GrowthChangeActivity.this, WebUrlActivity.class);
                    intent.putExtra("url", growthChangeAdapter.getItem(position).jumpUrl);
                    // Passes an empty WebEntity with sharing turned off, so the web page gets only
                    // the record's jumpUrl.
                    WebEntity webEntity = new WebEntity("", "", "");
                    intent.putExtra("share", false);
                    intent.putExtra("webEntity", webEntity);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the refresh animation, which calls onRefresh, so the first page loads by the same
        // path as a pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // Ends the refresh spinner on every error; the load-more footer is switched to its failed
        // state only when the failed request was a load-more.
        refreshLayout.finishRefresh();
        if (isLoadMore) growthChangeAdapter.loadMoreFail();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 首页成长变化list
     *
     * @param growthChangeDataModes
     */
    @Override
    public void showGrowthChangeListData(List<GrowthChangeDataModel> growthChangeDataModes, boolean isLoaded) {
        this.growthChangeDataModelsList = growthChangeDataModes;
        refreshLayout.finishRefresh();
        // A true flag marks a load-more page, so items are appended after the existing ones
        // instead of replacing them.
        if (isLoaded) {
            growthChangeAdapter.loadMoreComplete();
            if (growthChangeDataModes != null && growthChangeDataModes.size() > 0) {
                growthChangeAdapter.addData(growthChangeDataModes);
            }
        } else {
            // Pull-to-refresh stays enabled even when the first page comes back null or empty.
            if (growthChangeDataModes != null && growthChangeDataModes.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // A refresh replaces all adapter data with this page, even when the page is null or
            // empty.
            growthChangeAdapter.setNewData(growthChangeDataModes);
        }
        // For example, a page of 20 items keeps load-more active, while a page of 7 items or null
        // marks the end, so no more pages are requested until the next refresh.
        if (growthChangeDataModes == null || growthChangeDataModes.size() < 20) {
            growthChangeAdapter.loadMoreEnd();
        }

    }

    /**
     * Left empty, because navigation is handled by the child-click listener on R.id.container.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getGrowthChangeDataListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getGrowthChangeDataListData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_change;
    }

}
