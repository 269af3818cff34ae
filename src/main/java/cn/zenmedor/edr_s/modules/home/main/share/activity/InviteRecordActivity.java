/*
 * initData's autoRefresh fires the refresh listener, which asks the presenter for the records, and
 * then showRecords or errorData stops the spinner. A reply writes the total class hours into
 * tvTotal and replaces the list rows.
 */
package cn.zenmedor.edr_s.modules.home.main.share.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.main.share.adapter.InviteRecordAdapter;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteRecordRoot;
import cn.zenmedor.edr_s.modules.home.main.share.presenter.InviteRecordPresenter;
import cn.zenmedor.edr_s.modules.home.main.share.viewfeatures.InviteRecordView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Older invite record: the invited users and the class hours earned; "continue" invites more.
 */
public class InviteRecordActivity extends BaseCompatActivity<InviteRecordPresenter> implements InviteRecordView {

    TextView tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvTotal;
    InviteRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("邀请记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRecordAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        // Each pull reloads the whole record list; there is no paging here.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.getRecords());
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void showRecords(InviteRecordRoot root) {
        refreshLayout.finishRefresh();
        // A null reply only stops the spinner and keeps the rows already shown.
        if (root == null) return;
        tvTotal.setText(root.total_class_hour);
        // setNewData replaces every row with the reply's list.
        adapter.setNewData(root.list);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // On failure the previous rows and total stay on screen.
        refreshLayout.finishRefresh();
    }

    /**
     * Routes by view id: ib_back goes back, tb_continue opens the invite poster screen, and other
     * ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_continue:
                startActivity(new Intent(this, InviteCourtesyActivity.class));
                break;
            default:
                break;
        }
    }
}
