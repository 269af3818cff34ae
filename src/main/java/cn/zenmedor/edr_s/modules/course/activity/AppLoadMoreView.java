/*
 * Supplies BaseQuickAdapter's load-more footer from a single layout whose child ids mark the
 * loading, failed and finished states; the adapter shows whichever one matches its current
 * load-more status.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.zenmedor.edr_s.R;

/**
 * 列表加载更多的底部: loading, failed (tap to retry) and end views of view_app_load_more.
 */
public class AppLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_app_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.app_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.app_load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.app_load_more_load_end_view;
    }
}
