/*
 * Fills a RecordAllFragment's two date labels, its list and its refresh layout from the root view.
 * Both date labels get listeners that call the fragment's onViewClicked. The two clickable views
 * are kept here so unbind can remove their listeners after nulling the fragment's fields. unbind
 * throws if it is called twice.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordAllFragment_ViewBinding implements Unbinder {
  private RecordAllFragment target;

  /**
   * The start-date label, kept only so unbind can remove its listener.
   */
  private View view2131362914;

  /**
   * The end-date label, kept for the same reason.
   */
  private View view2131362812;

  @UiThread
  public RecordAllFragment_ViewBinding(final RecordAllFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped because the same object becomes the typed field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131362914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view2131362812 = view;
    // Both labels route to one onViewClicked, which tells them apart with a switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAllFragment target = this.target;
    // Because target was set to null on the first unbind, a repeated unbind stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed through the held views, since the fragment's fields are already
    // null.
    view2131362914.setOnClickListener(null);
    view2131362914 = null;
    view2131362812.setOnClickListener(null);
    view2131362812 = null;
  }
}
