/*
 * Lets the user view their records and start either a leave request or a course adjustment. Each
 * refresh asks the presenter for the record list, and showAdjustRecords both fills the list and
 * sets the two flags that gate the leave and adjust buttons. The leave button shows a loading
 * dialog and fetches a date. getLeaveDateResult then opens a confirmation dialog for that date,
 * confirming calls confirmLeave, and confirmLeaveResult dismisses the dialog and reloads the list.
 * The adjust button opens TeacherRemindDialog, and the option chosen there starts
 * AdjustCourseActivity with an is_teacher_class extra of "2" or "1".
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.leave.adapter.AdjustRecordAdapter;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecordData;
import cn.zenmedor.edr_s.modules.personal.leave.presenter.AdjustRecordListPresenter;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustRecordListView;
import cn.zenmedor.edr_s.modules.personal.leave.widget.AskForLeaveConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AskForLeaveActivity extends BaseCompatActivity<AdjustRecordListPresenter> implements AdjustRecordListView, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tb_ask_for_leave)
    TextView tbAskForLeave;
    @BindView(R.id.tb_adjust_course)
    TextView tbAdjustCourse;
    AdjustRecordAdapter adjustRecordAdapter;
    /**
     * Both flags stay false until a record load succeeds, so both buttons refuse and only show a
     * toast before the first response.
     */
    boolean askForLeaveEnable = false;
    boolean adjustCourseEnable = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_leave;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("请假调课");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adjustRecordAdapter = new AdjustRecordAdapter(null));
        adjustRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getAdjustRecordList();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * A new dialog is built on each tap. Both options are checked against adjustCourseEnable
     * again, so a disabled adjustment only shows a toast after the dialog closes.
     */
    public void showClassNotice() {
        TeacherRemindDialog teacherRemindDialog = new TeacherRemindDialog(this);
        teacherRemindDialog.setOnDialogViewClickListener(v -> {
            switch (v.getId()) {
                case R.id.tb_all_teacher:
                    if (adjustCourseEnable) {
                        // The extra is a String, not an int: "2" for tb_all_teacher and "1" for
                        // tb_only_teacher.
                        startActivity(new Intent(this, AdjustCourseActivity.class).putExtra("is_teacher_class", "2"));
                    } else {
                        showToast("当前不能调课");
                    }
                    break;
                case R.id.tb_only_teacher:
                    if (adjustCourseEnable) {
                        startActivity(new Intent(this, AdjustCourseActivity.class).putExtra("is_teacher_class", "1"));
                    } else {
                        showToast("当前不能调课");
                    }
                    break;
            }
        });
        teacherRemindDialog.show();
    }

    @OnClick({R.id.ib_back, R.id.tb_adjust_course, R.id.tb_ask_for_leave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_adjust_course:
                showClassNotice();
                break;
            case R.id.tb_ask_for_leave:
                if (askForLeaveEnable) {
                    // getLeaveDateResult hides this loading dialog again whether or not a date
                    // came back.
                    showAppLoadingDialog(false);
                    mPresenter.getLeaveDate();
                } else {
                    showToast("当前不能请假!");
                }
                break;
        }
    }

    @Override
    public void errorData(boolean isRefresh) {
        super.errorData(isRefresh);
        if (!isRefresh && refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showAdjustRecords(AdjustRecordData data) {
        refreshLayout.finishRefresh();
        // askForLeaveEnable is taken from is_shift and adjustCourseEnable from is_adjust. A null
        // response turns both off, so earlier permissions do not outlive a failed or empty load.
        if (data != null) {
            this.askForLeaveEnable = data.is_shift;
            this.adjustCourseEnable = data.is_adjust;
        } else {
            this.askForLeaveEnable = false;
            this.adjustCourseEnable = false;
        }
        adjustRecordAdapter.setNewData(data == null ? null : data.list);
    }

    /**
     * Holds the open confirm dialog so that confirmLeaveResult can dismiss it and onDestroy can
     * unbind it. Only one instance is kept at a time.
     */
    AskForLeaveConfirmDialog askForLeaveConfirmDialog;

    @Override
    public void getLeaveDateResult(boolean result, String date) {
        hideAppLoadingDialog();
        // If the request fails or the date is empty, nothing is shown, and the loading dialog is
        // already hidden.
        if (result && !TextUtils.isEmpty(date)) {
            // An earlier dialog is unbound before it is replaced, so its bindings are released
            // rather than just dropped.
            if (askForLeaveConfirmDialog != null) {
                askForLeaveConfirmDialog.unbind();
                askForLeaveConfirmDialog = null;
            }
            askForLeaveConfirmDialog = new AskForLeaveConfirmDialog(this);
            askForLeaveConfirmDialog.setDate(date);
            askForLeaveConfirmDialog.show();
            askForLeaveConfirmDialog.setOnAskForLeaveDialogListener(new AskForLeaveConfirmDialog.OnAskForLeaveDialogListener() {
                @Override
                public void onAskForLeave() {
                    // Confirming shows the loading dialog again, and confirmLeaveResult hides it.
                    showAppLoadingDialog(false);
                    mPresenter.confirmLeave();
                }
            });
        }
    }

    @Override
    public void confirmLeaveResult(boolean result) {
        hideAppLoadingDialog();
        // If confirmation fails, the confirm dialog is left open and the list is not reloaded.
        if (result) {
            if (askForLeaveConfirmDialog != null) {
                askForLeaveConfirmDialog.dismiss();
            }
            // Reloading the list re-reads is_shift and is_adjust, so both button flags reflect the
            // new leave.
            mPresenter.getAdjustRecordList();
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception from unbind is ignored so that super.onDestroy always runs.
        if (askForLeaveConfirmDialog != null) {
            try {
                askForLeaveConfirmDialog.unbind();
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }
}
