/*
 * Wires BackTipsDialog's tb_start and tb_end to onViewClicked with Butter Knife debouncing
 * listeners and removes them again in unbind.
 */
package cn.zenmedor.edr_s.modules.course.classroom.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class BackTipsDialog_ViewBinding implements Unbinder {
    private BackTipsDialog target;

    private View tbStartView;
    private View tbEndView;

    public BackTipsDialog_ViewBinding(BackTipsDialog target) {
        // Searches the window's decor view, and findRequiredView throws if either id is absent, so
        // the dialog layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BackTipsDialog_ViewBinding(final BackTipsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_start, "method 'onViewClicked'");
        tbStartView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_end, "method 'onViewClicked'");
        tbEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws since target is already null; clearing the listeners drops the
        // views' hold on the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tbStartView.setOnClickListener(null);
        tbStartView = null;
        tbEndView.setOnClickListener(null);
        tbEndView = null;
    }
}
