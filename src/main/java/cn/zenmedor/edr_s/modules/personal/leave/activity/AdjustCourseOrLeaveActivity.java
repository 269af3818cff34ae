/*
 * Lists the student's selectable lessons as one flat list and lets the user pick one to take leave
 * or to move. initData creates the presenter and starts a refresh, whose callback asks for the
 * days; showAdjustDate flattens their selectable slots into the adapter. Tapping a row keeps at
 * most one row checked. The leave button confirms and calls the presenter, and the adjust button
 * opens AdjustCourseActivity with the lesson ids. Returning to the screen reloads the list.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.leave.adapter.CourseDateAdapter;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;
import cn.zenmedor.edr_s.modules.personal.leave.presenter.AdjustCourseOrLeavePresenter;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustCourseOrLeaveView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 调课
 */

public class AdjustCourseOrLeaveActivity extends BaseCompatActivity<AdjustCourseOrLeavePresenter> implements AdjustCourseOrLeaveView, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title_end)
    TextView tbTitleEnd;//申请记录
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Holds the flattened slot list; the checked flags of its items are the only record of the
     * current selection.
     */
    private CourseDateAdapter courseDateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_course_or_leave;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的课表");
        tbTitleEnd.setText("申请记录");

        // Pulling down calls onRefresh, which reloads from the presenter.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        courseDateAdapter = new CourseDateAdapter(null);
        recyclerView.setAdapter(courseDateAdapter);
        courseDateAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter is assigned here before autoRefresh, because the refresh callback uses it.
        mPresenter = new AdjustCourseOrLeavePresenter(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getAdjustDate();
    }

    @Override
    public void errorData(boolean showToast) {
        super.errorData(showToast);
        // Stops both the loading dialog and the pull-refresh spinner, so neither stays up after a
        // failed request.
        hideAppLoadingDialog();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showAdjustDate(List<AdjustDate> data) {
        refreshLayout.finishRefresh();
        // With null data, the previous list is left as it is.
        if (data == null) return;
        List<AdjustDate.TimeBean> timeList = new ArrayList<>();
        for (AdjustDate datum : data) {
            List<AdjustDate.TimeBean> time = datum.time;
            if (time != null && time.size() > 0) {
                for (AdjustDate.TimeBean timeBean : time) {
                    // Only slots flagged is_select are kept, each labelled with its day's week.
                    // Example: two days with slots [yes, no, no] and [yes, yes] give a list of
                    // three rows.
                    if (timeBean.is_select) {
                        timeBean.week = datum.week;
                        timeList.add(timeBean);
                    }
                }
            }
        }
        courseDateAdapter.setNewData(timeList);
    }

    @Override
    public void askForLeaveSuccess(String msg) {
        message(msg);
        hideAppLoadingDialog();
        // Reloads so the list reflects the leave just taken.
        mPresenter.getAdjustDate();
    }

    @OnClick({R.id.ib_back, R.id.tb_title_end, R.id.tb_adjust_course, R.id.tb_ask_for_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_title_end:
                // Opening the record screen or AdjustCourseActivity moves this screen to the
                // background, and onRestart reloads the list on return.
                startActivity(new Intent(this, AdjustRecordActivity.class));
                break;
            case R.id.tb_ask_for_leave:
                askForLeave();
                break;
            case R.id.tb_adjust_course:
                adjustCourse();
                break;
        }
    }

    private void askForLeave() {
        AdjustDate.TimeBean checkItem = null;
        // onItemClick keeps at most one row checked, so the first checked row is the selection.
        for (AdjustDate.TimeBean timeBean : courseDateAdapter.getData()) {
            if (timeBean.checked) {
                checkItem = timeBean;
                break;
            }
        }
        if (checkItem == null) {
            message("请选择要请假的课程");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否对该选中课程请假");
            AdjustDate.TimeBean finalCheckItem = checkItem;
            builder.setPositiveButton("确定", (dialog, which) -> {
                showAppLoadingDialog(false);
                // Only the lesson's student_teacher_id is sent.
                mPresenter.askForLeave(String.valueOf(finalCheckItem.student_teacher_id));
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    private void adjustCourse() {
        AdjustDate.TimeBean checkItem = null;
        for (AdjustDate.TimeBean timeBean : courseDateAdapter.getData()) {
            if (timeBean.checked) {
                checkItem = timeBean;
                break;
            }
        }
        if (checkItem == null) {
            message("请选择要调课的课程");
        } else {
            // Lessons of class type 兴趣课程 are refused; any other type opens the adjust screen.
            if ("兴趣课程".equals(checkItem.class_type)) {
                message("仅支持正式调课");
            } else {
                Intent intent = new Intent(this, AdjustCourseActivity.class);
                intent.putExtra("student_teacher_id", checkItem.student_teacher_id);
                intent.putExtra("teacher_time_interval_id", checkItem.teacher_time_interval_id);
                // AdjustCourseActivity hands is_teacher_class on to its presenter; no "data" extra
                // is set here, so that screen shows its 我要调课 title.
                intent.putExtra("is_teacher_class", "2");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AdjustDate.TimeBean timeBean = courseDateAdapter.getItem(position);
        List<AdjustDate.TimeBean> data = courseDateAdapter.getData();
        // All other rows are unchecked first, then the tapped row toggles, so tapping the checked
        // row again leaves none checked. Example: with row 1 checked, tapping row 3 leaves only
        // row 3 checked; tapping row 3 again leaves none.
        for (AdjustDate.TimeBean datum : data) {
            if (datum != timeBean) {
                datum.checked = false;
            }
        }
        if (timeBean == null) return;
        timeBean.checked = !timeBean.checked;
        courseDateAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back, for example from AdjustCourseActivity, so moved lessons
        // show up; this request does not start the refresh layout's spinner.
        mPresenter.getAdjustDate();
    }
}
