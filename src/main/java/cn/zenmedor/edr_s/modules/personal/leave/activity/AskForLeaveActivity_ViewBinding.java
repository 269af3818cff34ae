/*
 * Connects the five view fields and the click handling of AskForLeaveActivity to its layout. Each
 * view is looked up by id in the given source view. The two buttons and the back button get
 * debouncing click listeners that forward to onViewClicked, which dispatches on the view id. The
 * three clicked views are kept in fields so that unbind can remove their listeners and drop every
 * reference.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskForLeaveActivity_ViewBinding implements Unbinder {
    private AskForLeaveActivity target;

    /**
     * Holds each clickable view so that unbind can detach its listener.
     */
    private View view2131362640;

    private View view2131362637;

    private View view2131362146;

    public AskForLeaveActivity_ViewBinding(AskForLeaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AskForLeaveActivity_ViewBinding(final AskForLeaveActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One lookup serves as both the field value and the click source, so the bound field and
        // the listener refer to the same view object.
        view = Utils.findRequiredView(source, R.id.tb_ask_for_leave, "field 'tbAskForLeave' and method 'onViewClicked'");
        target.tbAskForLeave = Utils.castView(view, R.id.tb_ask_for_leave, "field 'tbAskForLeave'", TextView.class);
        view2131362640 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_adjust_course, "field 'tbAdjustCourse' and method 'onViewClicked'");
        target.tbAdjustCourse = Utils.castView(view, R.id.tb_adjust_course, "field 'tbAdjustCourse'", TextView.class);
        view2131362637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field on the activity. Its view is kept here only so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        view2131362146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AskForLeaveActivity target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tbAskForLeave = null;
        target.tbAdjustCourse = null;

        // Removing the listeners drops the anonymous listeners' references to the target activity.
        view2131362640.setOnClickListener(null);
        view2131362640 = null;
        view2131362637.setOnClickListener(null);
        view2131362637 = null;
        view2131362146.setOnClickListener(null);
        view2131362146 = null;
    }
}
