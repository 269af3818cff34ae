/*
 * Binds WorkSquarePageFragment's recycler view and refresh layout fields to the views in its
 * layout, and nulls them on unbind.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkSquarePageFragment_ViewBinding implements Unbinder {
  private WorkSquarePageFragment target;

  /**
   * Both lookups throw with the field name if an id is absent or the view has a different type.
   */
  public WorkSquarePageFragment_ViewBinding(WorkSquarePageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkSquarePageFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
