/*
 * Shows a pull-to-refresh list of AdjustRecordData entries. initView wires the refresh listener
 * and an empty adapter. initData creates the presenter and starts an automatic refresh, and each
 * refresh asks the presenter for the list. The presenter answers through showAdjustRecords on
 * success or errorData on failure, and both paths stop the refresh spinner.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.leave.adapter.AdjustRecordAdapter;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecordData;
import cn.zenmedor.edr_s.modules.personal.leave.presenter.AdjustRecordPresenter;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustRecordView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AdjustRecordActivity extends BaseCompatActivity<AdjustRecordPresenter> implements AdjustRecordView, OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    AdjustRecordAdapter adjustRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("调课请假记录");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, and rows arrive only through showAdjustRecords. The
        // field keeps a reference so that callback can replace the data.
        recyclerView.setAdapter(adjustRecordAdapter = new AdjustRecordAdapter(null));

        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        // The presenter has to exist before the refresh callback fires, because onRefresh calls it
        // straight away.
        mPresenter = new AdjustRecordPresenter(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getAdjustRecordList();
    }

    @Override
    public void errorData(boolean isRefresh) {
        super.errorData(isRefresh);
        // The refresh layout field is nulled on unbind, so an error that arrives after the views
        // are released must not touch it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showAdjustRecords(AdjustRecordData data) {
        refreshLayout.finishRefresh();
        // A null response passes a null list, so the adapter is left with no rows instead of
        // keeping the old ones.
        adjustRecordAdapter.setNewData(data == null ? null : data.list);
    }
}
