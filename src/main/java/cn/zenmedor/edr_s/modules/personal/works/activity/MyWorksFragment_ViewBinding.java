/*
 * Assigns MyWorksFragment's refresh layout and grid from the given root view by id, throwing if
 * either is missing. unbind clears both fields and throws if called a second time.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorksFragment_ViewBinding implements Unbinder {
  private MyWorksFragment target;

  /**
   * The caller supplies the fragment's root view as source, and both lookups are made inside it.
   */
  public MyWorksFragment_ViewBinding(MyWorksFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWorksFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
