/*
 * Butter Knife binding that wires the join and cancel buttons to ClassNoticeDialog.onViewClicked
 * through debouncing listeners. It keeps both views so unbind can detach their listeners and drop
 * the references.
 */
package cn.zenmedor.edr_s.modules.main.widght;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ClassNoticeDialog_ViewBinding implements Unbinder {
  private ClassNoticeDialog target;

  private View tbJoinView;
  private View tbCancelView;

  @UiThread
  public ClassNoticeDialog_ViewBinding(ClassNoticeDialog target) {
    // Views are searched in the dialog window's decor view, so the layout must already be set.
    // findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassNoticeDialog_ViewBinding(final ClassNoticeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_join, "method 'onViewClicked'");
    tbJoinView = view;
    // The debouncing listener drops extra taps that land before the next frame, so a quick double
    // tap on join reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_cancel, "method 'onViewClicked'");
    tbCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tbJoinView.setOnClickListener(null);
    tbJoinView = null;
    tbCancelView.setOnClickListener(null);
    tbCancelView = null;
  }
}
