/*
 * Lists UserHomework items and opens the detail screen for the item tapped. initData starts a
 * refresh, and onRefresh asks the presenter for the data. The presenter answers through
 * showHomeworkList, which stops the spinner and replaces the list, or through errorData. A tapped
 * item is passed to HomeworkDetailActivity as the "userHomework" extra, which that screen reads
 * when it starts.
 */
package cn.zenmedor.edr_s.modules.course.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.homework.adapter.HomeworkListAdapter;
import cn.zenmedor.edr_s.modules.course.homework.entity.UserHomework;
import cn.zenmedor.edr_s.modules.course.homework.presenter.HomeworkListPresenter;
import cn.zenmedor.edr_s.modules.course.homework.viewfeatures.HomeworkListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeworkListActivity extends BaseCompatActivity<HomeworkListPresenter> implements HomeworkListView, OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    HomeworkListAdapter homeworkListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created empty; showHomeworkList supplies the data.
        recyclerView.setAdapter(homeworkListAdapter = new HomeworkListAdapter(null));
        homeworkListAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserHomework userHomework = homeworkListAdapter.getItem(position);
            if (userHomework == null) {
                return;
            }
            // The extra key must match the one HomeworkDetailActivity.initData reads, or the
            // detail screen gets null and loads nothing.
            startActivity(new Intent(HomeworkListActivity.this, HomeworkDetailActivity.class)
                    .putExtra("userHomework", userHomework));
        });
    }

    @Override
    protected void initData() {
        // autoRefresh shows the header and calls onRefresh, so the first load and later pulls take
        // the same path.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull reloads the whole list; there is no paging here.
        mPresenter.getHomeworkData();
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_back) {
            onBackPressed();
        }
    }

    @Override
    public void errorData(boolean refresh) {
        super.errorData(refresh);
        // The spinner is stopped here only when refresh is false; a null refreshLayout is skipped.
        if (!refresh && refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showHomeworkList(List<UserHomework> userHomeworks) {
        refreshLayout.finishRefresh();
        homeworkListAdapter.setNewData(userHomeworks);
    }

}
