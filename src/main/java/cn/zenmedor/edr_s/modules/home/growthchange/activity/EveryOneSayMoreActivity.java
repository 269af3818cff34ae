/*
 * Shows a two-column grid of video items with pull-to-refresh and paged loading. An automatic
 * refresh in initData leads to onRefresh, which asks the presenter for the first page, while
 * scrolling to the end leads to onLoadMoreRequested for the next page. Results come back through
 * showEveryOneSayMoreListData or errorData carrying the same isLoadMore flag, which chooses
 * between replacing and extending the adapter's data. Tapping an item's container starts the
 * player with that item's title and video URL.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.growthchange.adapter.EveryOneSayMoreAdapter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.EveryOneSayMoreModel;
import cn.zenmedor.edr_s.modules.home.growthchange.presenter.EveryOneSayMorePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures.EveryOneSayMoreView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class EveryOneSayMoreActivity extends BaseCompatActivity<EveryOneSayMorePresenter>
        implements EveryOneSayMoreView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    EveryOneSayMoreAdapter adapter;
    /**
     * Keeps only the last page delivered; the adapter holds the full accumulated data.
     */
    List<EveryOneSayMoreModel> list;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_every_one_say_more;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("沉浸式看画");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(), 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 20, true));
        // The adapter is created empty and gets its first page from setNewData once the automatic
        // refresh answers.
        adapter = new EveryOneSayMoreAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The model is fetched by position from the adapter's current data, so the position
            // must fall inside that list.
            EveryOneSayMoreModel everyOneSayMoreModel = (EveryOneSayMoreModel) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.container:
                    VideoEntity entity = new VideoEntity(everyOneSayMoreModel.title, everyOneSayMoreModel.video_url);
                    startActivity(new Intent(EveryOneSayMoreActivity.this, BasePlayerActivity.class).putExtra("video", entity));
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // The spinner stops on any failure. Only a failed next-page load marks the footer as
        // failed so it can be retried.
        refreshLayout.finishRefresh();
        if (isLoadMore) adapter.loadMoreFail();
    }

    @Override
    public void showEveryOneSayMoreListData(List<EveryOneSayMoreModel> growthChangeDataModelList, boolean isLoadMore) {
        list = growthChangeDataModelList;
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            // The footer is reset before items are appended, so another scroll to the end can ask
            // for more.
            adapter.loadMoreComplete();
            if (growthChangeDataModelList != null && growthChangeDataModelList.size() > 0) {
                adapter.addData(growthChangeDataModelList);
            }
        } else {
            if (growthChangeDataModelList != null && growthChangeDataModelList.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                // An empty or null first page keeps pull to refresh on, so pulling can retry
                // it.
                refreshLayout.setEnabled(true);
            }
            // For a fresh load, this page replaces whatever the adapter showed.
            adapter.setNewData(growthChangeDataModelList);
        }
        // Fewer than 20 items, for example 7, or a null page, ends paging so no more loads are
        // requested. Exactly 20 items keeps paging open.
        if (growthChangeDataModelList == null || growthChangeDataModelList.size() < 20) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // true asks for the following page, whose items are appended.
        mPresenter.getGrowthChangeDataListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false reloads from the first page, which then replaces the grid.
        mPresenter.getGrowthChangeDataListData(false);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The back icon is the only click handled, and it behaves like the system back action.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
