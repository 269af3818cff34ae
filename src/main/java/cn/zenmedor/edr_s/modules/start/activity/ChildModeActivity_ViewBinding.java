/*
 * Binds ChildModeActivity's title view and routes clicks on iv_back and tb_child_mode to its
 * onViewClicked(View) handler. The two clickable views are kept only so that unbind can remove
 * their listeners. unbind works once and throws if called again.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ChildModeActivity_ViewBinding implements Unbinder {
  private ChildModeActivity target;

  private View ivBackClickView;

  private View tbChildModeClickView;

  public ChildModeActivity_ViewBinding(ChildModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildModeActivity_ViewBinding(final ChildModeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // No field is bound for this view: the lookup only attaches the listener. It still throws if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_child_mode, "method 'onViewClicked'");
    tbChildModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing the listeners drops the references they capture to the activity, after its title
    // field has already been nulled.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tbChildModeClickView.setOnClickListener(null);
    tbChildModeClickView = null;
  }
}
