/*
 * Activity base that inflates three parentless status views (loading, empty and failure) in
 * initView and routes taps on the empty and failure views to abstract handlers. Because nothing
 * attaches them, a subclass or list adapter decides where each one appears.
 */
package cn.zenmedor.edr_s.base;

import android.os.Bundle;
import android.view.View;

import cn.zenmedor.edr_s.R;

/**
 * activity基类(基于androidx)
 * 1,为了统一非列表空数据状态提示和错误提示
 * 2,为了简化onClick事件
 */
public abstract class BaseCompatActivityStatus<P extends BasePresenter> extends BaseCompatActivity<P> {
    //空数据提示view
    protected View mEmptyView;
    //加载错误提示view
    protected View mErrorView;
    //加载view
    protected View mLoadingView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null parent lets each view later be handed to an adapter as its empty view.
        mLoadingView = View.inflate(BaseCompatActivityStatus.this, R.layout.layout_task_loading, null);
        mEmptyView = View.inflate(BaseCompatActivityStatus.this, R.layout.layout_status_empty, null);
        mEmptyView.setOnClickListener(view -> onEmptyViewClick(view));
        mErrorView = View.inflate(BaseCompatActivityStatus.this, R.layout.layout_status_failed, null);
        mErrorView.setOnClickListener(view -> onErrorViewClick(view));
    }

    /**
     * EmptyView点击方法
     *
     * @param view
     */
    protected abstract void onEmptyViewClick(View view);

    /**
     * onErrorViewClick
     *
     * @param view
     */
    protected abstract void onErrorViewClick(View view);
}
