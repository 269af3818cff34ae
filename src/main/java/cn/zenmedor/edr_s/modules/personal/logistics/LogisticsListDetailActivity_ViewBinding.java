/*
 * Looks up the detail screen's title, order-number and address text views by id into the
 * activity's fields and routes back-button taps to onClick; unbind clears them again.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class LogisticsListDetailActivity_ViewBinding implements Unbinder {
  private LogisticsListDetailActivity target;

  private View ivBackView;

  public LogisticsListDetailActivity_ViewBinding(LogisticsListDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsListDetailActivity_ViewBinding(final LogisticsListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_logistics_num = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tv_logistics_num'", TextView.class);
    target.tv_logistics_address = Utils.findRequiredViewAsType(source, R.id.tv_logistics_address, "field 'tv_logistics_address'", TextView.class);
    // The back button is needed only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsListDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_logistics_num = null;
    target.tv_logistics_address = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
