/*
 * Attaches the picture fragment's recyclerView and refreshLayout fields to the views with matching
 * ids in its layout, and releases them again on unbind.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayBackContentPicFragment_ViewBinding implements Unbinder {
  private PlayBackContentPicFragment target;

  @UiThread
  public PlayBackContentPicFragment_ViewBinding(PlayBackContentPicFragment target, View source) {
    this.target = target;

    // This throws when the layout has no view with this id or the view is not a RecyclerView. The
    // text names the field for the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackContentPicFragment target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
