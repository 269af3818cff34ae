/*
 * Wires an InviteRecordActivity to its layout. The constructor finds four required views and
 * stores them in the activity's fields. It then attaches debounced click listeners to the ib_back
 * and tb_continue views, and both listeners forward to onViewClicked. unbind reverses this by
 * clearing the fields and detaching the listeners. It may run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.home.main.share.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  /**
   * Keeps the ib_back view so unbind can remove its listener.
   */
  private View view7f0901de;

  /**
   * Keeps the tb_continue view so unbind can remove its listener.
   */
  private View view7f0902ce;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view7f0901de = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_continue, "method 'onViewClicked'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTotal = null;

    // Removing the listeners drops their hold on the activity passed as target.
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
