/*
 * Attaches debouncing click listeners to the two option views of TeacherRemindDialog, both routed
 * to onViewClicked, and removes them again on unbind. The one-argument constructor looks the views
 * up in the dialog window's decor view, so the dialog's layout must already contain both ids.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class TeacherRemindDialog_ViewBinding implements Unbinder {
  private TeacherRemindDialog target;

  /**
   * The views are kept only so that unbind can clear their listeners, because the dialog itself
   * holds no view fields.
   */
  private View view2131362639;

  private View view2131362661;

  public TeacherRemindDialog_ViewBinding(TeacherRemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherRemindDialog_ViewBinding(final TeacherRemindDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without either option fails at
    // bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tb_all_teacher, "method 'onViewClicked'");
    view2131362639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_only_teacher, "method 'onViewClicked'");
    view2131362661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherRemindDialog target = this.target;
    // Bindings can be cleared only once, and a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362639.setOnClickListener(null);
    view2131362639 = null;
    view2131362661.setOnClickListener(null);
    view2131362661 = null;
  }
}
