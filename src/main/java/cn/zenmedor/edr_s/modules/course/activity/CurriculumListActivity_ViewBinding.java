/*
 * Connects CurriculumListActivity to its layout. The constructor looks up the list, web view and
 * refresh layout by id, casts them to their field types and stores them in the activity, then
 * hooks the back button to onViewClicked. unbind clears these and may run only once per instance.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList_ViewBinding;
import cn.zenmedor.edr_s.widget.LollipopFixedWebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurriculumListActivity_ViewBinding extends BaseCompatActivityStatusList_ViewBinding {
    private CurriculumListActivity target;

    private View view7f0a0162;

    public CurriculumListActivity_ViewBinding(CurriculumListActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CurriculumListActivity_ViewBinding(CurriculumListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", LollipopFixedWebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view7f0a0162 = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        // The debouncing listener passes the clicked view on, so onViewClicked can switch on its
        // id.
        view7f0a0162.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CurriculumListActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.webView = null;
        target.refreshLayout = null;

        view7f0a0162.setOnClickListener(null);
        view7f0a0162 = null;
        super.unbind();
    }
}
