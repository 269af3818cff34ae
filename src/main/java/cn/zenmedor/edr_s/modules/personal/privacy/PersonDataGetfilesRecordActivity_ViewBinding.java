/*
 * Wires the download-record screen's title, back button, list and refresh layout onto its
 * activity, and clears them again in unbind. Every lookup is required, so a layout missing any of
 * these ids fails at construction. unbind may run only once, and after it the target's bound
 * fields are null.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonDataGetfilesRecordActivity_ViewBinding implements Unbinder {
  private PersonDataGetfilesRecordActivity target;

  /**
   * Held so unbind can remove the back button's listener.
   */
  private View ivBackView;

  public PersonDataGetfilesRecordActivity_ViewBinding(PersonDataGetfilesRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataGetfilesRecordActivity_ViewBinding(final PersonDataGetfilesRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener forwards taps to onViewClicked, which checks the view id itself.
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
  public void unbind() {
    PersonDataGetfilesRecordActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the target already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
