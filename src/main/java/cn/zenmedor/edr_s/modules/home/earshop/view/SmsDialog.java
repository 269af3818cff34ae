/*
 * Shows a centred dialog for entering a phone number and an SMS code, with a tv_code view that
 * counts down after a code is requested. Callers run checkPhone or checkCode before reading
 * getPhone or getCode, which return what the last check captured. startTimer and finishTimer drive
 * the countdown. Clicks on the code, confirm and close views all go to the base dialog's click
 * handling.
 */
package cn.zenmedor.edr_s.modules.home.earshop.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.utils.ToastUtil;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

public class SmsDialog extends BaseDialog {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Format string for the countdown label, filled with the remaining seconds in setText.
     */
    private String verifyCode;
    private CountDownTimer timer;
    String phone;
    String code;

    public SmsDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
        verifyCode = StringUtils.getString(R.string.get_verify_code);
        etPhone.setText(phone);
    }

    @Override
    protected int initWidth() {
        // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px. The cast
        // drops any fraction.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sms;
    }

    @Override
    protected int initWindowAnimations() {
        return -1;
    }

    /**
     * Like checkCode, this trims the text, so input made only of spaces fails.
     */
    public boolean checkPhone() {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getContext(), "请输入手机号码");
            return false;
        }
        return true;
    }

    public boolean checkCode() {
        // Both fields are read here, and phone is checked before code, so only the first missing
        // value is reported.
        phone = Objects.requireNonNull(etPhone.getText()).toString().trim();
        code = Objects.requireNonNull(etCode.getText()).toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getContext(), "请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getContext(), "请输入验证码");
            return false;
        }
        return true;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Stays null until checkCode has run, since only that method assigns it.
     */
    public String getCode() {
        return code;
    }

    public void finishTimer() {
        if (timer != null) {
            timer.cancel();
            // cancel stops the ticks without calling onFinish, so it is called by hand to put
            // tv_code back to its clickable state at once.
            timer.onFinish();
        }
    }

    public void startTimer() {
        // The label shows 60 at once, and tv_code is disabled so it cannot be clicked again while
        // counting.
        setText(60);
        tvCode.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so a first tick near 59990 ms shows
                // 59.
                setText(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                setCodeState();
            }
        };
        timer.start();
    }

    private void setText(long time) {
        String text = String.format(verifyCode, time);
        tvCode.setText(text);
        tvCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrayAABAC1));
    }

    private void setCodeState() {
        tvCode.setText(R.string.get_verify_code1);
        tvCode.setEnabled(true);
        tvCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack293246));
    }

    @OnClick({R.id.tv_code, R.id.tb_sure, R.id.iv_close})
    public void onViewClicked(View view) {
        super.onClick(view);
    }
}
