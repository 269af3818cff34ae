package cn.zenmedor.edr_s.modules.home.earshop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects ShopGoodPageFragment's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
public class ShopGoodPageFragment_ViewBinding implements Unbinder {
    private ShopGoodPageFragment target;

    public ShopGoodPageFragment_ViewBinding(ShopGoodPageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field name is used in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopGoodPageFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
