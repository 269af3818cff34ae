/*
 * Binds LoginActivity's views by id and routes their clicks to two handlers: back, code login,
 * register and login go to onViewClicked, and the three privacy links go to onClick. The
 * constructor stores every view in the activity's field, keeps a reference to each clickable one
 * and attaches a debouncing listener. unbind nulls all fourteen fields and detaches the seven
 * listeners, and it may run only once.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds LoginActivity's fields and clicks (written by hand in ButterKnife's generated style).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; its null value is what makes a second unbind throw.
   */
  private LoginActivity target;
  /**
   * The binding keeps its own references to the seven clickable views so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View ivBackView;
  private View tvCodeloginView;
  private View tvRegisterView;
  private View btLoginView;
  private View tbPrivacyPreView;
  private View tbPrivacyAgreementView;
  private View tbChildAgreementView;

  /**
   * Searches the whole window through its decor view. The layout must already be set, because each
   * required lookup throws when its id is absent.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call back into it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These first six views, and ckPrivacyPre below, are bound as fields only and get no listener.
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", Guideline.class);
    target.tvLoginwelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginwelcome_title, "field 'tvLoginwelcomeTitle'", TextView.class);
    target.tvLoginpasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginpassword_title, "field 'tvLoginpasswordTitle'", TextView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", TextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    // The description names both the field and the method, so the error raised for an absent or
    // mistyped view says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicks,
    // so a fast double tap on the login button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_codelogin, "field 'tvCodelogin' and method 'onViewClicked'");
    target.tvCodelogin = Utils.castView(view, R.id.tv_codelogin, "field 'tvCodelogin'", TextView.class);
    tvCodeloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckPrivacyPre = Utils.findRequiredViewAsType(source, R.id.ck_privacy_pre, "field 'ckPrivacyPre'", CheckBox.class);
    // From here the three privacy links go to onClick rather than onViewClicked, which keeps their
    // handling apart from the login flow.
    view = Utils.findRequiredView(source, R.id.tb_privacy_pre, "field 'tbPrivacyPre' and method 'onClick'");
    target.tbPrivacyPre = Utils.castView(view, R.id.tb_privacy_pre, "field 'tbPrivacyPre'", TextView.class);
    tbPrivacyPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_privacy_agreement, "field 'tbPrivacyAgreement' and method 'onClick'");
    target.tbPrivacyAgreement = Utils.castView(view, R.id.tb_privacy_agreement, "field 'tbPrivacyAgreement'", TextView.class);
    tbPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_child_agreement, "field 'tbChildAgreement' and method 'onClick'");
    target.tbChildAgreement = Utils.castView(view, R.id.tb_child_agreement, "field 'tbChildAgreement'", TextView.class);
    tbChildAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is read and nulled before anything else, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topLine = null;
    target.tvLoginwelcomeTitle = null;
    target.tvLoginpasswordTitle = null;
    target.layoutPassword = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ivBack = null;
    target.tvCodelogin = null;
    target.tvRegister = null;
    target.btLogin = null;
    target.ckPrivacyPre = null;
    target.tbPrivacyPre = null;
    target.tbPrivacyAgreement = null;
    target.tbChildAgreement = null;

    // Detaching the listeners drops each view's reference to the listener that points at target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCodeloginView.setOnClickListener(null);
    tvCodeloginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tbPrivacyPreView.setOnClickListener(null);
    tbPrivacyPreView = null;
    tbPrivacyAgreementView.setOnClickListener(null);
    tbPrivacyAgreementView = null;
    tbChildAgreementView.setOnClickListener(null);
    tbChildAgreementView = null;
  }
}
