/*
 * A paged list of news items. The first load and pull-to-refresh call the presenter with false;
 * scrolling to the end calls it with true. showList then replaces or appends rows. A null page, or
 * a page of fewer than 20 rows, ends paging. Errors stop the refresh spinner and mark a failed
 * load-more. Tapping a row opens WebUrlActivity with the row's url and a WebEntity built from its
 * title, plate_name and subscribe.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.main.adapter.ListNewsAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.presenter.NewsListPresenter;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.NewsListView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paged news list; the title comes from the "title" extra. A row opens its url.
 */
public class NewsListActivity extends BaseCompatActivity<NewsListPresenter> implements NewsListView, BaseQuickAdapter.RequestLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    ListNewsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        refreshLayout = findViewById(R.id.refresh_layout);
        // false marks a refresh, whose result replaces the rows in showList.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.getNewsList(false));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListNewsAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        // Reaching the end of recyclerView triggers onLoadMoreRequested; AppLoadMoreView draws the
        // footer state.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeModuleEntity item = adapter.getItem(position);
            startActivity(new Intent(this, WebUrlActivity.class).putExtra("url", item.url)
                    .putExtra("webEntity", new WebEntity(item.title, item.plate_name, item.subscribe)));
        });
    }

    @Override
    protected void initData() {
        // autoRefresh shows the spinner and fires the refresh listener, so the first page loads
        // the same way as a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getNewsList(true);
    }

    @Override
    public void showList(boolean isLoadMore, List<HomeModuleEntity> list) {
        // Called for both kinds of result, so the refresh spinner is stopped after a load-more
        // reply as well.
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            adapter.loadMoreComplete();
            // A null page adds nothing; the check below then ends paging.
            if (list != null) adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        // Example: 20 rows keep paging on, while 19 rows or a null list mark the end, so scrolling
        // further sends no more requests. The threshold matches a page size of 20.
        if (list == null || list.size() < 20) adapter.loadMoreEnd();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // Runs the base error handling before the list-specific cleanup.
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        // Only a failed load-more changes the adapter; a failed refresh keeps the old rows.
        if (isLoadMore) adapter.loadMoreFail();
    }
}
