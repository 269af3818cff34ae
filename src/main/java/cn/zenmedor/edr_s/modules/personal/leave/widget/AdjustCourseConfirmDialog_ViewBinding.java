/*
 * ButterKnife Unbinder for AdjustCourseConfirmDialog. The constructor finds each bound id in the
 * source view, casts it into the dialog's fields, and attaches debounced click listeners to
 * ib_close, tb_send and tb_sure that all call onViewClicked. unbind reverses all of this. The
 * three clickable views are also kept in their own fields, so their listeners can still be removed
 * after the dialog's fields are set to null.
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

public class AdjustCourseConfirmDialog_ViewBinding implements Unbinder {
  private AdjustCourseConfirmDialog target;

  private View ibCloseView;

  private View tbSendView;

  private View tbSureView;

  @UiThread
  public AdjustCourseConfirmDialog_ViewBinding(AdjustCourseConfirmDialog target) {
    // The lookup root is the dialog window's decor view, so the layout must already be set on the
    // window. Otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustCourseConfirmDialog_ViewBinding(final AdjustCourseConfirmDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or has the wrong
    // type, and the description string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
    ibCloseView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable has run on the
    // main thread, so a rapid double tap reaches onViewClicked once.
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
    AdjustCourseConfirmDialog target = this.target;
    // A second unbind throws rather than passing silently, because the first call cleared target.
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

    // Listeners are removed through the saved view fields because the dialog's own fields were
    // just set to null. Removing them drops each listener's reference to the dialog.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tbSendView.setOnClickListener(null);
    tbSendView = null;
    tbSureView.setOnClickListener(null);
    tbSureView = null;
  }
}
