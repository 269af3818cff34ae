/*
 * Connects tvQuestion and rvTests of PreClassReviewDialog to their views by id. It also sends
 * clicks on iv_close and tb_submit to that class's onViewClicked through debouncing listeners.
 * unbind nulls the two fields, removes both listeners and throws if called again.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class PreClassReviewDialog_ViewBinding implements Unbinder {
  private PreClassReviewDialog target;

  private View view7f0a01a0;

  private View view7f0a0370;

  public PreClassReviewDialog_ViewBinding(PreClassReviewDialog target) {
    // Uses the window's decor view as the root, so the layout must already be set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  public PreClassReviewDialog_ViewBinding(final PreClassReviewDialog target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvQuestion'", TextView.class);
    target.rvTests = Utils.findRequiredViewAsType(source, R.id.rv_tests, "field 'rvTests'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0a01a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tb_submit here is only a click target with no field, unlike the V2 binding.
    view = Utils.findRequiredView(source, R.id.tb_submit, "method 'onViewClicked'");
    view7f0a0370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreClassReviewDialog target = this.target;
    // The target is set to null on first use, so this check makes repeated unbinds fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rvTests = null;

    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
  }
}
