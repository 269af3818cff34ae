/*
 * Shows a two-column grid of videos with pull-to-refresh and paged loading. initData starts an
 * automatic refresh. onRefresh asks the presenter for a first page, and onLoadMoreRequested asks
 * for the next one. The presenter answers through showCurriculumShowMoreeListData or errorData
 * with the same isLoadMore flag, which decides whether the adapter's data is replaced or extended.
 * Tapping an item's container opens the player with that item's title and video URL.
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
import cn.zenmedor.edr_s.modules.home.growthchange.adapter.CurriculumShowMoreAdapter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.CurriculumShowMoreModel;
import cn.zenmedor.edr_s.modules.home.growthchange.presenter.CurriculumShowMorePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures.CurriculumShowMoreView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CurriculumShowMoreActivity extends BaseCompatActivity<CurriculumShowMorePresenter>
        implements CurriculumShowMoreView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    CurriculumShowMoreAdapter adapter;
    /**
     * Holds only the most recent page received, not everything shown; the adapter keeps the full
     * data.
     */
    List<CurriculumShowMoreModel> list;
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
        // The adapter starts with no data. The first page arrives through setNewData after the
        // automatic refresh.
        adapter = new CurriculumShowMoreAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped model is read by position from the adapter's current data, so position
            // must index into that list.
            CurriculumShowMoreModel curriculumShowMoreModel = (CurriculumShowMoreModel) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.container:
                    VideoEntity entity = new VideoEntity(curriculumShowMoreModel.title, curriculumShowMoreModel.video_url);
                    startActivity(new Intent(CurriculumShowMoreActivity.this, BasePlayerActivity.class).putExtra("video", entity));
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
        // The refresh spinner stops for either kind of failure. Only a failed load-more marks the
        // footer as failed, so the user can retry it.
        refreshLayout.finishRefresh();
        if (isLoadMore) adapter.loadMoreFail();
    }

    @Override
    public void showCurriculumShowMoreeListData(List<CurriculumShowMoreModel> growthChangeDataModelList, boolean isLoadMore) {
        list = growthChangeDataModelList;
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            // loadMoreComplete resets the footer before new items are appended, so a later scroll
            // can request the next page.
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
            // A fresh load replaces the adapter's data with this page.
            adapter.setNewData(growthChangeDataModelList);
        }
        // A null page, or one with fewer than 20 items such as 12, is taken as the last page, so
        // no further load is requested. A page of exactly 20 leaves paging open.
        if (growthChangeDataModelList == null || growthChangeDataModelList.size() < 20) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // true marks this as a next-page request, so the answer is appended.
        mPresenter.getGrowthChangeDataListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false asks for the first page again, and the answer replaces the grid.
        mPresenter.getGrowthChangeDataListData(false);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is handled here, and it acts like the system back action.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
