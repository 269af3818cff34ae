/*
 * Wires the three buttons of ImageChannelDialog to its onViewClicked handler and keeps each view
 * so that unbind can remove the listeners. No fields of the dialog are set.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ImageChannelDialog_ViewBinding implements Unbinder {
  private ImageChannelDialog target;

  private View viewTbCamera;

  private View viewTbAlbum;

  private View viewTbCancel;

  public ImageChannelDialog_ViewBinding(ImageChannelDialog target) {
    // Looks the buttons up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageChannelDialog_ViewBinding(final ImageChannelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is absent from the layout, so all
    // three buttons must exist.
    view = Utils.findRequiredView(source, R.id.tb_camera, "method 'onViewClicked'");
    viewTbCamera = view;
    // The debouncing listener ignores taps that follow too closely, so a quick double tap cannot
    // deliver two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_album, "method 'onViewClicked'");
    viewTbAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_cancel, "method 'onViewClicked'");
    viewTbCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageChannelDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the references they hold to the dialog.
    viewTbCamera.setOnClickListener(null);
    viewTbCamera = null;
    viewTbAlbum.setOnClickListener(null);
    viewTbAlbum = null;
    viewTbCancel.setOnClickListener(null);
    viewTbCancel = null;
  }
}
