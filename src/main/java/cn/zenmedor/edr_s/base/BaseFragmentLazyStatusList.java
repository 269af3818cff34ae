/*
 * List fragment that joins pull-to-refresh, adapter load-more and the status views. initData shows
 * the loading view. Clicking the empty or failed view triggers onRefresh and shows loading again,
 * or the empty view when no user is logged in. errorData, called by presenters on failure, decides
 * between failing load-more and showing the failed view. mAdapter must be assigned by the
 * subclass.
 */
package cn.zenmedor.edr_s.base;

import android.view.View;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Fragment 基类
 */

public abstract class BaseFragmentLazyStatusList<P extends BasePresenter, A extends BaseQuickAdapter> extends BaseFragmentLazyStatus<P> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseView {

    protected A mAdapter;
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        super.initView();
        if (refreshLayout != null) {
            // Pull-to-refresh starts disabled. The fragment itself is the refresh listener, so
            // onRefresh is the subclass's load routine.
            refreshLayout.setEnabled(false);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    protected void initData() {
        if (mAdapter != null)
            mAdapter.setEmptyView(mLoadingView);
    }

    @Override
    protected void onEmptyViewClick(View view) {
        if (refreshLayout != null) {
            onRefresh(refreshLayout);
        }
        if (mAdapter != null)
            mAdapter.setEmptyView(mLoadingView);
        // With no logged-in user the loading view is replaced at once by the empty view.
        if (user == null) {
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    protected void onErrorViewClick(View view) {
        if (refreshLayout != null) {
            onRefresh(refreshLayout);
        }
        if (mAdapter != null)
            mAdapter.setEmptyView(mLoadingView);
        if (user == null) {
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Example: isLoadMore true makes the adapter show its load-more failure. If false and the list
     * holds 0 rows, refresh stops and is disabled, the failed view appears and data is cleared. If
     * rows exist, only the refresh animation ends and the rows stay.
     */
    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        if (isLoadMore) {
            if (mAdapter != null)
                mAdapter.loadMoreFail();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            if (mAdapter != null && (mAdapter.getData() == null || mAdapter.getData().size() <= 0)) {
                refreshLayout.setEnabled(false);
                mAdapter.setEmptyView(mErrorView);
                mAdapter.setNewData(null);
            }
        }
    }
}
