/*
 * Binds MyWorksActivity's refresh layout, grid and title fields to views found by id, throwing if
 * any is missing. The back button's clicks are routed to onClickView through a debouncing
 * listener. unbind nulls the fields and removes that listener, and throws if called twice.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorksActivity_ViewBinding implements Unbinder {
  private MyWorksActivity target;

  private View backView;

  public MyWorksActivity_ViewBinding(MyWorksActivity target) {
    // Root is the decor view, so ids resolve across the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorksActivity_ViewBinding(final MyWorksActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    // Kept only so unbind can remove its click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
