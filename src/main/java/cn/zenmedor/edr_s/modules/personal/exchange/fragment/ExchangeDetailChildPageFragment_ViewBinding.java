/*
 * Connects ExchangeDetailChildPageFragment's recyclerView and refreshLayout fields to views found
 * by id under the given root view, and clears both fields on unbind. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, and the quoted field name is used in that
 * error.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeDetailChildPageFragment_ViewBinding implements Unbinder {
  private ExchangeDetailChildPageFragment target;

  public ExchangeDetailChildPageFragment_ViewBinding(
      ExchangeDetailChildPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailChildPageFragment target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
