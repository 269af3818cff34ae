/*
 * Binds an AddressListActivity's views and click handlers from a view tree, and later clears them.
 * The two-argument constructor fills the recycler, refresh layout, title and back fields and
 * routes the back and add-address clicks to the activity's onViewClicked. unbind must be called
 * once, after binding.
 */
package cn.zenmedor.edr_s.modules.personal.address.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;
    /**
     * Kept so unbind can detach the back button's listener. The add-address view below is kept for
     * the same reason.
     */
    private View view7f0a019a;
    private View tvAddAddressView;

    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Looks the views up in the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // One lookup serves both the ivBack field and its click listener. The description names
        // both so a missing view gives a clear failure message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a019a = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view gets only a handler, no field. Both handlers call onViewClicked with the
        // clicked view, which is how it can tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
        tvAddAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A null target means unbind already ran. The target is cleared first, so a second call
        // fails here instead of reaching the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.ivBack = null;

        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
        tvAddAddressView.setOnClickListener(null);
        tvAddAddressView = null;
    }
}
