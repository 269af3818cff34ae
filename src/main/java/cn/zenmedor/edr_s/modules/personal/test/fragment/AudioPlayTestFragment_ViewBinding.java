/*
 * Looks up the fragment's two answer buttons, hint text and audio image in the given view, stores
 * them in its fields, and sends taps on both buttons to onViewClicked. unbind clears the fields
 * and detaches both listeners, and it throws if called a second time.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class AudioPlayTestFragment_ViewBinding implements Unbinder {
  private AudioPlayTestFragment target;

  private View viewTbNo;

  private View viewTbYes;

  public AudioPlayTestFragment_ViewBinding(final AudioPlayTestFragment target, View source) {
    this.target = target;

    View view;
    // Both buttons share one handler, which tells them apart by view id; a missing id fails the
    // lookup with an error that names the field.
    view = Utils.findRequiredView(source, R.id.tb_no, "field 'tbNo' and method 'onViewClicked'");
    target.tbNo = Utils.castView(view, R.id.tb_no, "field 'tbNo'", TextView.class);
    // The views are held here so that unbind can take their listeners off after the fragment's
    // fields are nulled.
    viewTbNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_yes, "field 'tbYes' and method 'onViewClicked'");
    target.tbYes = Utils.castView(view, R.id.tb_yes, "field 'tbYes'", TextView.class);
    viewTbYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioPlayTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNo = null;
    target.tbYes = null;
    target.tvHint = null;
    target.ivAudio = null;

    viewTbNo.setOnClickListener(null);
    viewTbNo = null;
    viewTbYes.setOnClickListener(null);
    viewTbYes = null;
  }
}
