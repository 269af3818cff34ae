/*
 * Fills GrowthChangeActivity's view fields by ID from a root view and sends back-button clicks to
 * its onViewClicked method, and unbind undoes both. findRequiredView and findRequiredViewAsType
 * throw when an ID is missing or has the wrong type, so the layout must contain all four views.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthChangeActivity_ViewBinding implements Unbinder {

    private GrowthChangeActivity target;

    private View ivBackView;

    public GrowthChangeActivity_ViewBinding(GrowthChangeActivity activity) {
        // Uses the window's decor view as the root view, so the IDs are looked up across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public GrowthChangeActivity_ViewBinding(final GrowthChangeActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Keeps the back view so unbind can remove its click listener after the target's field has
        // been cleared.
        ivBackView = view;
        // A debouncing listener drops repeated taps that come in quick succession, so one quick
        // double tap does not call onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GrowthChangeActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.ivBack = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
