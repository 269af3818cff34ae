/*
 * Connects a StudentCourseEvaluationActivity to its layout. It stores the title, the comment field
 * and the four rating bars on the activity and sends clicks on the back and submit views to
 * onClickView. unbind clears those fields, detaches both listeners and may run only once.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class StudentCourseEvaluationActivity_ViewBinding implements Unbinder {
  private StudentCourseEvaluationActivity target;

  /**
   * Kept only so that unbind can remove the listeners; neither view is stored on the activity.
   */
  private View view7f0a019a;

  private View view7f0a0370;

  /**
   * Searches the whole window from its decor view, so the content view must already be set.
   */
  public StudentCourseEvaluationActivity_ViewBinding(StudentCourseEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from the layout, or a view whose type differs from its field's, makes the lookup
   * throw an IllegalStateException that names the field or method.
   */
  public StudentCourseEvaluationActivity_ViewBinding(final StudentCourseEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRecommend = Utils.findRequiredViewAsType(source, R.id.etRecommend, "field 'etRecommend'", EditText.class);
    target.rbKnowledgeExplanation = Utils.findRequiredViewAsType(source, R.id.rbKnowledgeExplanation, "field 'rbKnowledgeExplanation'", RatingBar.class);
    target.rbSenseOfHumor = Utils.findRequiredViewAsType(source, R.id.rbSenseOfHumor, "field 'rbSenseOfHumor'", RatingBar.class);
    target.rbTeacherGuidance = Utils.findRequiredViewAsType(source, R.id.rbTeacherGuidance, "field 'rbTeacherGuidance'", RatingBar.class);
    target.rbLikeTeacher = Utils.findRequiredViewAsType(source, R.id.rbLikeTeacher, "field 'rbLikeTeacher'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view7f0a019a = view;
    // Both listeners call onClickView, which branches on the view's id. The debouncing base class
    // ignores a click that arrives while the previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_submit, "method 'onClickView'");
    view7f0a0370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCourseEvaluationActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRecommend = null;
    target.rbKnowledgeExplanation = null;
    target.rbSenseOfHumor = null;
    target.rbTeacherGuidance = null;
    target.rbLikeTeacher = null;

    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
  }
}
