/*
 * Connects SurplusCourseHourActivity's annotated view fields to the views in its layout and routes
 * clicks on the back and buy buttons to onViewClicked. The constructor looks up every view under a
 * source view and keeps the two clickable views so unbind can detach their listeners. unbind then
 * clears all of the activity's view fields and may run only once.
 */
package cn.zenmedor.edr_s.modules.personal.coursehour.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SurplusCourseHourActivity_ViewBinding implements Unbinder {
  private SurplusCourseHourActivity target;

  private View view7f0a0162;

  private View view7f0a0351;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  public SurplusCourseHourActivity_ViewBinding(SurplusCourseHourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurplusCourseHourActivity_ViewBinding(final SurplusCourseHourActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_total_course_hour, "field 'tvTotalCourseHour'", TextView.class);
    target.tvGiveCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_give_course_hour, "field 'tvGiveCourseHour'", TextView.class);
    // The buy button is both a field and a click target, so it is found once as a plain View, kept
    // for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tb_buy_course_hour, "field 'tbBuyCourseHour' and method 'onViewClicked'");
    target.tbBuyCourseHour = Utils.castView(view, R.id.tb_buy_course_hour, "field 'tbBuyCourseHour'", TextView.class);
    view7f0a0351 = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled and
    // the main thread has moved on, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSurplusCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_course_hour, "field 'tvSurplusCourseHour'", TextView.class);
    target.tvAlreadyCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_already_course_hour, "field 'tvAlreadyCourseHour'", TextView.class);
    target.recyclerViewAlreadyCourse = Utils.findRequiredViewAsType(source, R.id.recycler_view_already_course, "field 'recyclerViewAlreadyCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view7f0a0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SurplusCourseHourActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalCourseHour = null;
    target.tvGiveCourseHour = null;
    target.tbBuyCourseHour = null;
    target.tvSurplusCourseHour = null;
    target.tvAlreadyCourseHour = null;
    target.recyclerViewAlreadyCourse = null;
    target.refreshLayout = null;

    // Removing the listeners drops the reference to the activity that each listener holds through
    // target.
    view7f0a0351.setOnClickListener(null);
    view7f0a0351 = null;
    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
  }
}
