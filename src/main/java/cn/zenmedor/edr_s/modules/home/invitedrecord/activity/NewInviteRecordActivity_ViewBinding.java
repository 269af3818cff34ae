/*
 * Binds NewInviteRecordActivity's list, refresh layout, title and back button from its decor view,
 * and sends back-button clicks to onViewClicked. unbind nulls those fields and detaches the
 * listener, and it throws if called a second time.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewInviteRecordActivity_ViewBinding implements Unbinder {
  private NewInviteRecordActivity target;

  /**
   * The back button is the only view with a listener, so it is the only view kept.
   */
  private View ivBackView;

  @UiThread
  public NewInviteRecordActivity_ViewBinding(NewInviteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInviteRecordActivity_ViewBinding(final NewInviteRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks that id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInviteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Detaching the listener breaks the back button's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
