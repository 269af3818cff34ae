/*
 * Wires ChatActivity's views and click handling to the inflated layout. The constructor looks up
 * six views by id and assigns them to the activity's fields. It then attaches a debouncing click
 * listener to eight buttons, and all of them forward to the single onViewClicked(View) method. The
 * clicked views are kept in fields so that unbind can later detach their listeners and clear both
 * the activity's fields and its own. unbind may run only once.
 */
package cn.zenmedor.edr_s.modules.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ChatActivity target;

  /**
   * Each of these eight fields keeps one clickable view so unbind can remove its listener; they
   * are set and cleared in the same order.
   */
  private View view2131362097;

  private View view2131362113;

  private View view2131362119;

  private View view2131362112;

  private View view2131362115;

  private View view2131362118;

  private View view2131362116;

  private View view2131363283;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no explicit source, the window's decor view is the search root, so every id must be
    // reachable from the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so a layout that drops one of these ids breaks construction instead
    // of leaving a null field.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // All eight buttons pass the clicked view to the same onViewClicked, which must tell them
    // apart by that view; the debouncing listener drops a click that follows too quickly after the
    // previous one.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_record, "method 'onViewClicked'");
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_input_camera, "method 'onViewClicked'");
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_input_voice, "method 'onViewClicked'");
    view2131362112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_input_video, "method 'onViewClicked'");
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_input_emotion, "method 'onViewClicked'");
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_input_praise, "method 'onViewClicked'");
    view2131362116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2131363283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind call is rejected here, and the target reference is cleared before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131362112.setOnClickListener(null);
    view2131362112 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
    view2131362116.setOnClickListener(null);
    view2131362116 = null;
    view2131363283.setOnClickListener(null);
    view2131363283 = null;
  }
}
