/*
 * Shows a paged list of works: the first automatic refresh or a pull asks the presenter for the
 * first page, and scrolling to the end asks for the next one, both with the tag read from the
 * intent. Answers come back through showList or errorData. Both stop the refresh spinner and drive
 * the adapter's load-more footer. The adapter and the refresh layout are the only shared state,
 * and both are set up once in initView.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.main.adapter.WorkListAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.presenter.WorkListPresenter;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.WorkListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Students' works in two waterfall columns, all of them or those of the tag in the "id" extra.
 * A work opens its details.
 */
public class WorkListActivity extends BaseCompatActivity<WorkListPresenter> implements WorkListView, BaseQuickAdapter.RequestLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    WorkListAdapter adapter;
    int workTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no "id" extra the tag is 0.
        workTag = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        refreshLayout = findViewById(R.id.refresh_layout);
        // false marks a fresh first page, as opposed to the true sent from onLoadMoreRequested.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.getWorkList(false, workTag));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new WorkListAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemClickListener((a, view, position) -> startActivity(
                new Intent(this, WorkDetailsActivity.class).putExtra("id", adapter.getItem(position).cid)));
    }

    @Override
    protected void initData() {
        // Starts the spinner and fires the refresh listener set in initView, which loads the first
        // page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getWorkList(true, workTag);
    }

    @Override
    public void showList(boolean isLoadMore, List<HomeModuleEntity> list) {
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            adapter.loadMoreComplete();
            if (list != null) adapter.addData(list);
        } else {
            // A refresh replaces every row and drops pages loaded before it.
            adapter.setNewData(list);
        }
        // A page shorter than 20 rows is taken as the last one. For example, 12 rows shows the end
        // footer and stops further load-more requests, while exactly 20 keeps them coming.
        if (list == null || list.size() < 20) adapter.loadMoreEnd();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        // On a failed refresh the rows already shown stay, and only a failed page puts the footer
        // into its failed state.
        if (isLoadMore) adapter.loadMoreFail();
    }
}
