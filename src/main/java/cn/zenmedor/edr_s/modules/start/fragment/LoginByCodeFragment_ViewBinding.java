/*
 * Binds a LoginByCodeFragment to its inflated view. The phone and code inputs and tv_code go into
 * the fragment's fields, and tv_code, bt_login and tv_register each get a debounced listener that
 * calls onViewClicked. Those three views are kept here so unbind can clear their listeners and the
 * fragment's fields, after which a second unbind throws.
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

public class LoginByCodeFragment_ViewBinding implements Unbinder {
  private LoginByCodeFragment target;

  private View view7f09021f;

  private View view7f090054;

  private View view7f090250;

  /**
   * Any missing or wrongly typed view makes the lookup throw, naming the quoted field or method.
   */
  public LoginByCodeFragment_ViewBinding(final LoginByCodeFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class
    );
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class
    );
    // tv_code serves as both field and click target, so the one view found is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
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
    LoginByCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
