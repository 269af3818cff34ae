/*
 * Connects ShareWorksPreviewDialog to its layout. The constructor looks up ivImage and attaches
 * debounced click listeners to the close and confirm buttons, both of which call onClickView.
 * unbind clears the field and both listeners, and the binding cannot be used after that.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ShareWorksPreviewDialog_ViewBinding implements Unbinder {
  private ShareWorksPreviewDialog target;

  private View viewIvClose;

  private View viewTbSure;

  public ShareWorksPreviewDialog_ViewBinding(ShareWorksPreviewDialog target) {
    // Uses the dialog window's decor view as the root, so the layout must already be in the window
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWorksPreviewDialog_ViewBinding(final ShareWorksPreviewDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    viewIvClose = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_sure, "method 'onClickView'");
    viewTbSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWorksPreviewDialog target = this.target;
    // A second call to unbind fails here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    // Removing the listeners stops the views from keeping the dialog reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTbSure.setOnClickListener(null);
    viewTbSure = null;
  }
}
