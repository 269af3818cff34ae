/*
 * Multi-item list adapter base that installs a simple load-more footer at construction and adds
 * helpers to put the list into a loading or failed state, to route taps on the empty view to a
 * listener, and to decide whether another page should be fetched. updateStatusView acts only once
 * the adapter is attached to a RecyclerView. The click handler it installs reads the listener
 * field at tap time, so setOnStatusViewClickListener may be called before or after it. Status
 * values and the listener type come from BaseAppQuickAdapter.
 */
package cn.zenmedor.edr_s.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.List;

/**
 * 基础adapter
 * 1,新增updateStatusView 方法，快速更新列表当前显示状态
 * 2,设置loadMoreView
 */
public abstract class BaseAppMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    //加载更多状态
    protected LoadMoreView loadMoreView;

    private BaseAppQuickAdapter.OnStatusViewClickListener onStatusViewClickListener;


    public BaseAppMultiItemQuickAdapter(List<T> data) {
        super(data);
        // Kept in a protected field so subclasses can reach the same footer instance that was
        // handed to setLoadMoreView.
        loadMoreView = new SimpleLoadMoreView();
        setLoadMoreView(loadMoreView);
    }

    /**
     * 更新当前显示状态
     *
     * @param status
     */
    public void updateStatusView(BaseAppQuickAdapter.ViewStatus status) {
        // Before attachment there is no RecyclerView to host an empty view, so the call is dropped
        // rather than deferred.
        if (getRecyclerView() == null) {
            return;
        }
        //根据view 的显示状态设置当前显示
        switch (status) {
            case LOADING:
                // Clearing the data lets the library show whatever empty view is already set;
                // EMPTY leaves the data as it is.
                setNewData(null);
                break;
            case LOAD_FAILED:
                setNewData(null);
                break;
        }
        //添加view onClick事件
        if (getEmptyView() != null) {
            // The lambda captures this call's status, so a tap reports the most recent status;
            // each call replaces the previous click handler.
            getEmptyView().setOnClickListener(
                    view -> {
                        if (onStatusViewClickListener != null) {
                            onStatusViewClickListener.onStatusViewClick(status);
                        }
                    });
        }
    }

    public void setOnStatusViewClickListener(BaseAppQuickAdapter.OnStatusViewClickListener onStatusViewClickListener) {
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
     * Example: with zero items getLastItem gives null, so the footer is marked complete and then
     * ended, and false is returned; with items, true is returned and the footer is untouched.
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

    public interface OnStatusViewClickListener {
        void onStatusViewClick(BaseAppQuickAdapter.ViewStatus viewStatus);
    }
}
