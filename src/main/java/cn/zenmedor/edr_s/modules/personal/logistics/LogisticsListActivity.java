/*
 * Shows the user's orders in a pull-to-refresh list and opens tracking detail for a tapped row.
 * initData starts an automatic refresh, which calls onRefresh and asks LogisticsPresenter for page
 * 1; reaching the list end calls onLoadMoreRequested for the next page, and the presenter answers
 * through showLogisticsData or errorData. The click handler reads rows from logisticsModelLists,
 * which mirrors the adapter's data after each result, and hands the tapped row to
 * LogisticsListDetailActivity through PreUtils.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 物流界面
 */
public class LogisticsListActivity extends BaseCompatActivity<LogisticsPresenter> implements LogisticsDataView
        , OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    LogisticsAdapter logisticsAdapter;
    List<LogisticsModel> logisticsModelList;
    /**
     * Same list object the adapter holds, reassigned in showLogisticsData; null until the first
     * result arrives.
     */
    List<LogisticsModel> logisticsModelLists;
    LogisticsDetailModel logisticsDetailModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("物流信息");

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        // Starts with no rows; the first refresh result fills it through setNewData.
        logisticsAdapter = new LogisticsAdapter(null);
        logisticsAdapter.bindToRecyclerView(recyclerView);
        // Fires onLoadMoreRequested when the user scrolls to the end while more pages are
        // expected.
        logisticsAdapter.setOnLoadMoreListener(this, recyclerView);
        logisticsAdapter.setOnItemClickListener(this);
        logisticsAdapter.setLoadMoreView(new AppLoadMoreView());

        logisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                        // The five values are stored under fixed keys before the tracking check,
                        // so they are written even when no detail page opens; the detail screen
                        // reads the same keys, so a rename on one side must be matched on the
                        // other.
                        PreUtils.putString(getApplicationContext(), "Address", logisticsModelLists.get(position).getDetailedAddress());
                        PreUtils.putString(getApplicationContext(), "Region", logisticsModelLists.get(position).getRegion());
                        PreUtils.putString(getApplicationContext(), "LogisticsNum", logisticsModelLists.get(position).getLogisticsNum());
                        PreUtils.putString(getApplicationContext(), "OrderNum", logisticsModelLists.get(position).getOrderNum());
                        PreUtils.putString(getApplicationContext(), "ComCode", logisticsModelLists.get(position).getComCode());
                        // Without a tracking number, only a short toast appears and no screen is
                        // started.
                        if (logisticsModelLists.get(position).getLogisticsNum() == null || logisticsModelLists.get(position).getLogisticsNum().length() == 0) {
                            ToastUtils.showShort("待出库或无需物流");
                        } else {
                            // The intent carries no extras; the detail screen gets the row only
                            // through the stored PreUtils values.
                            Intent intent = new Intent(LogisticsListActivity.this, LogisticsListDetailActivity.class);

                            startActivity(intent);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the refresh animation and triggers onRefresh, so the first page loads without a
        // pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        // Only a failed load more needs loadMoreFail; a refresh failure just stops the spinner
        // above.
        if (isLoadMore) logisticsAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getLogisticsListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getLogisticsListData(false);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showLogisticsData(List<LogisticsModel> logisticsModels, boolean isLoadMore) {
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            // Ends the loading footer first; a null or empty page adds nothing.
            logisticsAdapter.loadMoreComplete();
            if (logisticsModels != null && logisticsModels.size() > 0) {
                logisticsAdapter.addData(logisticsModels);
            }
        } else {
            // Pull-to-refresh stays enabled after every refresh result, including a null or empty
            // one, so the list can always be reloaded.
            if (logisticsModels != null && logisticsModels.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // Replaces all rows, which also drops earlier loaded pages.
            logisticsAdapter.setNewData(logisticsModels);
        }
        // 20 matches the presenter's page limit, so a shorter page is the last one: 13 rows ends
        // paging, while 20 rows leaves load more active.
        if (logisticsModels == null || logisticsModels.size() < 20) {
            logisticsAdapter.loadMoreEnd();
        }
        // keep every loaded page so click positions match the adapter rows
        this.logisticsModelLists = logisticsAdapter.getData();

    }

    @Override
    public void showLogisticsDetailData(LogisticsDetailModel logisticsModels,boolean isLoadMore) {
        this.logisticsDetailModel=logisticsModels;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
