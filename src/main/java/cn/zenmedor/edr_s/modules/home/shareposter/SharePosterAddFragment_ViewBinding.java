/*
 * Connects SharePosterAddFragment's annotated fields and its click handler to the views under a
 * layout root. The constructor looks up each required view by id, casts it to the field's type and
 * gives ll_add a listener that calls onClick. unbind undoes each of these steps. A missing id or a
 * view of the wrong type makes the lookup throw, so the layout must contain every one of these
 * views.
 */
package cn.zenmedor.edr_s.modules.home.shareposter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.CircleImageView;

public class SharePosterAddFragment_ViewBinding implements Unbinder {
  private SharePosterAddFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llAddView;

  public SharePosterAddFragment_ViewBinding(final SharePosterAddFragment target, View source) {
    this.target = target;

    View view;
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", ConstraintLayout.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SharePosterAddFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are torn down.
    target.cvImage = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.container = null;
    target.iv_bg = null;
    target.iv_picture = null;
    target.ll_qrcode = null;
    target.llAddPic = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
