/*
 * Shows a centered confirmation dialog, 80% of the screen width, with a date, a code entry field
 * and three buttons that ButterKnife wires to onViewClicked. The sure button forwards to the
 * registered OnAdjustCourseDialogListener, and the close icon dismisses the dialog. startTimer and
 * cancelTimer share the timer and countDown fields to run a once-per-tick countdown on tbSend.
 * While it runs, tbSend is disabled and its label counts down. The @BindView fields are set to
 * null by unbind, which is why each use checks for null first.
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

public class AdjustCourseConfirmDialog extends BaseDialog implements DialogInterface.OnDismissListener {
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
     * Number shown in the send button's countdown label. Each timer tick lowers it by one.
     */
    private int countDown = 60;

    public AdjustCourseConfirmDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        // Registering the dialog as its own dismiss listener makes onDismiss run on every
        // dismissal.
        setOnDismissListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setDate(String date) {
        if (date != null) {
            // Formatting with "%s" leaves the date text unchanged. A null date, or a tvDate that
            // is not bound, leaves the current text as it is.
            String timeMsg = String.format("%s", date);

            if (tvDate != null) {
                tvDate.setText(timeMsg);
            }
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_adjust_course_confirm;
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
        // Width is 80% of the display width, truncated to an int. For example, 1080 px gives 864.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    public void unbind() {
        // unbinder comes from BaseDialog. When it is null, this method does nothing.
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
            case R.id.tb_sure:
                // The confirmation is forwarded only when a listener is set. The dialog stays
                // open, so closing it afterwards is up to the caller.
                if (onAdjustCourseDialogListener != null) {
                    onAdjustCourseDialogListener.onConfirm();
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    private void startTimer() {
        // Cancelling first keeps a single Timer driving the label. Without it, an earlier timer
        // would lose its reference and could keep ticking countDown.
        cancelTimer();
        if (tbSend != null) {
            tbSend.setEnabled(false);
            tbSend.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorGrayAABAC1));
            tbSend.setText(String.format("重新发送(%s)", countDown));
        }

        // Each call to onFinish lowers countDown. Starting from 60, the label reads 59 down to 1,
        // and the call that reaches 0 calls cancelTimer instead.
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
                    // At zero, the timer is cancelled and the send button returns to its enabled
                    // green initial label, while countDown stays at 0.
                    cancelTimer();
                }
            }

        }.start();
    }

    private void cancelTimer() {
        // timer is set to null after cancelling so that a later check sees no live timer. tbSend
        // is reset even when no timer existed.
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
     * Single listener slot. Setting a new listener replaces the old one, and null stops confirm
     * clicks from being forwarded.
     */
    private OnAdjustCourseDialogListener onAdjustCourseDialogListener;

    public void setOnAdjustCourseDialogListener(OnAdjustCourseDialogListener onAdjustCourseDialogListener) {
        this.onAdjustCourseDialogListener = onAdjustCourseDialogListener;
    }

    public interface OnAdjustCourseDialogListener {

        void onConfirm();
    }
}
