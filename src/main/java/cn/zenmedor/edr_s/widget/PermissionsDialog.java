/*
 * Shows a dialog explaining why each requested permission is needed while the system permission
 * request runs. The Builder makes the dialog, setPermissions stores the permissions and request
 * code and writes the explanation text, and show opens the dialog and then starts the request, so
 * setPermissions must come before show.
 */
package cn.zenmedor.edr_s.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

/**
 * 权限对话框
 *
 */

public class PermissionsDialog extends BaseDialog {

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    public PermissionsDialog(Context context) {
        super(context, 1.0F);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_permissions;
    }

    @Override
    protected int initWidth() {
        // Scales the screen width in pixels by widthPercent, e.g. 1080 px * 1.0 = 1080 px.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
    }

    @Override
    protected int initHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWindowAnimations() {
        return 0;
    }

    private void setContent(String content) {
        tvDescription.setText(content);
    }

    /**
     * A request code callers may pass to setPermissions and match in the permission result
     * callback.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 100;

    public static class Builder {

        private PermissionsDialog permissionsDialog;
        Activity context;

        public Builder(Activity context) {
            this.context = context;
            permissionsDialog = new PermissionsDialog(context);
        }

        private String[] permissions = null;
        private int requestCode;

        /**
         * permissions must not be null, since the loop reads it directly. Permissions other than
         * storage, camera and audio add no text, so a list with none of them gives an empty
         * description.
         */
        public Builder setPermissions(String[] permissions, int requestCode) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            String content = "";
            for (String permission : this.permissions) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                    // READ and WRITE storage share one sentence, and the contains check keeps it
                    // from being added twice, so {READ, WRITE, CAMERA} gives two lines.
                    if (!content.contains("为了实现个性化的图片/音视频等数据的离线保存和取用，请您允许示例应用获取存储权限\n"))
                        content += "为了实现个性化的图片/音视频等数据的离线保存和取用，请您允许示例应用获取存储权限\n";
                } else if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                    if (!content.contains("为了实现拍照并上传，请您允许示例应用获取相机权限\n"))
                        content += "为了实现拍照并上传，请您允许示例应用获取相机权限\n";
                } else if (Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permission)) {
                    if (!content.contains("为了实现录音并发送语音消息，请您允许示例应用获取录音权限\n"))
                        content += "为了实现录音并发送语音消息，请您允许示例应用获取录音权限\n";
                }
            }
            permissionsDialog.setContent(content);
            return this;
        }

        /**
         * 显示对话框
         */
        public Builder show() {
            permissionsDialog.show();
            // The request starts right after the dialog shows; the result arrives in the
            // Activity's callback with requestCode, and the dialog is not dismissed here.
            ActivityCompat.requestPermissions(context, permissions, requestCode);
            return this;
        }

        /**
         * 返回对话框
         */
        public PermissionsDialog builder() {
            // Returns the same dialog instance the Builder shows, so the caller can dismiss it
            // once the permission result arrives.
            return permissionsDialog;
        }
    }
}
