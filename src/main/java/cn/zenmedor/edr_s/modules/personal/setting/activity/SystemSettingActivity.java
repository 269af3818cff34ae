/*
 * Settings screen that shows the installed version name and asks SystemSettingPresenter for the
 * server's version on tap. It also opens the privacy centre and runs log out and account removal
 * behind confirmation dialogs. Log out is local only. Account removal calls the server and, once
 * showAccountRemoved reports success, ends with the same local log out.
 */
package cn.zenmedor.edr_s.modules.personal.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.main.widght.UpdateDialog;
import cn.zenmedor.edr_s.modules.personal.privacy.PrivacyCenterActivity;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;
import cn.zenmedor.edr_s.modules.personal.setting.presenter.SystemSettingPresenter;
import cn.zenmedor.edr_s.modules.personal.setting.viewfeatures.SystemSettingView;
import cn.zenmedor.edr_s.utils.VersionUtil;

/**
 * 系统设置: the version (and a check for a newer one), the privacy centre, log out and account removal.
 */
public class SystemSettingActivity extends BaseCompatActivity<SystemSettingPresenter> implements SystemSettingView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("系统设置");
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 V" + VersionUtil.getVerName(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The result comes back in showVersion; when the reply code is not 1, the presenter hands
        // it null.
        findViewById(R.id.tv_version).setOnClickListener(v -> mPresenter.getVersion());
        findViewById(R.id.tv_privacy).setOnClickListener(v -> startActivity(new Intent(this, PrivacyCenterActivity.class)));
        findViewById(R.id.tv_logout).setOnClickListener(v -> new AlertDialog.Builder(this).setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> logout())
                .show());
        findViewById(R.id.tv_remove_account).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("账号注销")
                .setMessage("注销后账号的全部信息将被删除且无法恢复，确定注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("注销", (d, w) -> mPresenter.removeAccount())
                .show());
        // When user is null both rows are disabled, so neither dialog can be opened.
        findViewById(R.id.tv_logout).setEnabled(user != null);
        findViewById(R.id.tv_remove_account).setEnabled(user != null);
    }

    @Override
    protected void initData() {
    }

    /**
     * deleteLoginUser runs before UserEvent is posted, and the screen closes last.
     */
    private void logout() {
        UserDaoHelper.deleteLoginUser();
        EventBus.getDefault().post(new UserEvent());
        finish();
    }

    @Override
    public void showVersion(VersionEntity versionEntity) {
        int edition = 0;
        // A null versionEntity, which the presenter sends for a non-1 code, throws on the field
        // read and is caught the same way as a non-numeric edition: both show 检查更新失败 and stop.
        try {
            edition = Integer.parseInt(versionEntity.edition);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("检查更新失败");
            return;
        }
        // 57 is the version code of this build (as MainPresenter)
        if (edition > 57) {
            UpdateDialog updateDialog = new UpdateDialog(this, versionEntity);
            // The dialog's button opens versionEntity.file with ACTION_VIEW, leaving the download
            // to whatever app handles that address.
            updateDialog.setOnDialogViewClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionEntity.file))));
            updateDialog.show();
        } else {
            showToast("已是最新版本");
        }
    }

    @Override
    public void showAccountRemoved(String msg) {
        showToast(msg);
        // Reuses logout, so a removed account clears local state and notifies subscribers the same
        // way as a manual log out.
        logout();
    }
}
