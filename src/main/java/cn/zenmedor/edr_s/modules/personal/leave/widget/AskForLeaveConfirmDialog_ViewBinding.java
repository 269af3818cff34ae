/*
 * ButterKnife Unbinder for AskForLeaveConfirmDialog. The constructor finds every bound id under
 * the source view, casts each into the dialog's fields, and gives ib_close, tb_send and tb_sure
 * debounced listeners that call onViewClicked. unbind clears those fields and listeners. The
 * clickable views are held separately so their listeners can be detached after the dialog fields
 * are set to null.
 */
package cn.zenmedor.edr_s.modules.personal.leave.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class AskForLeaveConfirmDialog_ViewBinding implements Unbinder {
  private AskForLeaveConfirmDialog target;

  private View ibCloseView;

  private View tbSendView;

  private View tbSureView;

  @UiThread
  public AskForLeaveConfirmDialog_ViewBinding(AskForLeaveConfirmDialog target) {
    // Looks up views under the window's decor view, which requires the dialog's layout to be set
    // already; any missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForLeaveConfirmDialog_ViewBinding(final AskForLeaveConfirmDialog target, View source) {
    this.target = target;

    // Every lookup here is required. A missing id or wrong type throws IllegalStateException, with
    // the message built from the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
    ibCloseView = view;
    // The debounced listener ignores repeat taps until the main thread re-enables clicks, so one
    // burst of taps triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTextDate = Utils.findRequiredViewAsType(source, R.id.tv_text_date, "field 'tvTextDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHintCode = Utils.findRequiredViewAsType(source, R.id.tv_hint_code, "field 'tvHintCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_send, "field 'tbSend' and method 'onViewClicked'");
    target.tbSend = Utils.castView(view, R.id.tb_send, "field 'tbSend'", TextView.class);
    tbSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_sure, "field 'tbSure' and method 'onViewClicked'");
    target.tbSure = Utils.castView(view, R.id.tb_sure, "field 'tbSure'", TextView.class);
    tbSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForLeaveConfirmDialog target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibClose = null;
    target.tvTextDate = null;
    target.tvDate = null;
    target.tvHintCode = null;
    target.tbSend = null;
    target.etCode = null;
    target.tbSure = null;

    // The saved view fields are used here because the dialog's fields are already null. Removing
    // the listeners releases their hold on the dialog.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tbSendView.setOnClickListener(null);
    tbSendView = null;
    tbSureView.setOnClickListener(null);
    tbSureView = null;
  }
}
