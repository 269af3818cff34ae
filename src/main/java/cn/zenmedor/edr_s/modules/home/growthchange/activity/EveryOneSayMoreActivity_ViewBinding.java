/*
 * Connects EveryOneSayMoreActivity to its layout. The constructor fills the recycler view, refresh
 * layout, title and back icon fields from the source view, and sends debounced back-icon clicks to
 * onViewClicked. unbind clears those fields and the listener, and throws if called twice.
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

public class EveryOneSayMoreActivity_ViewBinding implements Unbinder {
    private EveryOneSayMoreActivity target;

    private View view7f0a019a;

    public EveryOneSayMoreActivity_ViewBinding(EveryOneSayMoreActivity target) {
        // An activity's views are looked up in its window's decor view, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public EveryOneSayMoreActivity_ViewBinding(final EveryOneSayMoreActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back icon serves as both a field and a click target, so it is found once as a View
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EveryOneSayMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Dropping the listener stops the kept back icon from referring to the activity once
        // unbound.
        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
    }
}
