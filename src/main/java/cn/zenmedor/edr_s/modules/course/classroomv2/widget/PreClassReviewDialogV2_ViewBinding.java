/*
 * Connects the views of PreClassReviewDialogV2 to its fields by id and sends clicks on tb_submit
 * and iv_close to onViewClicked through debouncing listeners. A required view that is missing
 * makes the lookup throw instead of leaving a field null. unbind nulls the fields and removes both
 * listeners, and may be called only once.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class PreClassReviewDialogV2_ViewBinding implements Unbinder {
  private PreClassReviewDialogV2 target;

  private View view7f0a0370;

  private View view7f0a01a0;

  public PreClassReviewDialogV2_ViewBinding(PreClassReviewDialogV2 target) {
    // Uses the window's decor view as the root, so the dialog's layout must be set before this
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public PreClassReviewDialogV2_ViewBinding(final PreClassReviewDialogV2 target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvQuestion'", TextView.class);
    // tb_submit is both a field and a click target, so it is looked up once and then cast, and the
    // same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tb_submit, "field 'tbSubmit' and method 'onViewClicked'");
    target.tbSubmit = Utils.castView(view, R.id.tb_submit, "field 'tbSubmit'", TextView.class);
    view7f0a0370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_question_index = Utils.findRequiredViewAsType(source, R.id.tv_question_index, "field 'tv_question_index'", TextView.class);
    target.rvTests = Utils.findRequiredViewAsType(source, R.id.rv_tests, "field 'rvTests'", RecyclerView.class);
    // iv_close only needs a click handler, so it is kept in a private field purely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0a01a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreClassReviewDialogV2 target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tbSubmit = null;
    target.tv_question_index = null;
    target.rvTests = null;

    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
  }
}
