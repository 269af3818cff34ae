/*
 * Shows a dialog at the bottom of the screen with two options. It forwards the tapped view to the
 * listener set by its owner and then closes itself. Its position, layout and window animation are
 * supplied through three BaseDialog overrides.
 */
package cn.zenmedor.edr_s.modules.personal.leave.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

public class TeacherRemindDialog extends BaseDialog {


    public TeacherRemindDialog(Context context) {
        super(context);
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_select_class_remind;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @OnClick({R.id.tb_all_teacher, R.id.tb_only_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_all_teacher:
                // viewClickListener comes from BaseDialog. Without a listener, the tap still
                // closes the dialog.
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                // The listener runs before dismiss, so the caller handles the choice while the
                // dialog is still showing.
                dismiss();
                break;
            case R.id.tb_only_teacher:
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                dismiss();
                break;
        }
    }
}
