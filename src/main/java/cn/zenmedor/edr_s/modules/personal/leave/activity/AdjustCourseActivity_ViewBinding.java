/*
 * Connects AdjustCourseActivity's fields to views in its layout and routes clicks to it. The
 * constructor looks up each required view by id under the source view and casts it to the field's
 * type. It also attaches a debouncing listener to the sure and back buttons, and each listener
 * calls onViewClicked. unbind reverses all of this, and only once.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class AdjustCourseActivity_ViewBinding implements Unbinder {
  private AdjustCourseActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131362146;

  /**
   * Kept so unbind can detach the sure button's listener.
   */
  private View view2131362673;

  /**
   * With only the activity given, its window's decor view is the root searched for views, so the
   * activity's content must already be set.
   */
  public AdjustCourseActivity_ViewBinding(AdjustCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustCourseActivity_ViewBinding(final AdjustCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or has
    // another type, so the layout must contain every bound view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recycler_view_date, "field 'recyclerViewDate'", RecyclerView.class);
    target.recyclerViewTimeRange = Utils.findRequiredViewAsType(source, R.id.recycler_view_time_range, "field 'recyclerViewTimeRange'", RecyclerView.class);
    // The sure button is both a field and a click target, so the found view is cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tb_sure, "field 'tbSure' and method 'onViewClicked'");
    target.tbSure = Utils.castView(view, R.id.tb_sure, "field 'tbSure'", TextView.class);
    view2131362673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustCourseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, and the listeners are removed below
    // so clicks no longer reach it.
    target.tvTitle = null;
    target.recyclerViewDate = null;
    target.recyclerViewTimeRange = null;
    target.tbSure = null;
    target.tvHint = null;

    view2131362673.setOnClickListener(null);
    view2131362673 = null;
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
  }
}
