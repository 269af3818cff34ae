/*
 * List activity base that pairs a SmartRefreshLayout with a BaseQuickAdapter. The adapter's empty
 * view is the loading view when a user is logged in and the empty view otherwise. Taps on either
 * status view trigger onRefresh. errorData marks a failed next page on the footer, or, when a
 * first page fails on an empty list, shows the failure view.
 */
package cn.zenmedor.edr_s.base;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseCompatActivityStatusList<P extends BasePresenter, A extends BaseQuickAdapter> extends BaseCompatActivityStatus<P> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseView {
    //下拉刷新
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    //列表adapter
    protected A mAdapter;

    /**
     * 初始化view
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Calls super first so the status views exist before initData uses them; pull-to-refresh
        // starts disabled and is left for subclasses to enable.
        super.initView(savedInstanceState);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 初始化data
     */
    @Override
    protected void initData() {
        // Takes effect only if the subclass assigned mAdapter in initView, since initData runs
        // after it.
        if (mAdapter != null) {
            mAdapter.setEmptyView(user != null ? mLoadingView : mEmptyView);
        }
    }


    @Override
    protected void onEmptyViewClick(View view) {
        // Retry goes through the same onRefresh path as pull-to-refresh, then shows loading or
        // empty depending on login.
        if (refreshLayout != null) {
            onRefresh(refreshLayout);
        }
        if (mAdapter != null) {
            mAdapter.setEmptyView(user != null ? mLoadingView : mEmptyView);
        }
    }

    /**
     * onErrorViewClick
     * <p>
     * sendRequest
     *
     * @param view
     */
    @Override
    protected void onErrorViewClick(View view) {
        if (refreshLayout != null) {
            onRefresh(refreshLayout);
        }
        if (mAdapter != null) {
            mAdapter.setEmptyView(user != null ? mLoadingView : mEmptyView);
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // A failed next page marks only the footer as failed and keeps the items already shown.
        if (isLoadMore) {
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // Example: a refresh failing with 0 items stops the refresh, disables pull and shows
            // the failure view; with 5 items the list stays as it is.
            if (mAdapter != null && (mAdapter.getData() == null || mAdapter.getData().size() <= 0)) {
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(false);
                }
                mAdapter.setEmptyView(mErrorView);
                // Setting null data after the empty view makes the adapter redraw with the failure
                // layout.
                mAdapter.setNewData(null);
            }
        }
    }
}
