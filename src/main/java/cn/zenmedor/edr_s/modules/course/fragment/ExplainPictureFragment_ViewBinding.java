/*
 * Extends the base status-list binding by finding recycler_view for ExplainPictureFragment. unbind
 * nulls that field and then lets the base class clear its own fields. A second call throws
 * IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazyStatusList_ViewBinding;

public class ExplainPictureFragment_ViewBinding extends BaseFragmentLazyStatusList_ViewBinding {
  private ExplainPictureFragment target;

  public ExplainPictureFragment_ViewBinding(ExplainPictureFragment target, View source) {
    // The base constructor binds the inherited views before this field is looked up.
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExplainPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
