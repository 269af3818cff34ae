/*
 * Connects AdjustCourseOrLeaveActivity's fields to views in its layout and sends clicks on the
 * title-end, back, leave and adjust buttons to its onClick. The constructor finds each required
 * view by id under the source and casts bound fields to their types. It attaches a debouncing
 * click listener to each button and keeps the button so unbind can detach it. unbind clears fields
 * and listeners, and only once.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdjustCourseOrLeaveActivity_ViewBinding implements Unbinder {
  private AdjustCourseOrLeaveActivity target;

  /**
   * Title-end button, kept so unbind can detach its listener.
   */
  private View view2131362674;

  /**
   * Back button, kept so unbind can detach its listener.
   */
  private View view2131362146;

  /**
   * Leave button, kept so unbind can detach its listener.
   */
  private View view2131362640;

  /**
   * Adjust-course button, kept so unbind can detach its listener.
   */
  private View view2131362637;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public AdjustCourseOrLeaveActivity_ViewBinding(AdjustCourseOrLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustCourseOrLeaveActivity_ViewBinding(final AdjustCourseOrLeaveActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tb_title_end is both a bound field and a click target, so one lookup serves both and the
    // view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tb_title_end, "field 'tbTitleEnd' and method 'onClick'");
    target.tbTitleEnd = Utils.castView(view, R.id.tb_title_end, "field 'tbTitleEnd'", TextView.class);
    view2131362674 = view;
    // Butterknife's debouncing listener suppresses rapid repeated taps before forwarding the
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing or mistyped id makes these required lookups fail with an error naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The remaining buttons are bound only for clicks; all four listeners call the same onClick,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_ask_for_leave, "method 'onClick'");
    view2131362640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_adjust_course, "method 'onClick'");
    view2131362637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdjustCourseOrLeaveActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbTitleEnd = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed so the buttons no longer call into the released activity.
    view2131362674.setOnClickListener(null);
    view2131362674 = null;
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
    view2131362640.setOnClickListener(null);
    view2131362640 = null;
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
  }
}
