/*
 * Binds the title, list and refresh-layout fields of AdjustRecordActivity to views looked up by
 * id, and clears them again on unbind. The one-argument constructor searches the activity window's
 * whole decor view.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdjustRecordActivity_ViewBinding implements Unbinder {
  private AdjustRecordActivity target;

  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdjustRecordActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
