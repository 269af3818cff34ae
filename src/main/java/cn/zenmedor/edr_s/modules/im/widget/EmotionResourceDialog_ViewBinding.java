/*
 * Binds EmotionResourceDialog's recycler and refresh views by id into its fields and sends taps on
 * the close button to onViewClicked. unbind reverses this, and it can run only once.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmotionResourceDialog_ViewBinding implements Unbinder {
  private EmotionResourceDialog target;

  private View viewTbClose;

  public EmotionResourceDialog_ViewBinding(EmotionResourceDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public EmotionResourceDialog_ViewBinding(final EmotionResourceDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field or method, when the id is missing
    // or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_close, "method 'onViewClicked'");
    viewTbClose = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap closes
    // the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EmotionResourceDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewTbClose.setOnClickListener(null);
    viewTbClose = null;
  }
}
