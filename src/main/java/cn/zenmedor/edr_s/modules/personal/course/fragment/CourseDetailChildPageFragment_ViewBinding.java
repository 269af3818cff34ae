/*
 * Fills CourseDetailChildPageFragment's recycler and refresh-layout fields from the fragment's
 * view, and clears them again in unbind.
 */
package cn.zenmedor.edr_s.modules.personal.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDetailChildPageFragment_ViewBinding implements Unbinder {
  private CourseDetailChildPageFragment target;

  /**
   * Either lookup fails with an exception naming the field if the layout lacks its id.
   */
  public CourseDetailChildPageFragment_ViewBinding(CourseDetailChildPageFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailChildPageFragment target = this.target;
    // A second unbind fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
