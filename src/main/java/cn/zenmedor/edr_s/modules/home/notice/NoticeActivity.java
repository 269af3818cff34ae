/*
 * Shows the user's notices in a paged list that refreshes on pull-down and adds a page when the
 * user scrolls to the end. Refresh and load-more both call NoticePresenter.getNoticeList. The
 * presenter answers through showNotice or errorData with the same isLoadMore flag, and that flag
 * decides whether the list is replaced or extended. Tapping a notice may mark it read on the
 * server, and opens its link, if it has one, in WebUrlActivity.
 */
package cn.zenmedor.edr_s.modules.home.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList;
import cn.zenmedor.edr_s.modules.home.notice.adapter.NoticeAdapter;
import cn.zenmedor.edr_s.modules.home.notice.entity.Notice;
import cn.zenmedor.edr_s.modules.home.notice.presenter.NoticePresenter;
import cn.zenmedor.edr_s.modules.home.notice.viewfeatures.NoticeView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeActivity extends BaseCompatActivityStatusList<NoticePresenter, NoticeAdapter> implements NoticeView
        , OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_notice;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts empty, and the first page arrives through showNotice after initData
        // triggers a refresh.
        mAdapter = new NoticeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(recyclerView);
        // Load-more is driven by the adapter reaching the end of the list; refreshLayout only
        // handles pull-down refresh.
        mAdapter.setOnLoadMoreListener(() -> onLoadMore(refreshLayout), recyclerView);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Notice notice = mAdapter.getItem(position);
            // A user_notice_id of 0, or a value that fails to parse, counts as unread, so a read
            // request is sent.
            if (notice != null && notice.getUser_notice_id() == 0) {
                mPresenter.readNotice(notice.notice_id);
            }
            if (notice != null && !TextUtils.isEmpty(notice.notice_link)) {
                Intent intent = new Intent();
                // The notice title becomes the page title, the link is passed separately as url,
                // and sharing is off.
                WebEntity webEntity = new WebEntity(notice.notice_title, "", "");
                intent.setClass(this, WebUrlActivity.class);
                intent.putExtra("webEntity", webEntity);
                intent.putExtra("share", false);
                intent.putExtra("url", notice.notice_link);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("通知");
        onRefresh(refreshLayout);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showNotice(boolean isLoadMore, List<Notice> list) {
        refreshLayout.finishRefresh();
        if(isLoadMore){
            mAdapter.loadMoreComplete();
            if(list!=null&&list.size()>0){
                mAdapter.addData(list);
            }
            // The presenter asks for 20 items per page, so a shorter or null page means there are
            // no more pages. For example, a page of 20 keeps load-more active, while a page of 7
            // ends it.
            if(list==null||list.size()<20){
                mAdapter.loadMoreEnd();
            }
        }else {
            // An empty first page turns off pull-to-refresh and shows the empty view; a non-empty
            // page turns it back on.
            if(list!=null&&list.size()>0){
                refreshLayout.setEnabled(true);
            }else{
                refreshLayout.setEnabled(false);
                mAdapter.setEmptyView(mEmptyView);
            }
            mAdapter.setNewData(list);
        }
    }
    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getNoticeList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getNoticeList(true);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // A failed load-more puts the adapter's footer into its failed state, and the presenter
        // has already stepped the page number back. A failed refresh only stops the spinner and
        // leaves the list as it was.
        if(isLoadMore){
            mAdapter.loadMoreFail();
        }else{
            refreshLayout.finishRefresh();
        }
    }
}
