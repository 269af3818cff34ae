/*
 * Finds FeedBackActivity's four views by id, assigns them to its fields and routes their clicks to
 * FeedBackActivity.onClick through DebouncingOnClickListener. Each view is also kept in a field of
 * this class, so unbind can remove the listeners after clearing the activity's fields. The
 * one-argument constructor uses the window's decor view as the root, so every id must exist
 * somewhere in the activity's window.
 */
package cn.zenmedor.edr_s.modules.personal.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * These copies survive the nulling of the activity's fields, so unbind can still detach the
   * listeners.
   */
  private View tvTitleView;
  private View ivBackView;
  private View etFeedbackView;
  private View tvSureView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, then castView throws if
    // the view is not a TextView; the same pair repeats for each view.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_feedback, "field 'etFeedback' and method 'onClick'");
    target.etFeedback = Utils.castView(view, R.id.et_feedback, "field 'etFeedback'", AppCompatEditText.class);
    etFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.etFeedback = null;
    target.tvSure = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps the views from
    // referencing it after unbind.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etFeedbackView.setOnClickListener(null);
    etFeedbackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
