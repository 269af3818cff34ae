/*
 * Lets a student pick a new day and time slot for a lesson and confirm the move. initView reads
 * the lesson ids from the intent and wires a seven-column day grid and a two-column slot grid.
 * initData asks the presenter for the adjustable days, which come back through showAdjustDate.
 * Choosing a day resets the slot choice via showTimeRange. The sure button needs both a day and a
 * slot and opens a confirmation dialog; its confirm sends the ids to the presenter, whose answer
 * arrives in confirmAdjustResult.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.leave.adapter.AdjustDateAdapter;
import cn.zenmedor.edr_s.modules.personal.leave.adapter.AdjustTimeRangeAdapter;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;
import cn.zenmedor.edr_s.modules.personal.leave.presenter.AdjustCoursePresenter;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustCourseView;
import cn.zenmedor.edr_s.modules.personal.leave.widget.AdjustCourseConfirmDialog;

import java.util.Calendar;
import java.util.List;

/**
 * 调课
 */

public class AdjustCourseActivity extends BaseCompatActivity<AdjustCoursePresenter> implements AdjustCourseView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view_date)
    RecyclerView recyclerViewDate;
    @BindView(R.id.recycler_view_time_range)
    RecyclerView recyclerViewTimeRange;

    @BindView(R.id.tb_sure)
    TextView tbSure;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    AdjustDateAdapter adjustDateAdapter;
    AdjustTimeRangeAdapter adjustTimeRangeAdapter;
    /**
     * Current slot selection; it is null until a slot on a selectable day is picked, and
     * showTimeRange resets it to null whenever the day changes.
     */
    AdjustDate.TimeBean timeBean;
    /**
     * Day whose slots are shown; it is set only by showTimeRange, so the slot click handler and
     * the sure button treat null as no day chosen yet.
     */
    AdjustDate adjustDate;
    /**
     * At most one dialog is kept here; the previous one is unbound before a new one replaces it,
     * and again on destroy.
     */
    AdjustCourseConfirmDialog adjustCourseConfirmDialog;
    /**
     * Passed unchanged to the presenter's getAdjustDate; the course-or-leave screen sends "2", and
     * it is null if the extra is absent.
     */
    String is_teacher_class;
    /**
     * Lesson ids from the intent, 0 when the extra is missing; they are sent unchanged together
     * with the chosen slot on confirm.
     */
    int student_teacher_id, teacher_time_interval_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // The title depends on the caller: an extra "data" equal to "s" shows 我的课表, and any other
        // value or none shows 我要调课.
        if (intent != null && "s".equals(intent.getStringExtra("data"))) {
            tvTitle.setText("我的课表");
        } else {
            tvTitle.setText("我要调课");
        }

        student_teacher_id = getIntent().getIntExtra("student_teacher_id", 0);
        teacher_time_interval_id = getIntent().getIntExtra("teacher_time_interval_id", 0);
        is_teacher_class = getIntent().getStringExtra("is_teacher_class");

        //时段列表日期列表
        recyclerViewDate.setLayoutManager(new GridLayoutManager(this, 7, RecyclerView.VERTICAL, false));
        adjustDateAdapter = new AdjustDateAdapter(null);
        recyclerViewDate.setAdapter(adjustDateAdapter);

        // Tapping a day highlights it by week_id and replaces the slot grid with that day's slots,
        // discarding any slot picked on another day.
        adjustDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            AdjustDate adjustDate = adjustDateAdapter.getItem(position);
            if (adjustDate != null) {
                adjustDateAdapter.setWeekId(adjustDate.week_id);
                showTimeRange(adjustDate);
            }
        });

        //时段列表
        recyclerViewTimeRange.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        adjustTimeRangeAdapter = new AdjustTimeRangeAdapter(null);
        recyclerViewTimeRange.setAdapter(adjustTimeRangeAdapter);
        adjustTimeRangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            AdjustDate.TimeBean timeBean = adjustTimeRangeAdapter.getItem(position);
            // Here adjustDate is the field holding the shown day; its is_select flag, not the
            // slot's, decides whether any slot of that day may be chosen.
            if (timeBean != null && adjustDate != null) {
                if (adjustDate.is_select) {//可选择
                    adjustTimeRangeAdapter.setTimeId(timeBean.time_inter_id);
                    AdjustCourseActivity.this.timeBean = timeBean;
                } else {
                    showToast("当前时段不可选择!");
                }
            }
        });

    }

    @Override
    protected void initData() {
        //获取调课日期
        mPresenter.getAdjustDate(is_teacher_class);
    }

    @OnClick({R.id.ib_back, R.id.tb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_sure:
                // Both must be set, because the formatted text and the later confirm read their
                // values from timeBean.
                if (timeBean == null || adjustDate == null) {
                    showToast("请选择您要调课的时段!");
                    return;
                }
                //获取确认调课时的确认信息
                getConfirmAdjustDateResult(true, String.format("%s月%s日 %s %s-%s",
                        Calendar.getInstance().get(Calendar.MONTH) + 1
                        , timeBean.date
                        , timeBean.week, timeBean.start_time_inter, timeBean.end_time_inter));
                break;
        }
    }


    @Override
    public void showAdjustDate(List<AdjustDate> data) {
        // The adapter gets the list before the loop below, but the loop mutates the same slot
        // objects, so the copied fields are in place before any slot can be tapped.
        adjustDateAdapter.setNewData(data);
        if (data != null) {
            for (AdjustDate adjustDate : data) {
                // The day labelled 今天 is preselected; if several carry that label the last one
                // wins, and if none does the slot grid is left as it was.
                if ("今天".equals(adjustDate.week)) {//默认选中今天
                    adjustDateAdapter.setWeekId(adjustDate.week_id);
                    showTimeRange(adjustDate);
                }
                List<AdjustDate.TimeBean> timeList = adjustDate.time;
                // Each slot gets its day's week, date and week_id copied in, because the confirm
                // text and confirmAdjust read them from the slot alone.
                if (timeList != null && timeList.size() > 0) {
                    for (AdjustDate.TimeBean timeBean : timeList) {
                        timeBean.week = adjustDate.week;
                        timeBean.date = adjustDate.date;
                        timeBean.week_id = adjustDate.week_id;
                    }
                }
            }
        }
    }

    @Override
    public void getConfirmAdjustDateResult(boolean success, String adjustDate) {
        hideAppLoadingDialog();
        // On failure or empty text, only the loading dialog is hidden.
        if (success && !TextUtils.isEmpty(adjustDate)) {
            // Any earlier dialog is unbound first, so only the newest one stays referenced.
            if (adjustCourseConfirmDialog != null) {
                adjustCourseConfirmDialog.unbind();
                adjustCourseConfirmDialog = null;
            }
            adjustCourseConfirmDialog = new AdjustCourseConfirmDialog(this);
            adjustCourseConfirmDialog.setDate(adjustDate);
            adjustCourseConfirmDialog.show();
            adjustCourseConfirmDialog.setOnAdjustCourseDialogListener(new AdjustCourseConfirmDialog.OnAdjustCourseDialogListener() {
                @Override
                public void onConfirm() {
                    // The ids are read when confirm is pressed, from the field timeBean and the
                    // intent ids; week_id comes from the copy made in showAdjustDate.
                    showAppLoadingDialog(false);
                    mPresenter.confirmAdjust(String.valueOf(timeBean.time_inter_id),
                            String.valueOf(timeBean.week_id),
                            String.valueOf(student_teacher_id),
                            String.valueOf(teacher_time_interval_id));
                }
            });
        }
    }

    @Override
    public void confirmAdjustResult(boolean result) {
        hideAppLoadingDialog();
        // On failure the dialog stays open so the user can confirm again. On success it is
        // dismissed, but it stays in the field until it is replaced or the activity is destroyed.
        if (result) {
            if (adjustCourseConfirmDialog != null) {
                adjustCourseConfirmDialog.dismiss();
            }
        }
    }

    /**
     * 展示某一天的时段列表
     *
     * @param adjustDate
     */
    private void showTimeRange(AdjustDate adjustDate) {
        // Shared by the day click handler and the default selection in showAdjustDate. Clearing
        // timeBean and the highlighted slot forces a fresh slot pick for the new day, so the sure
        // button rejects a stale choice.
        this.adjustDate = adjustDate;
        this.timeBean = null;
        adjustTimeRangeAdapter.setTimeId(0);//清空timeId的选中状态
        adjustTimeRangeAdapter.setNewData(adjustDate.time);
    }


    @Override
    protected void onDestroy() {
        // The dialog is unbound and dropped before the activity is torn down.
        if (adjustCourseConfirmDialog != null) {
            adjustCourseConfirmDialog.unbind();
            adjustCourseConfirmDialog = null;
        }
        super.onDestroy();
    }
}
