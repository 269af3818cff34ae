/*
 * Bottom dialog with camera, album and cancel buttons. Camera and album taps are passed to the
 * listener inherited from BaseDialog, and every tap, cancel included, then dismisses the dialog.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

public class ImageChannelDialog extends BaseDialog {

    public ImageChannelDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_im_image_channel;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.tb_camera, R.id.tb_album, R.id.tb_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Camera falls through to album, so both pass the tapped view and the listener can
            // tell them apart by id; cancel skips the listener.
            case R.id.tb_camera:
            case R.id.tb_album:
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                break;
        }
        dismiss();
    }
}
