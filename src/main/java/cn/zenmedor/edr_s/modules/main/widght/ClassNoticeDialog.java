/*
 * Centered class-reminder dialog sized to 80% of the screen width, with join and cancel buttons.
 * Join forwards the click to the dialog's listener and then closes the dialog, while cancel only
 * closes it.
 */
package cn.zenmedor.edr_s.modules.main.widght;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

public class ClassNoticeDialog extends BaseDialog {
    public ClassNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_class_notice;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        // Width scales with the display: a 1080-pixel-wide screen gives 864 pixels, and the cast
        // drops any fraction.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @OnClick({R.id.tb_join, R.id.tb_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_join:
                // The listener is optional, and the dialog is dismissed in either case, after the
                // listener returns.
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                dismiss();
                break;
            case R.id.tb_cancel:
                dismiss();
                break;
        }
    }
}
