/*
 * Binds a LoginByPasswordFragment to its inflated view. The phone and password inputs plus
 * bt_login and tv_register go into fields, and the two buttons get debounced listeners that call
 * onViewClicked. The buttons are kept here so unbind can clear their listeners; unbind also nulls
 * the fragment's fields and throws if run twice.
 */
package cn.zenmedor.edr_s.modules.start.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.textfield.TextInputEditText;

public class LoginByPasswordFragment_ViewBinding implements Unbinder {
  private LoginByPasswordFragment target;

  private View view7f090054;

  private View view7f090250;

  public LoginByPasswordFragment_ViewBinding(final LoginByPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class
    );
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class
    );
    // Each button is both a field and a click target, so one lookup serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.btLogin = null;
    target.tvRegister = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // fragment.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
