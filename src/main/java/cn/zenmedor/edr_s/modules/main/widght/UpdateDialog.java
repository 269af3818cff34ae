/*
 * Full-screen update prompt filled from a VersionEntity with the version name and a hint. When
 * is_mandatory_update is 1, the back key cannot cancel it, the close button is hidden and the
 * mandatory hint is shown. Close dismisses the dialog, while update only forwards the click to the
 * listener.
 */
package cn.zenmedor.edr_s.modules.main.widght;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;

public class UpdateDialog extends BaseDialog {
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.ib_close)
    ImageView ibClose;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    public UpdateDialog(Context context, VersionEntity versionEntity) {
        super(context);
        // The bound view fields are used right here, so super(context) must already have bound
        // them or these calls fail.
        setCancelable(versionEntity.is_mandatory_update != 1);
        // A name of "2.1" gives the title 发现新版本【v2.1】.
        tvVersionName.setText(String.format("%s%s%s%s", "发现新版本", "【v", versionEntity.name, "】"));
        tvHint.setText(versionEntity.is_mandatory_update == 1 ? getContext().getString(R.string.hint_update1) : getContext().getString(R.string.hint_update2));
        ibClose.setVisibility(versionEntity.is_mandatory_update == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initWindowAnimations() {
        // 0 sets no window animation, unlike the class-reminder dialog.
        return 0;
    }

    @OnClick({R.id.ib_close, R.id.tb_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.tb_update:
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                // The dialog stays open after an update tap; closing it is left to the listener or
                // the close button.
                break;
        }
    }
}
