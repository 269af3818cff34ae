/*
 * Binds the review screen's title, recycler view and refresh layout into the activity's fields,
 * looking each one up in a view tree. It routes back-button clicks, with the clicked view, to the
 * activity's onClick through a debouncing listener. unbind clears the fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseLookBackActivity_ViewBinding implements Unbinder {
  private CourseLookBackActivity target;

  private View ivBackView;

  public CourseLookBackActivity_ViewBinding(CourseLookBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseLookBackActivity_ViewBinding(final CourseLookBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button binds only to the method and not to a field. The clicked view p0 is passed
    // on so that onClick can check its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseLookBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is detached through the stored view because the activity has no field for this
    // button.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
