/*
 * Child-mode screen that polls the presenter for the latest class data every ten seconds, and
 * sends the same request when tb_child_mode is tapped. When the presenter reports a class through
 * goClassroomActivity, polling stops and ClassroomActivity opens with that course entity. Both the
 * back key and iv_back go through a confirmation dialog. Confirming it stores the child-mode flag
 * as false and closes the screen.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.start.presenter.ChildModePresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.ChildModeView;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.WarnDialog2;

import java.util.Timer;
import java.util.TimerTask;

public class ChildModeActivity extends BaseCompatActivity<ChildModePresenter> implements ChildModeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Null means no polling is running. startTimer, onDestroy and goClassroomActivity rely on this
     * to avoid a second timer or a second cancel.
     */
    private Timer timer;
    private WarnDialog2 warnDialog2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("上课");
    }

    @Override
    protected void initData() {startTimer();}

    /**
     * 开启轮询
     */
    private void startTimer() {
        if (null == timer) {
            timer = new Timer();
            // The first run comes after 10000 ms and then every 10000 ms. The task runs on the
            // Timer's own background thread, so the presenter call it makes is off the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.attendClassNewestData();
                }
            }, 10000, 10000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        warnExit();
    }

    @OnClick({R.id.iv_back, R.id.tb_child_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tb_child_mode:
                mPresenter.attendClassNewestData();
                break;
        }
    }

    /**
     * 退出儿童模式
     */
    private void warnExit() {
        // Releases any previous dialog before building a new one, so repeated back presses keep
        // only one dialog instance referenced.
        if (null != warnDialog2) {
            warnDialog2.unbind();
            warnDialog2 = null;
        }
        warnDialog2 = new WarnDialog2(this);
        warnDialog2.setOnDialogViewClickListener(new WarnDialog2.OnDialogViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only the tb_sure button acts. Any other dialog button leaves child mode on and
                // the screen open.
                if (view.getId() == R.id.tb_sure) {
                    PreUtils.putBoolean(getApplicationContext(), "KEY_CHILD_MODE", false);
                    finish();
                }
            }
        });
        warnDialog2.title("提示").content("是否退出儿童模式？").btLeftText("取消").btRightText("退出").show();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void goClassroomActivity(CourseHomeEntity courseHourEntity) {
        // Polling stops before navigation, so no presenter requests fire while the classroom is
        // shown. startTimer is the only place that creates a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        startActivity(new Intent(this, ClassroomActivity.class).putExtra("courseHour", courseHourEntity));
    }
}
