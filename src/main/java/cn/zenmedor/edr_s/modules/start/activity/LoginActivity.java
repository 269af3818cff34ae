/*
 * Phone-and-password login screen. initData fills the fields from the current user, or from the
 * saved phone when there is none. Tapping bt_login validates through checkUser and, on success,
 * shows a loading dialog and asks the presenter to log in. The presenter answers through
 * showLoginResult, which closes the screen on success or shows the error as a toast; a
 * LoginSuccessEvent also closes it. An unticked privacy box opens a consent dialog, and agreeing
 * ticks the box and retries. Other taps open registration, code login or the agreement pages in
 * WebUrlActivity.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.LoginSuccessEvent;
import cn.zenmedor.edr_s.modules.start.presenter.LoginPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.utils.BtnQuickClickUtil;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.WarnDialog2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseCompatActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.top_line)
    Guideline topLine;
    @BindView(R.id.tv_loginwelcome_title)
    TextView tvLoginwelcomeTitle;
    @BindView(R.id.tv_loginpassword_title)
    TextView tvLoginpasswordTitle;
    @BindView(R.id.layout_password)
    TextInputLayout layoutPassword;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_codelogin)
    TextView tvCodelogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.ck_privacy_pre)
    CheckBox ckPrivacyPre;
    @BindView(R.id.tb_privacy_pre)
    TextView tbPrivacyPre;
    @BindView(R.id.tb_privacy_agreement)
    TextView tbPrivacyAgreement;
    @BindView(R.id.tb_child_agreement)
    TextView tbChildAgreement;
    private WarnDialog2 warnAgreePrivacyDialog;

    /**
     * Filled by checkUser from the trimmed field text. doLogin reads them only after checkUser has
     * refreshed them.
     */
    String phone, password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bak;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initEditTextListener();
    }

    @Override
    protected void initData() {
        // A stored user fills the phone; its password is not stored, so that field stays empty.
        // Without one, the phone saved under "user_phone" is filled in.
        if (null != user) {
            etPhone.setText(user.phone);
            etPassword.setText(user.password);
        }
        if (null == user) {
            // The empty default means no phone is saved, and then the field is left as it is.
            String userPhone = PreUtils.getString(this, "user_phone", "");
            if (!TextUtils.isEmpty(userPhone)) etPhone.setText(userPhone);
        }
    }

    @OnClick({R.id.bt_login, R.id.tv_register, R.id.iv_back, R.id.tv_codelogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // doLogin runs only when BtnQuickClickUtil.isNotQuickClick() returns true;
                // otherwise the tap is ignored.
                if (BtnQuickClickUtil.isNotQuickClick()) doLogin();
                break;
            case R.id.tv_register:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_codelogin:
                Intent intent1 = new Intent();
                intent1.setClass(LoginActivity.this, LoginByCodeActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void initEditTextListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the password field sets the button colour: green when it is non-empty, gray
                // when it is empty. The phone field is not watched. The background changes but the
                // click handler is unchanged, so checkUser does the actual validation.
                if (etPassword.getText().length() > 0) {
                    btLogin.setBackgroundResource(R.drawable.shape_green_bg_23bd33);
                } else {
                    btLogin.setBackgroundResource(R.drawable.shape_gray_9facc0);
                }
            }
        });
    }

    /**
     * 登录
     */
    private void doLogin() {
        LogUtil.d(this, "doLogin1");
        // checkUser shows its own toast or dialog on failure, so doLogin just returns. The loading
        // dialog appears only for a request that is actually sent, and showLoginResult hides it.
        if (!checkUser()) return;
        showAppLoadingDialog(true);
        LogUtil.d(this, "doLogin2");
        mPresenter.login(phone, password,"");
    }

    /**
     * 判断手机号和密码
     */
    private boolean checkUser() {
        // Trimming makes "  " count as empty, and " abc123 " is checked as "abc123": length 6,
        // which passes the length test.
        phone = Objects.requireNonNull(etPhone.getText()).toString().trim();
        password = Objects.requireNonNull(etPassword.getText()).toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        // The consent check runs before the length check. With the box unticked and password
        // "12345", the user first sees the consent dialog. Only after agreeing does the retried
        // login show the wrong-password toast.
        if (!ckPrivacyPre.isChecked()) {
            warnAgreePrivacy();
            return false;
        }
        if (password.length() < 6) {
            showToast("请输入正确的密码");
            return false;
        }
        return true;
    }

    /**
     * 用户协议和隐私政策弹框
     */
    private void warnAgreePrivacy() {
        // Dismisses any earlier dialog so that only one consent dialog is on screen.
        if (null != warnAgreePrivacyDialog) {
            warnAgreePrivacyDialog.dismiss();
            warnAgreePrivacyDialog = null;
        }
        warnAgreePrivacyDialog = new WarnDialog2(this);
        warnAgreePrivacyDialog.setOnDialogViewClickListener(new WarnDialog2.OnDialogViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.tb_sure) {
                    // The box is ticked before doLogin is called, so the retried checkUser gets
                    // past the consent check instead of reopening this dialog.
                    ckPrivacyPre.setChecked(true);
                    warnAgreePrivacyDialog.dismiss();
                    warnAgreePrivacyDialog = null;
                    doLogin();
                }
            }
        });
        warnAgreePrivacyDialog.title("提示").content("指引：进入下一步前，请先阅读并同意我们的《用户协议》《隐私政策》和《儿童隐私政策》").btLeftText("不同意").btRightText("同意并继续").show();
    }

    @Override
    public void showLoginResult(boolean result, String errorMsg) {
        hideAppLoadingDialog();
        // On failure the screen stays open with the entered values kept for another attempt.
        if (result) finish();
        else showToast(errorMsg);
    }

    //-----------------------------------------EventBus----------------------------------------->

    /**
     * 用户登录 async
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Closes the screen as a successful showLoginResult does; ThreadMode.MAIN delivers the
        // event on the main thread.
        finish();
    }

    @OnClick({R.id.tb_privacy_agreement, R.id.tb_privacy_pre,R.id.tb_child_agreement})
    public void onClick(View view) {
        // Each agreement view opens WebUrlActivity with its page address and "share" set to false.
        switch (view.getId()) {
            case R.id.tb_privacy_agreement:
                startActivity(new Intent(this, WebUrlActivity.class).putExtra("url", "http://www.app.example/api/agreement_set/privacyPolicy.html").putExtra("share", false));
                break;
            case R.id.tb_privacy_pre:
                startActivity(new Intent(this, WebUrlActivity.class).putExtra("url", "http://www.app.example/api/agreement_set/userAgreement").putExtra("share", false));
                break;
            case R.id.tb_child_agreement:
                startActivity(new Intent(this, WebUrlActivity.class).putExtra("url", "http://www.app.example/api/agreement_set/childPrivacyPolicy").putExtra("share", false));
                break;
        }
    }
}
