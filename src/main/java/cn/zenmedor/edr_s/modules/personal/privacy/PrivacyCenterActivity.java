/*
 * Lists the privacy-related entries and routes each tap to its destination. A single onClick
 * switches on the tapped view's id. Back closes the screen, the data-center entry opens
 * PersonDataCenterActivity, and the removal entry shows a notice dialog. Every policy or list
 * entry opens WebUrlActivity with a page address, a WebEntity carrying the page title, and share
 * turned off.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.presenter.BabyMessageEditPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;

import java.util.List;

/**
 * Description:隐私中心
 **/
public class PrivacyCenterActivity extends BaseCompatActivity<BabyMessageEditPresenter> implements BabyMessageEditView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_personal_data_center)
    TextView tvPersonalDataCenter;
    @BindView(R.id.tv_personal_data_privacy)
    TextView tvPersonalDataPrivacy;
    @BindView(R.id.tv_personal_data_children_privacy)
    TextView tvPersonalDataChildrenPrivacy;
    @BindView(R.id.tv_personal_data_agreement)
    TextView tvPersonalDataAgreement;
    @BindView(R.id.tv_author_data_list)
    TextView tvAuthorDataList;
    @BindView(R.id.tv_author_sdk_content)
    TextView tvAuthorSdkContent;


    @Override
    protected int getLayoutId() {
        // The layout must contain every id in the click list, tv_remove_account included, since
        // the click bindings require each of those views.
        return R.layout.activity_privacy_related;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("隐私相关");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all the listed ids. The removal entry has no bound field, yet it still
     * receives taps because its id is in this list.
     */
    @OnClick({R.id.iv_back,R.id.tv_personal_data_center,R.id.tv_personal_data_privacy,R.id.tv_personal_data_children_privacy,R.id.tv_personal_data_agreement,R.id.tv_author_data_list,R.id.tv_author_sdk_content, R.id.tv_remove_account})
    public void onClick(View view) {
        Intent intent;
        // Ids not matched by any case are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                // Uses normal back navigation, so this screen closes as it would with the system
                // back key.
                onBackPressed();
                break;
            case R.id.tv_personal_data_center:
                // Opens the data-center screen with no extras.
                intent = new Intent(this, PersonDataCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_personal_data_privacy:
                // WebEntity gets the page title plus two empty strings; the title travels in the
                // webEntity extra and the address in url.
                WebEntity webEntity = new WebEntity("隐私政策", "", "");
                // Each page launch sets the same three extra keys, url, webEntity and share, and
                // share is false for every page opened here.
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.app.example/api/agreement_set/privacyPolicy.html")
                        .putExtra("webEntity", webEntity)
                        .putExtra("share",  false)
                );
                break;
            case R.id.tv_remove_account:
                // Shows a notice only. The positive button has a null listener, so tapping it just
                // dismisses the dialog, and no account request is sent from this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("账号注销");
                builder.setMessage("确保是本人操作，我们将在5个工作日内，以人工核实的方式，对您信息进行核实，核实后，我们将进行该账号的注销操作。\n联系电话:400-000-0000");
                builder.setPositiveButton("确定", null);
                builder.show();
                break;
            case R.id.tv_personal_data_children_privacy:
                // Same launch pattern as the privacy-policy entry, differing only in title and
                // address; the entries after it follow it too.
                WebEntity webEntity1 = new WebEntity("儿童隐私政策", "", "");
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.app.example/api/agreement_set/childPrivacyPolicy")
                        .putExtra("webEntity", webEntity1)
                        .putExtra("share",  false)
                );
                break;
            case R.id.tv_personal_data_agreement:
                WebEntity webEntity2 = new WebEntity("用户协议", "", "");
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.app.example/api/agreement_set/userAgreement")
                        .putExtra("webEntity", webEntity2)
                        .putExtra("share",  false)
                );
                break;
            case R.id.tv_author_data_list:
                WebEntity webEntity3 = new WebEntity("收集个人信息明示清单", "", "");
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.app.example/api/agreement_set/userExpressList.html")
                        .putExtra("webEntity", webEntity3)
                        .putExtra("share",  false)
                );
                break;
            case R.id.tv_author_sdk_content:
                WebEntity webEntity4 = new WebEntity("第三方SDK目录", "", "");
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("url", "http://www.app.example/api/agreement_set/thirdPartySdkDirectory.html")
                        .putExtra("webEntity", webEntity4)
                        .putExtra("share",  false)
                );
                break;
        }
    }



    @Override
    public void showBabyMessageEditList(String dataDTOList, String probationTimeDTOList, String msg, String grade) {

    }

    @Override
    public void showBabyMessageEditViewResult(boolean sucess, String msg) {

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
