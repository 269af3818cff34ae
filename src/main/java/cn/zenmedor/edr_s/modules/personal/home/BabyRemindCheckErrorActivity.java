/*
 * Reads nickname, sex and birthday from the starting intent, shows them, and on confirm sends them
 * through BabyMessageEditPresenter.BabyMsgEdit while a loading dialog is shown. The result arrives
 * in showBabyMessageEditViewResult, which always hides the dialog and shows the server message,
 * and only on success broadcasts and closes. Of the BabyMessageEditView callbacks, only that one
 * does anything here.
 */
package cn.zenmedor.edr_s.modules.personal.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.GetfilesRecordModel;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.presenter.BabyMessageEditPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;
import cn.zenmedor.edr_s.utils.Formatter;

/**
 * 请核对宝贝信息: shows the nickname, sex and birthday the editor passed. Confirming saves them; on
 * success the editor is told by the local broadcast it waits for, and both screens close.
 */
public class BabyRemindCheckErrorActivity extends BaseCompatActivity<BabyMessageEditPresenter> implements BabyMessageEditView {

    String nickname;
    String sex;
    String time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_remind_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Touches outside the window do not close this screen.
        setFinishOnTouchOutside(false);
        nickname = getIntent().getStringExtra("nickname");
        sex = getIntent().getStringExtra("sex");
        // time must be a numeric string, because it goes through Long.parseLong below, so a
        // missing or non-numeric extra throws while the view is built; for sex, "1" shows 男孩 and
        // any other value, null included, shows 女孩.
        time = getIntent().getStringExtra("time");
        ((TextView) findViewById(R.id.tv_nickname)).setText(nickname);
        ((TextView) findViewById(R.id.tv_sex)).setText("1".equals(sex) ? "男孩" : "女孩");
        ((TextView) findViewById(R.id.tv_birthday)).setText(Formatter.formatDate_yyyy_mm_dd2(Long.parseLong(time)));
        // Modify only closes this screen: nothing is saved and no broadcast is sent.
        findViewById(R.id.tv_modify).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            showAppLoadingDialog(false);
            // Only nickname, sex and time carry values; the other three arguments are sent as
            // empty strings.
            mPresenter.BabyMsgEdit("", nickname, sex, time, "", "");
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showBabyMessageEditViewResult(boolean sucess, String msg) {
        hideAppLoadingDialog();
        showToast(msg);
        // On failure the screen stays open with the loading dialog gone, so the user can confirm
        // again or go back to modify.
        if (sucess) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("data", "alreadychecked"));
            finish();
        }
    }

    /**
     * The remaining BabyMessageEditView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void showBabyMessageEditList(String sex, String trueName, String dateOfBirth, String isSetInfo) {
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showNewVersionPersonData(UserInfo infoData) {
    }

    @Override
    public void showPersonData(User data) {
    }

    @Override
    public void showUrlHead(String url) {
    }

    @Override
    public void showPersonDataVersion(int version) {
    }

    @Override
    public void showDownloadRecordData(List<GetfilesRecordModel.DataDTO> dataDTOS, boolean loadMore) {
    }
}
