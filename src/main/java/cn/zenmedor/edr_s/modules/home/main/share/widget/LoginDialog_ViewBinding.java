/*
 * Attaches debounced click listeners to the dialog's tv_sure and tv_cancel views, and both forward
 * to LoginDialog.onViewClicked. The binding keeps both views so unbind can detach the listeners.
 * Unlike the activity binding, it fills no fields of the dialog. unbind may run once, and a second
 * call throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.home.main.share.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View view7f0902d5;

  private View view7f0902a2;

  public LoginDialog_ViewBinding(LoginDialog target) {
    // The dialog's window must already hold its content, because each lookup throws if the id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
