/*
 * Shows one paged list of course-session records for the type passed in its arguments, with
 * pull-to-refresh and load-more. initData creates the presenter, reads type and starts an
 * automatic refresh, which calls onRefresh. onRefresh and onLoadMoreRequested ask the presenter
 * for data with next set to false or true. Results come back through showCourseDetailData, which
 * sets the sign prefix, replaces or appends rows and ends load-more on a short page, while
 * errorData stops the spinners.
 */
package cn.zenmedor.edr_s.modules.personal.course.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.personal.course.adapter.CourseDetailAdapter;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseDetailModel;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseModel;
import cn.zenmedor.edr_s.modules.personal.course.presenter.CoursePresenter;
import cn.zenmedor.edr_s.modules.personal.course.view.CourseView;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CourseDetailChildPageFragment extends BaseFragmentLazy<CoursePresenter> implements CourseView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    CourseDetailAdapter courseDetailAdapter;
    /**
     * Holds only the most recently delivered page, not the whole list.
     */
    List<CourseDetailModel> coursedetailModelList;
    String type;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        // The adapter starts empty, and rows arrive through setNewData or addData.
        courseDetailAdapter = new CourseDetailAdapter(null);
        courseDetailAdapter.bindToRecyclerView(recyclerView);
        // Load-more fires when the list reaches its last row.
        courseDetailAdapter.setOnLoadMoreListener(this, recyclerView);
        courseDetailAdapter.setLoadMoreView(new AppLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh below, because onRefresh calls it.
        mPresenter = new CoursePresenter(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // autoRefresh triggers onRefresh, which loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail_child;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When user is null, nothing is requested and the refresh spinner is stopped at once.
        if (user != null) {
            mPresenter.getCourseDetailData(user.user_id + "", type, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void errorData(boolean next) {
        super.errorData(next);
        refreshLayout.finishRefresh();
        // A failed next-page request marks the load-more footer as failed so the user can retry
        // it.
        if (next) courseDetailAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        if (user != null) {
            mPresenter.getCourseDetailData(user.user_id + "", type, true);
        }
    }

    @Override
    public void showCourseDetailData(List<CourseDetailModel> coursedetailModelList, boolean next) {
        this.coursedetailModelList = coursedetailModelList;
        refreshLayout.finishRefresh();
        // Consumption entries ("3") are shown as deductions, the others as additions
        if("3".equals(type)){
            courseDetailAdapter.setSort("-");
        }else{
            courseDetailAdapter.setSort("+");
        }
        // A next page is appended after the footer is reset, and an empty page adds nothing.
        if (next) {
            courseDetailAdapter.loadMoreComplete();
            if (this.coursedetailModelList != null && this.coursedetailModelList.size() > 0) {
                courseDetailAdapter.addData(coursedetailModelList);
            }
        } else {
            // On a first-page load, pull-to-refresh stays enabled even when the list is empty.
            if (coursedetailModelList != null && coursedetailModelList.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            courseDetailAdapter.setNewData(coursedetailModelList);
        }
        // Pages are taken to hold 20 rows: 12 rows means there is no further page and the footer
        // shows the end, while exactly 20 leaves load-more active for another request.
        if (coursedetailModelList == null || coursedetailModelList.size() < 20) {
            courseDetailAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCourseListData(List<CourseModel> courseList, boolean next) {

    }
}
