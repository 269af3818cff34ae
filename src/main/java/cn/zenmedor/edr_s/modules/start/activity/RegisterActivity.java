/*
 * Collects phone, SMS code and password and sends them through RegisterPresenter, which reports
 * back through the LoginByCodeView callbacks. Asking for a code starts a 60-second countdown on
 * the code button before the request is sent; a failed code request cancels the countdown and
 * restores the button. When registration and the login that follows succeed, a LoginSuccessEvent
 * is posted and the screen closes; otherwise the server or network message is shown as a toast.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.os.CountDownTimer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.LoginSuccessEvent;
import cn.zenmedor.edr_s.modules.start.presenter.RegisterPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginByCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * Register with phone, SMS code and password; success logs the new account in and closes.
 */
public class RegisterActivity extends BaseCompatActivity<RegisterPresenter> implements LoginByCodeView {
    EditText etPhone, etCode, etPassword;
    TextView tvCode;
    /**
     * Countdown for the latest code request; it is replaced on each new request and cancelled in
     * onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        tvCode = findViewById(R.id.tv_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvCode.setOnClickListener(v -> getCode());
        findViewById(R.id.bt_register).setOnClickListener(v -> register());
    }

    @Override
    protected void initData() {
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // The button is disabled at once, so repeated taps cannot start a second timer and request
        // while the first one runs.
        tvCode.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining whole seconds fill the button text; for example, 59500 ms left
                // shows 59.
                tvCode.setText(getString(R.string.get_verify_code, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvCode.setText(R.string.get_verify_code1);
                tvCode.setEnabled(true);
            }
        }.start();
        mPresenter.getSmsCode(phone);
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (password.length() < 6) {
            showToast("请输入至少6位密码");
        } else {
            showAppLoadingDialog(true);
            mPresenter.register(phone, code, password);
        }
    }

    @Override
    public void showLoginResult(boolean isSuccess, String msg) {
        hideAppLoadingDialog();
        if (isSuccess) {
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showSmsCodeSuccess(boolean isSuccess, String msg) {
        if (!isSuccess) {
            if (timer != null) {
                timer.cancel();
                // Calling onFinish directly restores the button text and re-enables it, since
                // cancel alone would leave the button disabled and showing the last count.
                timer.onFinish();
            }
            showToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
