/*
 * Adds three status views (loading, empty and failed) built in initView, for list adapters to show
 * in place of data. Clicks on the empty and failed views go to abstract handlers that subclasses
 * implement.
 */
package cn.zenmedor.edr_s.base;

import android.view.View;

import cn.zenmedor.edr_s.R;

/**
 * 懒加载 Fragment 基类
 */

public abstract class BaseFragmentLazyStatus<P extends BasePresenter> extends BaseFragmentLazy<P> {

    protected View mLoadingView, mEmptyView, mErrorView;

    @Override
    protected void initView() {
        // Each view is inflated without a parent, so it can later be handed to an adapter as its
        // empty view.
        mLoadingView = View.inflate(getContext(), R.layout.layout_task_loading, null);
        mEmptyView = View.inflate(getContext(), R.layout.layout_status_empty, null);
        mEmptyView.setOnClickListener(view -> onEmptyViewClick(view));
        mErrorView = View.inflate(getContext(), R.layout.layout_status_failed, null);
        mErrorView.setOnClickListener(view -> onErrorViewClick(view));
    }

    protected abstract void onErrorViewClick(View view);

    protected abstract void onEmptyViewClick(View view);

}
