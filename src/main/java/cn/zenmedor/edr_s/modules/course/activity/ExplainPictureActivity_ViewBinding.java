/*
 * Connects ExplainPictureActivity to its layout. The constructor finds the list and title views by
 * id and stores them in the activity's fields, and a debouncing listener makes the back button
 * call onViewClicked. unbind clears those fields and the listener, then lets the base binding
 * clean up.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList_ViewBinding;

public class ExplainPictureActivity_ViewBinding extends BaseCompatActivityStatusList_ViewBinding {
    private ExplainPictureActivity target;

    private View view7f0a019a;

    public ExplainPictureActivity_ViewBinding(ExplainPictureActivity target) {
        // Views are looked up from the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    public ExplainPictureActivity_ViewBinding(ExplainPictureActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view7f0a019a = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a019a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked takes no view, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExplainPictureActivity target = this.target;
        // Unbinding twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTitle = null;

        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
        super.unbind();
    }
}
