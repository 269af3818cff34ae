/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given source view, and clears them again on unbind.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentGoodWorksFragment_ViewBinding implements Unbinder {
  private StudentGoodWorksFragment target;

  @UiThread
  public StudentGoodWorksFragment_ViewBinding(StudentGoodWorksFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the description
    // names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentGoodWorksFragment target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
