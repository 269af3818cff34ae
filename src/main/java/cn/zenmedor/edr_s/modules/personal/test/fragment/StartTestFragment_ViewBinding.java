/*
 * Looks up StartTestFragment's start button and hint text and sends debounced start clicks to
 * onViewClicked(). unbind clears both fields and the click listener, and may be called only once.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class StartTestFragment_ViewBinding implements Unbinder {
  private StartTestFragment target;

  private View tbStartView;

  public StartTestFragment_ViewBinding(final StartTestFragment target, View source) {
    this.target = target;

    View view;
    // If tb_start is absent or not a TextView, the lookup throws with the field and method in its
    // message, so construction fails before any listener is set.
    view = Utils.findRequiredView(source, R.id.tb_start, "field 'tbStart' and method 'onViewClicked'");
    target.tbStart = Utils.castView(view, R.id.tb_start, "field 'tbStart'", TextView.class);
    tbStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    StartTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbStart = null;
    target.tvHint = null;

    tbStartView.setOnClickListener(null);
    tbStartView = null;
  }
}
