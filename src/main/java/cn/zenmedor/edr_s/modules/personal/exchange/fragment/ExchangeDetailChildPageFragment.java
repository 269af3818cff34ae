/*
 * Shows one page of the star log, filtered by the "type" argument. Both pull-to-refresh and the
 * adapter's load-more hook call ExchangePresenter.getExchangeListData with the current user's id.
 * The presenter answers through showExchangeListData or errorData. A refresh replaces the list, a
 * load-more appends to it, and a page shorter than 20 entries ends load-more. autoRefresh is
 * triggered only after the presenter has been created, so the first onRefresh has a presenter to
 * call.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.personal.exchange.adapter.ExchangeDetailAdapter;
import cn.zenmedor.edr_s.modules.personal.exchange.model.ExchangeDetailsModel;
import cn.zenmedor.edr_s.modules.personal.exchange.presenter.ExchangePresenter;
import cn.zenmedor.edr_s.modules.personal.exchange.view.ExchangeView;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ExchangeDetailChildPageFragment extends BaseFragmentLazy<ExchangePresenter> implements ExchangeView,
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    ExchangeDetailAdapter exchangeDetailAdapter;
    /**
     * Read from the "type" argument and sent as start_type; it stays null when the fragment has no
     * arguments.
     */
    String type;
    /**
     * Holds only the most recent page received, not the accumulated list the adapter shows.
     */
    List<ExchangeDetailsModel> exchangeDetailsModelsList;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        // The adapter starts empty; the first successful refresh fills it through setNewData.
        exchangeDetailAdapter = new ExchangeDetailAdapter(null);
        exchangeDetailAdapter.bindToRecyclerView(recyclerView);
        exchangeDetailAdapter.setOnLoadMoreListener(this, recyclerView);
        exchangeDetailAdapter.setLoadMoreView(new AppLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_detail_child;
    }

    @Override
    protected void initData() {
        mPresenter = new ExchangePresenter(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Fires onRefresh, which requests page 1, after the presenter and type are set.
        refreshLayout.autoRefresh();
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no user, the refresh indicator is closed at once instead of waiting for a response
        // that will never come; load-more simply sends nothing.
        if (user != null)
            mPresenter.getExchangeListData(user.user_id+ "",type, false);
        else refreshLayout.finishRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // The refresh indicator is closed on every failure, and a failed load-more is also
        // reported to the adapter's footer.
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        if (isLoadMore) exchangeDetailAdapter.loadMoreFail();
    }
    @Override
    public void onLoadMoreRequested() {
        if (user != null)
            mPresenter.getExchangeListData(user.user_id+ "", type, true);
    }
    @Override
    public void showExchangeListData(List<ExchangeDetailsModel> data, boolean isLoadMore) {
        exchangeDetailsModelsList = data;
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            exchangeDetailAdapter.loadMoreComplete();
            if (data != null && data.size() > 0) {
                exchangeDetailAdapter.addData(data);
            }
        } else {
            // Pull-to-refresh stays enabled even when the first page comes back empty or null.
            if (data != null && data.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // Replaces the whole list with the first page; a null page empties it.
            exchangeDetailAdapter.setNewData(data);
        }
        // 20 is the page size the presenter requests, so a shorter or null page means nothing is
        // left: 13 items end load-more, while a full 20 keeps it open so the next request asks for
        // the following page.
        if (data == null || data.size() < 20) {
            exchangeDetailAdapter.loadMoreEnd();
        }
    }

}
