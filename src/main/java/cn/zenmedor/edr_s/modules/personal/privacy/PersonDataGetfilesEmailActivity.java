/*
 * Takes a mailbox from the user, checks it locally, and asks
 * BabyMessageEditPresenter.upLoadPersonData to send the personal data there. ButterKnife fills the
 * four bound fields and routes the back view and the button to onClick. The reply comes back
 * through showMsg, the only BabyMessageEditView callback used here.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.presenter.BabyMessageEditPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;

/**
 * Description:个人信息下载: the personal data is sent to the mailbox the user types.
 **/
public class PersonDataGetfilesEmailActivity extends BaseCompatActivity<BabyMessageEditPresenter> implements BabyMessageEditView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_getfiles)
    TextView btGetfiles;
    @BindView(R.id.et_email)
    EditText et_email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data_getfiles_email;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人信息下载");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
    }

    /**
     * One handler for both bound views, switching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.bt_getfiles})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_getfiles:
                // Trimmed first, so spaces around the address are dropped and a field holding only
                // spaces counts as empty.
                String email = et_email.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast("请输入邮箱");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    showToast("邮箱格式不正确");
                } else {
                    // type 1: the personal information; download type 1: by email
                    mPresenter.upLoadPersonData("1", "1", email);
                }
                break;
        }
    }

    /** The server took the request: its message, then back. */
    @Override
    public void showMsg(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * The other view callbacks are not used by this screen and are left empty.
     */
    @Override
    public void showBabyMessageEditList(String sex, String trueName, String dateOfBirth, String isSetInfo) {
    }

    @Override
    public void showBabyMessageEditViewResult(boolean sucess, String msg) {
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
