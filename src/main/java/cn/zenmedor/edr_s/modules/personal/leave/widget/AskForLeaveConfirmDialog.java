/*
 * Shows a centered confirmation dialog for a leave request, 80% of the screen width, with a date,
 * a code field and three buttons that ButterKnife routes to onViewClicked. Tapping send starts a
 * 60-step countdown through startTimer. That countdown disables the button and updates its label
 * on each Timer tick. cancelTimer stops the countdown and restores the button; it runs when the
 * count reaches zero, on every dismissal and in unbind. The sure button forwards to the registered
 * OnAskForLeaveDialogListener without closing the dialog.
 */
package cn.zenmedor.edr_s.modules.personal.leave.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.utils.Timer;

public class AskForLeaveConfirmDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageView ibClose;
    @BindView(R.id.tv_text_date)
    TextView tvTextDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hint_code)
    TextView tvHintCode;
    @BindView(R.id.tb_send)
    TextView tbSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tb_sure)
    TextView tbSure;

    private Timer timer;
    /**
     * Reset to 60 on each send, then decremented once per second.
     */
    private int countDown = 60;

    public AskForLeaveConfirmDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        // With the dialog as its own dismiss listener, every dismissal stops the countdown through
        // onDismiss.
        setOnDismissListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setDate(String date) {
        // A null date is passed straight to setText, which an Android TextView shows as empty
        // text.
        if (tvDate != null) {
            tvDate.setText(date);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_adk_for_leave_confirm;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWindowAnimations() {
        return -1;
    }

    @Override
    protected int initWidth() {
        // 80% of the display width, truncated to an int. For example, 720 px gives 576.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    public void unbind() {
        // cancelTimer runs before unbinding because it still needs tbSend to restore the label.
        // Running it first also stops ticks once the views are gone.
        cancelTimer();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.ib_close, R.id.tb_send, R.id.tb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tb_send:
                // Each tap restarts the countdown from 60.
                startTimer();
                break;
            case R.id.tb_sure:
                // The request is forwarded only if a listener is set, and the dialog stays open
                // afterwards.
                if (onAskForLeaveDialogListener != null) {
                    onAskForLeaveDialogListener.onAskForLeave();
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing the dialog by any route stops the countdown and re-enables send, so reopening
        // shows the initial label.
        cancelTimer();
    }

    private void startTimer() {
        cancelTimer();
        // The count is reset after cancelling, so every send starts at 60. For example, a dialog
        // dismissed with 30 left starts again from 60 on the next send.
        countDown = 60;
        if (tbSend != null) {
            tbSend.setEnabled(false);
            tbSend.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorGrayAABAC1));
            tbSend.setText(String.format("重新发送(%s)", countDown));
        }

        // On each onFinish, countDown drops by one. From 60 the label shows 59 down to 1, and the
        // call that reaches 0 cancels the timer.
        timer = new Timer(1000L, true) {

            @Override
            public void onFinish() {
                countDown--;
                if (countDown > 0) {
                    if (tbSend != null) {
                        tbSend.setEnabled(false);
                        tbSend.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorGrayAABAC1));
                        tbSend.setText(String.format("重新发送(%s)", countDown));
                    }
                } else {
                    // At zero, the timer is cancelled and the button is restored to its enabled
                    // green initial label.
                    cancelTimer();
                }
            }

        }.start();
    }

    private void cancelTimer() {
        // timer is set to null after cancel so repeated calls do nothing to it. The button is
        // reset even when no timer was running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (tbSend != null) {
            tbSend.setEnabled(true);
            tbSend.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorGreen46B82E));
            tbSend.setText("获取验证码");
        }
    }

    /**
     * One listener at a time. A later setter call replaces it, and null disables forwarding.
     */
    private OnAskForLeaveDialogListener onAskForLeaveDialogListener;

    public void setOnAskForLeaveDialogListener(OnAskForLeaveDialogListener onAskForLeaveDialogListener) {
        this.onAskForLeaveDialogListener = onAskForLeaveDialogListener;
    }

    public interface OnAskForLeaveDialogListener {

        void onAskForLeave();
    }
}
