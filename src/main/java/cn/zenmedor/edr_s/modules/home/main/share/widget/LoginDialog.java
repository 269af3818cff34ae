/*
 * Shows the dialog_login_tips layout as a centred dialog at 80% of screen width, using the
 * AppAnim_DialogBottom window animation. Tapping either tv_sure or tv_cancel notifies
 * viewClickListener, if one is set, and then closes the dialog.
 */
package cn.zenmedor.edr_s.modules.home.main.share.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

public class LoginDialog extends BaseDialog {

    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_login_tips;
    }

    @Override
    protected int initWidth() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives 864; the cast drops any fraction.
        int width = (int) (dm.widthPixels * 0.8F);
        return width;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (viewClickListener != null) {
            viewClickListener.onDialogViewClick(view);
        }
        // The dialog closes on both buttons, even with no listener, so callers can tell the
        // buttons apart only by the view passed in.
        dismiss();
    }
}
