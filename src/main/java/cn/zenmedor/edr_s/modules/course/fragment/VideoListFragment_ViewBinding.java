/*
 * Binds the video list fragment's recyclerView on top of the fields that the base class binding
 * sets, and clears it again on unbind.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazyStatusList_ViewBinding;

public class VideoListFragment_ViewBinding extends BaseFragmentLazyStatusList_ViewBinding {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    // The base binding runs first, so its fields are set before the recycler view is looked up.
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // This fragment's own field is cleared first, and then the base class clears its fields.
    super.unbind();
  }
}
