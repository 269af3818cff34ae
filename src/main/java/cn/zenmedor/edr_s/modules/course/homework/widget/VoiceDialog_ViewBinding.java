/*
 * Binds the views of VoiceDialog by id and routes clicks on the record and close buttons to
 * onViewClicked through debouncing listeners. The one-argument constructor binds against the decor
 * view of the dialog's window. unbind clears every bound field and listener and can run only once;
 * a second call throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.course.homework.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class VoiceDialog_ViewBinding implements Unbinder {
  private VoiceDialog target;

  private View tbRecordView;
  private View ibCloseView;

  public VoiceDialog_ViewBinding(VoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceDialog_ViewBinding(final VoiceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tb_record, "field 'tbRecord' and method 'onViewClicked'");
    target.tbRecord = Utils.castView(view, R.id.tb_record, "field 'tbRecord'", TextView.class);
    tbRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The close button has no field, so only its listener is set and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onViewClicked'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceDialog target = this.target;
    // Because target is nulled first, a repeat call fails here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRecord = null;
    target.tvHint = null;
    target.ivAudio = null;
    target.tvTitle = null;

    tbRecordView.setOnClickListener(null);
    tbRecordView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
