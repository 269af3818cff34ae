/*
 * Binds ContactsFragment's four view fields to views found by id under a given root, and clears
 * them on unbind. The constructor fills every field, while unbind() nulls them and drops its own
 * reference, so it can succeed only once.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has a different type, and the quoted
    // field name identifies which binding broke.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDateInterval = Utils.findRequiredViewAsType(source, R.id.tv_date_interval, "field 'tvDateInterval'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them in ContactsFragment
    // needs a null check.
    target.tvWeek = null;
    target.tvDateInterval = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
