/*
 * Invite-record list screen. Opening it starts a pull-to-refresh, and onRefresh asks the presenter
 * for the records. Results arrive through showInviteRecordListData, and failures through
 * errorData. A first page replaces the adapter contents, while a load-more page appends to them.
 * Load-more ends whenever a reply holds fewer than 20 records, and onLoadMoreRequested ends it at
 * once, so the list comes from a single request.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.activity;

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
import cn.zenmedor.edr_s.modules.home.invitedrecord.adapter.InviteRecordAdapter;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.presenter.InviteRecordPresenter;
import cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewInviteRecordActivity extends BaseCompatActivity<InviteRecordPresenter> implements InviteRecordView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    InviteRecordAdapter inviteRecordAdapter;
    /**
     * Holds only the most recent reply, not everything the adapter shows.
     */
    List<InviteRecordDataModel> inviteRecordDataModelsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("邀请记录");
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        // Starts empty; rows arrive through setNewData or addData.
        inviteRecordAdapter = new InviteRecordAdapter(null);
        inviteRecordAdapter.bindToRecyclerView(recyclerView);
        // Scrolling to the end calls onLoadMoreRequested, which ends the list: there is no next page.
        inviteRecordAdapter.setOnLoadMoreListener(this, recyclerView);
        inviteRecordAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // The refresh spinner shows at once and onRefresh fires, so the first load goes through
        // the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showInvite(InviteEntity inviteEntity) {

    }

    @Override
    public void showTicket(boolean call, String msg) {

    }

    @Override
    public void showInviteRecordListData(List<InviteRecordDataModel> inviteRecordDataModelsList, boolean isLoadMore) {
        this.inviteRecordDataModelsList = inviteRecordDataModelsList;
        // The spinner stops on every reply, whether it is a first page or a load-more page.
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            inviteRecordAdapter.loadMoreComplete();
            // An empty or null load-more page adds no rows but still closes the loading footer.
            if (inviteRecordDataModelsList != null && inviteRecordDataModelsList.size() > 0)
                inviteRecordAdapter.addData(inviteRecordDataModelsList);
        } else {
            // Pull-to-refresh stays on after any first page, empty or not, so the list can be
            // reloaded.
            if (inviteRecordDataModelsList != null && inviteRecordDataModelsList.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }

            // BaseQuickAdapter takes null here as an empty list.
            inviteRecordAdapter.setNewData(inviteRecordDataModelsList);
        }
        // Twelve records give 12 < 20, so the no-more footer shows. With 20, load-more stays open
        // until onLoadMoreRequested ends it.
        if (inviteRecordDataModelsList == null || inviteRecordDataModelsList.size() < 20) {
            inviteRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showHomeInviteRecordDetailData(HomeInviteRecordDataModel homeInviteRecordDataModel) {

    }

    @Override
    public void showHomeInviteRecordData(String image) {

    }

    @Override
    public void errorData(boolean loading) {
        // The base error handling runs first; then the spinner stops. When loading is true, the
        // load-more footer switches to its failed state.
        super.errorData(loading);
        refreshLayout.finishRefresh();
        if (loading) inviteRecordAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The reply holds every record (the request has no page), so there is no next page.
        inviteRecordAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passing false marks this as a first-page load, so the reply replaces the list.
        mPresenter.getInviteRecordDataListData(false);
    }
}
