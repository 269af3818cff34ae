/*
 * Connects TaskActivity's fields and click handler to the views of its layout, and later
 * disconnects them. Each view is looked up by id in the source view and written into the
 * activity's field, and a missing required view throws. Taps on the back icon and the upload
 * button go through DebouncingOnClickListener to onViewClicked. unbind clears the fields and the
 * listeners, and a second call throws.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * task_activity_ViewBinding
 */
public class TaskActivity_ViewBinding extends BaseCompatActivityStatusList_ViewBinding {
    /**
     * Held only until unbind, which sets it to null and uses that to detect a repeated call.
     */
    private TaskActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0a019a;
    private View view7f0a007d;

    @UiThread
    public TaskActivity_ViewBinding(TaskActivity target) {
        // Without an explicit source view, lookups run against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskActivity_ViewBinding(final TaskActivity target, View source) {
        // Lets the base class bind its own views first.
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a019a = view;
        // Debouncing drops a rapid second tap, so a double tap on upload opens the sheet only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_upload_task, "method 'onViewClicked'");
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners drops their reference to the activity held through target.
        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;

        // Base-class bindings are released last, after this class's own.
        super.unbind();
    }
}
