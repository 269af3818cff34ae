/*
 * Binds the record button, hint text and audio image of AudioRecordTestFragment from the given
 * view, and sends record-button taps to its no-argument onViewClicked. unbind clears the fields
 * and the listener, and it throws if called twice.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class AudioRecordTestFragment_ViewBinding implements Unbinder {
  private AudioRecordTestFragment target;

  private View viewTbRecord;

  public AudioRecordTestFragment_ViewBinding(final AudioRecordTestFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails the lookup with an error that names the field and method.
    view = Utils.findRequiredView(source, R.id.tb_record, "field 'tbRecord' and method 'onViewClicked'");
    target.tbRecord = Utils.castView(view, R.id.tb_record, "field 'tbRecord'", TextView.class);
    // Held so that unbind can detach the listener after tbRecord is nulled.
    viewTbRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioRecordTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRecord = null;
    target.tvHint = null;
    target.ivAudio = null;

    viewTbRecord.setOnClickListener(null);
    viewTbRecord = null;
  }
}
