/*
 * Shows a refreshable course list: a preview list above a paged lesson list, both filled by one
 * presenter call whose loadMore flag chooses between replacing and appending. Pull-to-refresh and
 * the first load request fresh data, and scrolling to the end requests more. Preview and lesson
 * taps pass their values to the next screen through PreUtils; the evaluation tap uses intent
 * extras.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.adapter.CourseHeraldListAdapter;
import cn.zenmedor.edr_s.modules.course.adapter.CourseListAdapter;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.StudentCourseEvaluationActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;
import cn.zenmedor.edr_s.modules.course.entity.CourseHeraldEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.modules.course.entity.CourseNoticeModel;
import cn.zenmedor.edr_s.modules.course.presenter.CourseDataPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseDataView;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.NestedRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Course list: the previews (heralds) above the lessons, paged 20 at a time. A preview opens
 * CourseNoticeActivity, a lesson its playback contents, its evaluation button the evaluation.
 */
public class CourseListActivity extends BaseCompatActivity<CourseDataPresenter> implements CourseDataView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    TextView tvTitle;
    ImageView ivBack;
    NestedRecyclerView recyclerView;
    NestedRecyclerView recyclerView_herald;
    SmartRefreshLayout refreshLayout;

    CourseListAdapter courseListAdapter;
    CourseHeraldListAdapter courseHeraldListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("课程列表");
        refreshLayout.setOnRefreshListener(this);
        recyclerView_herald.setLayoutManager(new LinearLayoutManager(this));
        courseHeraldListAdapter = new CourseHeraldListAdapter(null);
        courseHeraldListAdapter.bindToRecyclerView(recyclerView_herald);
        // The preview's title and id are saved under fixed keys before CourseNoticeActivity
        // starts, since that activity is started with no extras.
        courseHeraldListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseListModel.DataDTO.HeraldDTO herald = courseHeraldListAdapter.getItem(position);
            if (herald == null) return;
            PreUtils.putString(getApplicationContext(), "title", herald.getTitle());
            PreUtils.putString(getApplicationContext(), "curriculum_herald_id", "" + herald.getCurriculumHeraldId());
            startActivity(new Intent(this, CourseNoticeActivity.class));
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        courseListAdapter = new CourseListAdapter(null);
        courseListAdapter.bindToRecyclerView(recyclerView);
        courseListAdapter.setOnLoadMoreListener(this, recyclerView);
        // One listener serves two child views, told apart by view id; taps on any other child id
        // are ignored.
        courseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseListModel.DataDTO.ListDTO item = courseListAdapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.ll_content) {
                // PlayBackContentActivity is started without extras, so the lesson's id, time
                // range and type go through PreUtils under fixed keys, overwriting the previous
                // lesson's values.
                PreUtils.putString(getApplicationContext(), "curriculum_id", "" + item.getCurriculumId());
                PreUtils.putString(getApplicationContext(), "StartTimeIntervalData", item.getStartTimeIntervalData());
                PreUtils.putString(getApplicationContext(), "EndTimeIntervalData", item.getEndTimeIntervalData());
                PreUtils.putString(getApplicationContext(), "type", item.getType());
                startActivity(new Intent(this, PlayBackContentActivity.class));
            } else if (view.getId() == R.id.tb_evaluation) {
                // Unlike the lesson tap, the evaluation screen receives the name and id as intent
                // extras.
                startActivity(new Intent(this, StudentCourseEvaluationActivity.class)
                        .putExtra("curriculumName", item.getCurriculumName())
                        .putExtra("curriculum_id", (int) item.getCurriculumId()));
            }
        });
    }

    @Override
    protected void initData() {
        // The first load goes through the same path as pull-to-refresh.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCourseListData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getCourseListData(true);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // A failed load-more switches the footer to its failed state, which can be tapped to
        // retry; a failed refresh only stops the spinner.
        super.errorData(isLoadMore);
        if (isLoadMore) {
            courseListAdapter.loadMoreFail();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showCourseListData(boolean loadMore, CourseListModel model) {
        // The refresh spinner is stopped on every result, load-more results included.
        refreshLayout.finishRefresh();
        CourseListModel.DataDTO data = model.getData();
        List<CourseListModel.DataDTO.ListDTO> list = data == null ? null : data.getList();
        // Load more only appends, leaving sort, count and previews as the last refresh set them.
        if (loadMore) {
            courseListAdapter.loadMoreComplete();
            if (list != null && list.size() > 0) {
                courseListAdapter.addData(list);
            }
        } else {
            // An empty sort defaults to 1 and an empty count to 0; otherwise the strings are
            // parsed as integers, so "3" sets sort to 3.
            courseListAdapter.setSort(data == null || TextUtils.isEmpty(data.getSort()) ? 1 : Integer.parseInt(data.getSort()));
            courseListAdapter.setCount(data == null || TextUtils.isEmpty(data.getCount()) ? 0 : Integer.parseInt(data.getCount()));
            // A null list clears the lessons, because BaseQuickAdapter treats null as an empty
            // list.
            courseListAdapter.setNewData(list);
            courseHeraldListAdapter.setNewData(data == null ? null : data.getHerald());
        }
        // A page shorter than 20 items means there are no more pages: 20 items keep load more on,
        // while 12 items or none end it, even after a refresh.
        if (list == null || list.size() < 20) {
            courseListAdapter.loadMoreEnd();
        }
    }

    /**
     * This screen does not use these callbacks, so they are left empty.
     */
    @Override
    public void showCourseNoticeData(CourseNoticeModel data) {
    }

    @Override
    public void showCourseItemListData(boolean refresh, List<CourseHomeEntity> data, List<CourseHeraldEntity> courseHeraldList, String courseName, String courseYear) {
    }

    @Override
    public void showCourseContentFileData(boolean refresh, CourseContentFile news) {
    }
}
