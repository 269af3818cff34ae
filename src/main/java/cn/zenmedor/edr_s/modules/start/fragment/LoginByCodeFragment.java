/*
 * Drives login by SMS code. It prefills the phone number, requests a code and runs a sixty-second
 * countdown on the code button, then submits phone and code through LoginByCodePresenter. The
 * presenter reports back through showSmsCodeSuccess and showLoginResult; phone and code are read
 * from the inputs into fields just before each request. The loading dialog opened on submit is
 * closed by either the login result or errorData.
 */
package cn.zenmedor.edr_s.modules.start.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.start.activity.RegisterActivity;
import cn.zenmedor.edr_s.modules.start.presenter.LoginByCodePresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginByCodeView;
import cn.zenmedor.edr_s.utils.BtnQuickClickUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class LoginByCodeFragment extends BaseFragmentLazy<LoginByCodePresenter> implements LoginByCodeView {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Format pattern for the countdown label, which setText fills with the remaining seconds.
     */
    private String verifyCode;
    /**
     * Set by startTimer before the code request is sent, so showSmsCodeSuccess can cancel it.
     */
    private CountDownTimer timer;
    String phone, code;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_phone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        verifyCode = getString(R.string.get_verify_code);
        if (user != null) {
            //已经登录过
            etPhone.setText(user.phone);
        }
        // Falls back to the phone saved under "user_phone" only when no user is present; an empty
        // saved value leaves the field untouched.
        if (user == null && mActivity != null) {
            //读取之前登录成功后保存的用户数据
            String phone = PreUtils.getString(mActivity, "user_phone", "");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
            }
        }
    }

    @OnClick({R.id.tv_code, R.id.bt_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // 登录
                if (BtnQuickClickUtil.isNotQuickClick()) {
                    if (!checkUser()) {
                        return;
                    }
                    showAppLoadingDialog(true);
                    // An empty password is passed; only phone and code come from this screen.
                    mPresenter.login(phone, "", code);
                }
                break;
            case R.id.tv_code:
                // 获取验证码
                getCode();
                break;
            case R.id.tv_register:
                Intent intent = new Intent();
                intent.setClass(mActivity, RegisterActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    private boolean checkUser() {
        // Inputs are trimmed, so whitespace-only entries count as empty and fail the checks below.
        phone = Objects.requireNonNull(etPhone.getText()).toString().trim();
        code = Objects.requireNonNull(etCode.getText()).toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }


    /**
     * 获取验证码
     */
    public void getCode() {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else {
            // The timer starts before the request, so the button is disabled at once and a failed
            // request must undo it.
            startTimer();
            mPresenter.getSmsCode(phone);
        }
    }

    @Override
    public void showLoginResult(boolean isSuccess, String msg) {
        hideAppLoadingDialog();
        if (isSuccess) {
            mActivity.finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showSmsCodeSuccess(boolean isSuccess, String msg) {
        if (!isSuccess) {
            // cancel alone does not call onFinish, so onFinish is called directly to re-enable the
            // code button and restore its label.
            timer.cancel();
            timer.onFinish();
            showToast(msg);
        }
    }

    /**
     * 开始验证码计时
     */
    private void startTimer() {
        // Shows 60 immediately instead of waiting for the first tick.
        setText(60);
        tvCode.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows 59.
                setText(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                setCodeState();
            }
        };
        timer.start();
    }

    private void setCodeState() {
        // Uses a different string from the countdown pattern, and black text marks the button as
        // usable again, versus grey while counting.
        tvCode.setText(R.string.get_verify_code1);
        tvCode.setEnabled(true);
        tvCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack293246));
    }

    private void setText(long value) {
        String text = String.format(verifyCode, value);
        tvCode.setText(text);
        tvCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorGrayAABAC1));
    }


    @Override
    public void onDestroyView() {
        // The countdown keeps running while paused and finishes on its own; it stops with the view.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void errorData(boolean isRefresh) {
        super.errorData(isRefresh);
        // Closes the dialog opened on login, so a failed request does not leave it showing.
        hideAppLoadingDialog();
    }

}
