/*
 * Binds CameraTestFragment's views from the inflated layout and sends clicks on both toggle text
 * views to its onViewClicked(View). The constructor fills the target's fields and keeps the two
 * clickable views, so unbind can later detach their listeners and drop every reference. unbind
 * works once only.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class CameraTestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected here.
   */
  private CameraTestFragment target;

  private View tbInvisibleView;

  private View tbVisibleView;

  public CameraTestFragment_ViewBinding(final CameraTestFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.viewCameraBackground = Utils.findRequiredView(source, R.id.view_camera_background, "field 'viewCameraBackground'");
    View view;
    // The description string appears only in the error thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tb_invisible, "field 'tbInvisible' and method 'onViewClicked'");
    target.tbInvisible = Utils.castView(view, R.id.tb_invisible, "field 'tbInvisible'", TextView.class);
    tbInvisibleView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // The clicked view is passed on, so one handler can tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_visible, "field 'tbVisible' and method 'onViewClicked'");
    target.tbVisible = Utils.castView(view, R.id.tb_visible, "field 'tbVisible'", TextView.class);
    tbVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.viewCameraBackground = null;
    target.tbInvisible = null;
    target.tbVisible = null;
    target.tvHint = null;

    tbInvisibleView.setOnClickListener(null);
    tbInvisibleView = null;
    tbVisibleView.setOnClickListener(null);
    tbVisibleView = null;
  }
}
