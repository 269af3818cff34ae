/*
 * Binds the activity's annotated views from its decor view and wires three click listeners: back
 * and record text to onViewClicked, the button to onClick. unbind reverses every step and may run
 * only once.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class NewHomeInviteRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that the bindings are already cleared.
   */
  private NewHomeInviteRecordActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;
  private View tvInviteRecordView;
  private View btInviteRecordView;

  @UiThread
  public NewHomeInviteRecordActivity_ViewBinding(NewHomeInviteRecordActivity target) {
    // An activity binding searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeInviteRecordActivity_ViewBinding(final NewHomeInviteRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent from the
    // layout or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInviteRecord = Utils.findRequiredViewAsType(source, R.id.iv_invite_record, "field 'ivInviteRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_record, "field 'TvInviteRecord' and method 'onViewClicked'");
    target.TvInviteRecord = Utils.castView(view, R.id.tv_invite_record, "field 'TvInviteRecord'", TextView.class);
    tvInviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite_record, "field 'btInviteRecord' and method 'onClick'");
    target.btInviteRecord = Utils.castView(view, R.id.bt_invite_record, "field 'btInviteRecord'", TextView.class);
    btInviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeInviteRecordActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivInviteRecord = null;
    target.TvInviteRecord = null;
    target.btInviteRecord = null;

    // Removing the listeners drops their hold on the activity, which is no longer reachable
    // through these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInviteRecordView.setOnClickListener(null);
    tvInviteRecordView = null;
    btInviteRecordView.setOnClickListener(null);
    btInviteRecordView = null;
  }
}
