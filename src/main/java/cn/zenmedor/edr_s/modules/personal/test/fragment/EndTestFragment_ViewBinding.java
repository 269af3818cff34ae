/*
 * Looks up EndTestFragment's three views and sends debounced clicks on the confirm view to
 * onViewClicked(). unbind clears those fields and the listener, and throws if it is called twice.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class EndTestFragment_ViewBinding implements Unbinder {
  private EndTestFragment target;

  /**
   * Kept apart from target.tbSure because unbind nulls the target fields first and still needs
   * this view to remove its listener.
   */
  private View tbSureView;

  public EndTestFragment_ViewBinding(final EndTestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_sure, "field 'tbSure' and method 'onViewClicked'");
    target.tbSure = Utils.castView(view, R.id.tb_sure, "field 'tbSure'", TextView.class);
    tbSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
  }

  @Override
  public void unbind() {
    EndTestFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails here instead of
    // touching the cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSure = null;
    target.tvHint = null;
    target.ivHint = null;

    tbSureView.setOnClickListener(null);
    tbSureView = null;
  }
}
