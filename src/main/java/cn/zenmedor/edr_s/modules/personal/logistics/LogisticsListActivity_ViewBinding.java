/*
 * Looks up the list screen's title, back button, list and refresh layout by id, stores them in the
 * activity's fields, and routes back-button taps to onClick. unbind reverses this by clearing
 * those fields and the click listener.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  private View ivBackView;

  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing view makes the lookup throw with this description rather than leave a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // ivBackView is kept only so this listener can be removed here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
