/*
 * Binds the homework list activity's views: it finds the recycler view and refresh layout under a
 * root view and stores them in the activity's fields, then routes back-button clicks through a
 * debouncing listener to the activity's onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work and may be called only once.
 */
package cn.zenmedor.edr_s.modules.course.homework.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeworkListActivity_ViewBinding implements Unbinder {
  private HomeworkListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backButton;

  public HomeworkListActivity_ViewBinding(HomeworkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkListActivity_ViewBinding(final HomeworkListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description string names the target and is only used in the error thrown when the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkListActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
