/*
 * Connects the annotated fields of HumanTaskActivity to the views in its layout, routes clicks on
 * the three icons to onViewClicked, and undoes all of this in unbind. Construction looks up each
 * view by id under the given root and fails at once if a view is missing or has the wrong type.
 * After unbind, the activity's view fields are null, and a second call throws.
 */
package cn.zenmedor.edr_s.modules.home.human;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class HumanTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; unbind sets it to null to mark the
   * bindings as cleared.
   */
  private HumanTaskActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  private View ivBackView;
  private View ivCallPhoneView;
  private View ivCallConsultationView;

  public HumanTaskActivity_ViewBinding(HumanTaskActivity target) {
    // The window's decor view is the root, so each id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HumanTaskActivity_ViewBinding(final HumanTaskActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent or the view is not a
    // TextView, so a layout change fails here instead of later on a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Further clicks are ignored until the main thread runs again, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, so any view type with this id is accepted.
    target.ivBg = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivAudition = Utils.findRequiredViewAsType(source, R.id.iv_audition, "field 'ivAudition'", ImageView.class);
    target.tvAuditionSuccess = Utils.findRequiredViewAsType(source, R.id.tv_audition_success, "field 'tvAuditionSuccess'", AppCompatTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onViewClicked'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    ivCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_consultation, "field 'ivCallConsultation' and method 'onViewClicked'");
    target.ivCallConsultation = Utils.castView(view, R.id.iv_call_consultation, "field 'ivCallConsultation'", ImageView.class);
    ivCallConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    HumanTaskActivity target = this.target;
    // Clearing this.target before the rest makes a repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivBg = null;
    target.ivAudition = null;
    target.tvAuditionSuccess = null;
    target.tvTips = null;
    target.ivCallPhone = null;
    target.ivCallConsultation = null;
    target.lineTop = null;
    target.tvTel = null;
    target.tvTime = null;
    target.lineBottom = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    ivCallConsultationView.setOnClickListener(null);
    ivCallConsultationView = null;
  }
}
