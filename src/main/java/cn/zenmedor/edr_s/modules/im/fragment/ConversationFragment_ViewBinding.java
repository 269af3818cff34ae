/*
 * Puts the views of a ConversationFragment layout into the fragment's fields, and releases them
 * again in unbind. The constructor looks up each view by id under the given root and casts it to
 * the field's type. Two of these views, the clear button and the login text, also get click
 * listeners that pass clicks to the fragment's onViewClicked. Those two views are also kept in
 * this object, so unbind can remove their listeners after it has nulled the fragment's fields. The
 * constructor is marked for the UI thread, and a second call to unbind throws.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * Holds the clear button so that unbind can remove its listener even after the fragment's
   * ibClear field has been set to null.
   */
  private View view2131362552;

  /**
   * Holds the login view for the same reason, so its listener can be removed in unbind.
   */
  private View view2131362416;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view is fetched untyped first because it serves both as the typed field and as the click
    // source. The description names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
    target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageView.class);
    view2131362552 = view;
    // Both listeners call the same onViewClicked, so the fragment must tell a clear click from a
    // login click by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLoginStatus = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tvLoginStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onViewClicked'");
    target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TextView.class);
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", ConstraintLayout.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // Setting target to null first makes a repeated unbind throw here rather than touch the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.etSearch = null;
    target.ibClear = null;
    target.layoutSearch = null;
    target.recyclerView = null;
    target.tvLoginStatus = null;
    target.tbLogin = null;
    target.layoutStatus = null;
    target.recyclerViewSearch = null;
    target.refreshLayout = null;

    // The listeners are removed through the held views, because the fragment's matching fields
    // were already set to null above.
    view2131362552.setOnClickListener(null);
    view2131362552 = null;
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
  }
}
