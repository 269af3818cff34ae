/*
 * Binds refreshLayout from the fragment's view tree for ButterKnife and clears it again on unbind.
 */
package cn.zenmedor.edr_s.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseFragmentLazyStatusList_ViewBinding implements Unbinder {
    private BaseFragmentLazyStatusList target;

    @UiThread
    public BaseFragmentLazyStatusList_ViewBinding(BaseFragmentLazyStatusList target, View source) {
        this.target = target;

        // ButterKnife fails here if the layout has no view with this id or it is not a
        // SmartRefreshLayout, so every subclass layout must include one.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFragmentLazyStatusList target = this.target;
        // A binding can be cleared only once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }
}
