/*
 * Dialog-style screen that asks the user to accept the user, privacy and child policies. Each
 * policy text opens WebUrlActivity on its address with sharing off. Exit finishes every activity
 * AppManager tracks; agree records the device-test flag, opens DeviceTestActivity and closes
 * itself. The activity registers with AppManager on create and removes itself on destroy, so the
 * exit button can close it along with the rest.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.AppManager;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.utils.PreUtils;

@Deprecated
public class AgreementRemindDialogActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scancode_company)
    ImageView scancodeCompany;
    @BindView(R.id.tv_content_user)
    TextView tvContentUser;
    @BindView(R.id.tv_content_privacy)
    TextView tvContentPrivacy;
    @BindView(R.id.tv_content_child)
    TextView tvContentChild;
    @BindView(R.id.tv_content_user_pre)
    TextView tvContentUserPre;
    @BindView(R.id.tv_content_privacy_pre)
    TextView tvContentPrivacyPre;
    @BindView(R.id.tv_content_child_pre)
    TextView tvContentChildPre;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_babyedit)
    TextView tvBabyedit;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    LinearLayout ll_agree, ll_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_agreement_remind);
        AppManager.getInstance().addActivity(this);
        // Binding sets debounced click listeners on the nine views listed in @OnClick, all leading
        // to onClick.
        ButterKnife.bind(this);
        // Touches outside the window do not close it, so the user has to choose exit or agree.
        setFinishOnTouchOutside(false);
        ll_exit = findViewById(R.id.ll_exit);
        ll_agree = findViewById(R.id.ll_agree);
        // These calls replace the listeners bind just set on ll_exit and ll_agree with this
        // activity, so clicks on those two views reach onClick without debouncing.
        ll_exit.setOnClickListener(this);
        ll_agree.setOnClickListener(this);
    }

    @OnClick({R.id.tv_content_child_pre, R.id.tv_content_user_pre, R.id.tv_content_privacy_pre,
            R.id.ll_agree, R.id.tv_content_privacy, R.id.tv_content_child, R.id.tv_content_user, R.id.ll_exit,
            R.id.scancode_company})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exit:
                AppManager.getInstance().finishAllActivity();
                break;
            // Each policy has two ids, the _pre one and the plain one, and both open the same
            // page.
            case R.id.tv_content_child_pre:
            case R.id.tv_content_child:
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.portal.example/api/agreement_set/childPrivacyPolicy")
                        .putExtra("share", false));
                break;
            case R.id.tv_content_privacy_pre:
            case R.id.tv_content_privacy:
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.portal.example/api/agreement_set/privacyPolicy.html")
                        .putExtra("share", false));
                break;
            case R.id.tv_content_user_pre:
            case R.id.tv_content_user:
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.portal.example/api/agreement_set/userAgreement")
                        .putExtra("share", false));
                break;
            case R.id.ll_agree:
                // The DEVICE_TEST flag is written before DeviceTestActivity starts; finish then
                // removes this screen from the back stack.
                PreUtils.putBoolean(this, PreUtils.DEVICE_TEST, true);
                startActivity(new Intent(this, DeviceTestActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from AppManager before super.onDestroy, so finishAllActivity no longer
        // reaches this instance.
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }
}
