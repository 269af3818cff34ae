/*
 * Binds the course list screen's title text, back button, two nested recycler views and refresh
 * layout into the activity's fields, looking each one up in a view tree. The back button's click
 * is routed to the activity's no-argument onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every bound field and
 * detaches the click listener, and it works only once.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.NestedRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's ivBack field has been
   * cleared.
   */
  private View ivBackView;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One required lookup serves both the ivBack field and the click binding; a missing view fails
    // here with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NestedRecyclerView.class);
    target.recyclerView_herald = Utils.findRequiredViewAsType(source, R.id.recycler_view_herald, "field 'recyclerView_herald'", NestedRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a second unbind call fails the null check
    // above instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.recyclerView_herald = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
