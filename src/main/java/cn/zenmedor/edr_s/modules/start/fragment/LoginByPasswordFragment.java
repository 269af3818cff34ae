/*
 * Drives login by phone and password. It prefills the phone number from the current user or the
 * saved "user_phone" preference, checks the inputs, and submits them through LoginPresenter with
 * an empty code. showLoginResult closes the loading dialog opened on submit, then finishes the
 * host activity on success or shows the message on failure.
 */
package cn.zenmedor.edr_s.modules.start.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.start.activity.RegisterActivity;
import cn.zenmedor.edr_s.modules.start.presenter.LoginPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginView;
import cn.zenmedor.edr_s.utils.BtnQuickClickUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class LoginByPasswordFragment extends BaseFragmentLazy<LoginPresenter> implements LoginView {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Filled by checkUser just before login and then read by the presenter call.
     */
    String phone, password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (user != null) {
            //已经登录过
            etPhone.setText(user.phone);
            // The stored user holds no password (it is never stored), so that field stays empty.
            etPassword.setText(user.password);
        }
        if (user == null && mActivity != null) {
            //读取之前登录成功后保存的用户数据
            String phone = PreUtils.getString(mActivity, "user_phone", "");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
            }
        }
    }

    @OnClick({R.id.bt_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // 登录
                if (BtnQuickClickUtil.isNotQuickClick()) {
                    if (!checkUser()) {
                        return;
                    }
                    showAppLoadingDialog(true);
                    // The third argument is empty; only phone and password come from this screen.
                    mPresenter.login(phone, password, "");
                }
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
        // Both inputs are trimmed, so whitespace-only values count as empty.
        phone = Objects.requireNonNull(etPhone.getText()).toString().trim();
        password = Objects.requireNonNull(etPassword.getText()).toString().trim();
        // Checks run in order and stop at the first failure: empty phone, empty password, then a
        // password shorter than six characters after trimming, so "abc12" is rejected with the
        // wrong-password message.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        if (password.length() < 6) {
            showToast("请输入正确的密码");
            return false;
        }
        return true;
    }


    @Override
    public void showLoginResult(boolean isSuccess, String msg) {
        hideAppLoadingDialog();
        if (isSuccess) {
            // The fragment may be detached when the result arrives, in which case finishing is
            // skipped.
            if (getActivity() != null){
                getActivity().finish();
            }
        } else {
            showToast(msg);
        }
    }
}
