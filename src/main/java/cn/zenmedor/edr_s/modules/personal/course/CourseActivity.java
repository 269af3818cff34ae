/*
 * Shows the signed-in user's courses as a paged list with pull-to-refresh. initData starts a
 * refresh, which requests the first page through onRefresh; scrolling to the end requests further
 * pages through onLoadMoreRequested. Both requests go to CoursePresenter with the user id. The
 * presenter answers with showCourseListData, which replaces the list for a first page and appends
 * for later pages, or with errorData. Each reply stops the refresh spinner. A page shorter than 20
 * items switches loading off. With no user, refresh just stops and load-more does nothing.
 */
package cn.zenmedor.edr_s.modules.personal.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.personal.course.adapter.PersonSettingCourseAdapter;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseDetailModel;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseModel;
import cn.zenmedor.edr_s.modules.personal.course.presenter.CoursePresenter;
import cn.zenmedor.edr_s.modules.personal.course.view.CourseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人设置 已上课程
 */
public class CourseActivity extends BaseCompatActivity<CoursePresenter> implements CourseView,OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView with no data. Its contents come only from showCourseListData, which
     * replaces them on refresh and appends on load-more.
     */
    PersonSettingCourseAdapter personSettingCourseAdapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_person_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("已上课程");
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        personSettingCourseAdapter = new PersonSettingCourseAdapter(null);
        personSettingCourseAdapter.bindToRecyclerView(recyclerView);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its last item.
        personSettingCourseAdapter.setOnLoadMoreListener(this, recyclerView);
        personSettingCourseAdapter.setOnItemClickListener(this);
        personSettingCourseAdapter.setLoadMoreView(new AppLoadMoreView());
        personSettingCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){

                }
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh animates the header and fires onRefresh, so the first page loads through the
        // same path as a manual pull.
        refreshLayout.autoRefresh();
    }


    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // The spinner is stopped on any failure; loadMoreFail applies only when the failed call
        // was a page fetch, marking the footer as failed.
        refreshLayout.finishRefresh();
        if (isLoadMore) personSettingCourseAdapter.loadMoreFail();
    }

    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a user there is nothing to request, so the spinner is stopped here or it would
        // keep turning.
        if (user != null) {
            // Concatenating with an empty string turns the id into the String the presenter
            // expects.
            mPresenter.getCourseListData("" + user.user_id, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (user != null) {
            mPresenter.getCourseListData("" + user.user_id, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void showCourseDetailData(List<CourseDetailModel> detailModels, boolean loadMore) {

    }

    @Override
    public void showCourseListData(List<CourseModel> courseModels, boolean loadMore) {
        // Runs for both refresh and load-more replies, since a load-more reply can arrive while a
        // refresh is still showing.
        refreshLayout.finishRefresh();
        if (loadMore) {
            // Load-more is reset before appending, so an empty page still clears the footer's
            // loading state.
            personSettingCourseAdapter.loadMoreComplete();
            if (courseModels != null && courseModels.size() > 0) {
                personSettingCourseAdapter.addData(courseModels);
            }
        } else {
            if (courseModels != null && courseModels.size() > 0) {
                // Pull-to-refresh stays on after every first page, including an empty or null one,
                // so the list can always be reloaded.
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // Replaces the whole list, so a refresh discards pages loaded earlier.
            personSettingCourseAdapter.setNewData(courseModels);
        }
        // a page shorter than 20 items means there is nothing more to load
        if (courseModels == null || courseModels.size() < 20) {
            // Example: a page of 7 ends paging here. A final page of exactly 20 keeps paging on,
            // so the next request returns an empty or null page, and that page ends it.
            personSettingCourseAdapter.loadMoreEnd();
        }
    }
}
