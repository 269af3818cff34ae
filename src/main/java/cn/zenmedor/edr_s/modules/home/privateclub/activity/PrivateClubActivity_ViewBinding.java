/*
 * ButterKnife binder that looks up this activity's views by id and assigns them to its fields. It
 * routes back-button clicks to onViewClicked, and unbind releases the references and the listener.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrivateClubActivity_ViewBinding implements Unbinder {
  private PrivateClubActivity target;

  private View ivBackView;

  public PrivateClubActivity_ViewBinding(PrivateClubActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateClubActivity_ViewBinding(final PrivateClubActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateClubActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Removes the click listener so the view no longer holds a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
