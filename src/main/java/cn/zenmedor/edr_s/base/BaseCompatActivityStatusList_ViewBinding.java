/*
 * ButterKnife binder for BaseCompatActivityStatusList: it looks up R.id.refresh_layout in the
 * window's decor view or a given root and assigns it to refreshLayout, and unbind clears that
 * field again.
 */
package cn.zenmedor.edr_s.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseCompatActivityStatusList_ViewBinding implements Unbinder {
  private BaseCompatActivityStatusList target;

  public BaseCompatActivityStatusList_ViewBinding(BaseCompatActivityStatusList target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCompatActivityStatusList_ViewBinding(BaseCompatActivityStatusList target,
      View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view has another type, so every subclass layout
    // must contain a SmartRefreshLayout with it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseCompatActivityStatusList target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
