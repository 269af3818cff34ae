/*
 * Single-layout list adapter base that offers the same load-more footer and status helpers as the
 * multi-item variant, plus bundled empty and failure layouts. The one-argument updateStatusView
 * picks a bundled layout for each status. The two-argument form lets callers supply their own
 * layout for loading or failure. Both forms clear the data where needed, then attach a click
 * handler to whatever empty view ends up set, and that handler forwards the status to the
 * registered OnStatusViewClickListener.
 */
package cn.zenmedor.edr_s.base;

import cn.zenmedor.edr_s.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.List;

/**
 * 基础adapter
 * 1,新增updateStatusView 方法，快速更新列表当前显示状态
 * 2,设置loadMoreView
 */
public abstract class BaseAppQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    //加载更多状态
    protected LoadMoreView loadMoreView;

    private OnStatusViewClickListener onStatusViewClickListener;

    public BaseAppQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        loadMoreView = new SimpleLoadMoreView();
        setLoadMoreView(loadMoreView);
    }

    /**
     * 为内容为空时自定义EmptyView
     *
     * @param status
     */
    public void updateStatusView(ViewStatus status) {
        // No-op until the adapter is attached, because setEmptyView here inflates into the
        // RecyclerView as parent.
        if (getRecyclerView() == null) {
            return;
        }
        switch (status) {
            case LOADING:
                // LOADING only clears the data, so the library shows whichever empty view was set
                // before.
                setNewData(null);
                break;
            case EMPTY:
                // EMPTY keeps the current data; the empty layout appears only while the list has
                // no items.
                setEmptyView(R.layout.layout_status_empty, getRecyclerView());
                break;
            case LOAD_FAILED:
                setNewData(null);
                // Data is cleared first so the failure layout becomes visible at once.
                setEmptyView(R.layout.layout_status_failed, getRecyclerView());
                break;
        }
        //添加view onClick事件
        if (getEmptyView() != null) {
            // Attached after the switch so it lands on the newly set empty view; a tap reports the
            // status of the most recent call.
            getEmptyView().setOnClickListener(
                    view -> {
                        if (onStatusViewClickListener != null) {
                            onStatusViewClickListener.onStatusViewClick(status);
                        }
                    });
        }
    }

    /**
     * 传递layout布局自定义EmptyView
     *
     * @param status
     * @param layoutResId
     */
    public void updateStatusView(ViewStatus status, int layoutResId) {
        if (getRecyclerView() == null) {
            return;
        }
        switch (status) {
            case LOADING:
                setNewData(null);
                // Only LOADING and LOAD_FAILED swap the layout here; EMPTY changes nothing but
                // still rewires the click handler on the existing empty view.
                setEmptyView(layoutResId, getRecyclerView());
                break;
            case LOAD_FAILED:
                setNewData(null);
                setEmptyView(layoutResId, getRecyclerView());
                break;
        }
        //添加view onClick事件
        if (getEmptyView() != null) {
            getEmptyView().setOnClickListener(
                    view -> {
                        if (onStatusViewClickListener != null) {
                            onStatusViewClickListener.onStatusViewClick(status);
                        }
                    });
        }
    }

    public void setOnStatusViewClickListener(OnStatusViewClickListener onStatusViewClickListener) {
        this.onStatusViewClickListener = onStatusViewClickListener;
    }

    public T getLastItem() {
        List<T> list = getData();
        if (list != null && list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * Example: with three items the third is returned and the result is true; with none the footer
     * is marked complete and then ended so no further load-more fires, and false is returned.
     */
    public boolean needLoadMore() {
        T t = getLastItem();
        if (t == null) {
            loadMoreComplete();
            loadMoreEnd();
        }
        return t != null;
    }

    /**
     * 当前view显示状态
     */
    public enum ViewStatus {
        LOADING, EMPTY, LOAD_FAILED
    }

    /**
     * Implemented by screens to reload or retry when the user taps the status view.
     */
    public interface OnStatusViewClickListener {
        void onStatusViewClick(ViewStatus viewStatus);
    }
}
