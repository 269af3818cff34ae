/*
 * Butter Knife binding for UpdateDialog. It fills the four view fields from the layout and routes
 * close and update taps to onViewClicked through debouncing listeners. unbind may run only once;
 * it nulls the dialog's fields and detaches both listeners.
 */
package cn.zenmedor.edr_s.modules.main.widght;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View ibCloseView;
  private View tbUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // The close button is both a field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    // castView throws if the view at ib_close is not an ImageView.
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The update button has no field, so only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tb_update, "method 'onViewClicked'");
    tbUpdateView = view;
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
    // A local copy keeps the dialog reachable for clearing its fields after this.target is nulled,
    // which also makes a second unbind throw.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpdate = null;
    target.tvVersionName = null;
    target.ibClose = null;
    target.tvHint = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tbUpdateView.setOnClickListener(null);
    tbUpdateView = null;
  }
}
