/*
 * Centered tips dialog sized to 80 percent of screen width; a tap on tb_start or tb_end passes the
 * view to the listener if one is set and then dismisses, so callers tell the buttons apart by view
 * id.
 */
package cn.zenmedor.edr_s.modules.course.classroom.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

public class BackTipsDialog extends BaseDialog {

    public BackTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected int initWidth() {
        // On a 1080-pixel-wide screen this is 864; the cast drops any fraction.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_classroom_back_tips;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @OnClick({R.id.tb_end, R.id.tb_start})
    public void onViewClicked(View view) {
        if (viewClickListener != null) {
            viewClickListener.onDialogViewClick(view);
        }
        dismiss();
    }


}
