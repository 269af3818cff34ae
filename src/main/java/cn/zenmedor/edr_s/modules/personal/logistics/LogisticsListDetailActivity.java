/*
 * Shows live tracking for one order chosen on the list screen. initData reads the stored order
 * number, address, tracking number and company code from PreUtils, fills the header, and asks
 * LogisticsPresenter for the steps. The presenter replies through showLogisticsDetailData, which
 * loads them into a LogisticsDetailAdapter on a reversed list.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 物流界面
 */
public class LogisticsListDetailActivity extends BaseCompatActivity<LogisticsPresenter> implements LogisticsDataView
        , OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_logistics_num)
    TextView tv_logistics_num;
    @BindView(R.id.tv_logistics_address)
    TextView tv_logistics_address;
    private RecyclerView rv_his;
    LogisticsDetailAdapter logisticsDetailAdapter;
    LogisticsDetailModel logisticsDetailModel;
    List<String> contentBeans;
    String Region,Address,OrderNum,LogisticsNum,ComCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_list_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("实时快递查询");
        // This list is looked up directly rather than bound, so the lookup must run after the
        // content view is set.
        rv_his=(RecyclerView) findViewById(R.id.rv_his);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        // Reverse layout draws position 0 at the bottom and later positions above it.
        layoutManager.setReverseLayout(true);
        rv_his.setLayoutManager(layoutManager);
        logisticsDetailAdapter = new LogisticsDetailAdapter(null);
        logisticsDetailAdapter.bindToRecyclerView(rv_his);

    }

    @Override
    protected void initData() {

         // Each value falls back to "0" when its key was never stored, e.g. opening this screen
         // before tapping any row shows order number 0.
         Region=PreUtils.getString(getApplicationContext(),"Region","0");
         Address =PreUtils.getString(getApplicationContext(),"Address","0");
         OrderNum =PreUtils.getString(getApplicationContext(),"OrderNum","0");
         LogisticsNum =PreUtils.getString(getApplicationContext(),"LogisticsNum","0");
         ComCode =PreUtils.getString(getApplicationContext(),"ComCode","0");

        tv_logistics_num.setText("订单编号："+OrderNum);
        // Region and detailed address are joined with no separator.
        tv_logistics_address.setText("收货地址："+Region+Address);

        // Only the tracking number and company code go to the request; order number and address
        // are display only.
        mPresenter .getLogisticsData(LogisticsNum,ComCode,false);



    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);

    }

 @Override
    public void onLoadMoreRequested() {
        // Requests again with isLoadMore true, so the result is appended instead of replacing the
        // list.
        mPresenter.getLogisticsData(LogisticsNum,ComCode,true);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showLogisticsData(List<LogisticsModel> logisticsModels, boolean isLoadMore) {


    }

    @Override
    public void showLogisticsDetailData(LogisticsDetailModel logisticsModels,boolean isLoadMore) {
        // Every branch calls getData().getData() on the model, so the model and its getData()
        // result must be non-null here.
        if (isLoadMore) {
            logisticsDetailAdapter.loadMoreComplete();
            if (logisticsModels.getData().getData() != null && logisticsModels.getData().getData().size() > 0) {
                logisticsDetailAdapter.addData(logisticsModels.getData().getData());
            }
        } else {
            if (logisticsModels.getData().getData() != null && logisticsModels.getData().getData().size() > 0) {
            }
            // A refresh replaces all rows with this step list, null included.
            logisticsDetailAdapter.setNewData(logisticsModels.getData().getData());
        }
        // Fewer than 20 steps, e.g. 7, marks loading as finished.
        if (logisticsModels.getData().getData() == null || logisticsModels.getData().getData().size() < 20) {
            logisticsDetailAdapter.loadMoreEnd();
        }



    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
