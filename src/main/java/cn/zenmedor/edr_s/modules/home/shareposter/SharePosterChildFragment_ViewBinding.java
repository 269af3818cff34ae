/*
 * Connects SharePosterChildFragment's annotated fields to the views under a layout root and routes
 * taps on the QR image to onClick. iv_qrcode is both a field and a click target, so it is found
 * once, cast to ImageView and given the listener; the other views are looked up and cast directly.
 * unbind clears the fields and the listener and may be called only once.
 */
package cn.zenmedor.edr_s.modules.home.shareposter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.CircleImageView;

public class SharePosterChildFragment_ViewBinding implements Unbinder {
  private SharePosterChildFragment target;

  /**
   * Stored so that unbind can remove the click listener from the QR image.
   */
  private View ivQrcodeView;

  public SharePosterChildFragment_ViewBinding(final SharePosterChildFragment target, View source) {
    this.target = target;

    View view;
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    // The debouncing listener ignores taps that follow one another too quickly, then calls the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SharePosterChildFragment target = this.target;
    // Calling unbind twice is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvImage = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.container = null;
    target.iv_bg = null;
    target.ll_qrcode = null;

    // Detaching the listener releases the anonymous class's hold on the fragment.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
  }
}
