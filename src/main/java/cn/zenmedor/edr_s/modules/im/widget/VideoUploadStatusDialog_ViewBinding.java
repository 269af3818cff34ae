/*
 * Fills VideoUploadStatusDialog's cover, size and progress fields from its window and forwards
 * cancel taps to onViewClicked. unbind clears the fields and the listener.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class VideoUploadStatusDialog_ViewBinding implements Unbinder {
  private VideoUploadStatusDialog target;

  private View viewTbCancel;

  public VideoUploadStatusDialog_ViewBinding(VideoUploadStatusDialog target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoUploadStatusDialog_ViewBinding(final VideoUploadStatusDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class throws IllegalStateException naming the field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tb_cancel, "method 'onViewClicked'");
    viewTbCancel = view;
    // Debouncing keeps a rapid double tap from notifying the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoUploadStatusDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's view fields are null, so updateProgress must not be called again.
    target.ivCover = null;
    target.tvSize = null;
    target.progressBar = null;

    viewTbCancel.setOnClickListener(null);
    viewTbCancel = null;
  }
}
