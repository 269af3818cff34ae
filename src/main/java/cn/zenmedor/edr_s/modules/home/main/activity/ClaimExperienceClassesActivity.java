/*
 * Screen that collects an order number, phone, name and age and submits them through
 * HowToAttendClassesPresenter to claim a trial class. A submit tap is refused while an earlier
 * request is pending and less than a minute old. Otherwise the four fields are checked in order,
 * the age is parsed, and the request is marked in flight with its start time before it is sent.
 * The success callback clears the flag and opens HowToAttendClassesActivity, and the error
 * callback clears it and shows a failure toast.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.model.ClaimExperienceClassModel;
import cn.zenmedor.edr_s.modules.home.growthchange.model.HowToAttendClassModel;
import cn.zenmedor.edr_s.modules.home.main.presenter.HowToAttendClassesPresenter;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.HowToAttendClassesView;
import cn.zenmedor.edr_s.utils.ToastUtil;

public class ClaimExperienceClassesActivity extends BaseCompatActivity<HowToAttendClassesPresenter> implements HowToAttendClassesView{

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etOrderNumber)
    EditText etOrderNumber;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etAge)
    EditText etAge;

    /**
     * Start time of the last request sent, read together with isRequest by the one-minute guard.
     */
    long submintTime;
    /**
     * True from the moment a request is sent until the presenter reports success or error.
     */
    boolean isRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_claim_experience_classes;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("怎么上课");
    }

    @OnClick({R.id.tb_submit, R.id.iv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tb_submit:
                // Blocks only while a request is pending and at most 60000 ms old: if a request
                // was sent at 0 s, a tap at 30 s is refused, but a tap at 61 s goes through even
                // if no reply has arrived.
                if (isRequest && (System.currentTimeMillis() - submintTime) <= 60000) {
                    if (isRequest) {
                        ToastUtil.showToast(this, "提交中，请稍后再试!");
                    } else {
                        ToastUtil.showToast(this, "1分钟内不可频繁提交，请稍后再试!");
                    }
                    return;
                }

                String orderNumber = etOrderNumber.getText().toString();
                String phone = etPhone.getText().toString();
                String name = etName.getText().toString();
                String age = etAge.getText().toString();

                // The fields are checked in order, so only the first empty one is reported; spaces
                // count as text, because TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(orderNumber)) {
                    ToastUtil.showToast(this, "请输入订单号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtil.showToast(this, "请输入年龄");
                    return;
                }
                int ageInt = 0;
                try {
                    // Only a failed parse is rejected: "12" gives 12, "-3" is accepted as -3, and
                    // "12 " with a trailing space fails.
                    ageInt = Integer.valueOf(age);
                } catch (Throwable throwable) {
                    ToastUtil.showToast(this, "请输正确年龄");
                    return;
                }
                // 只有真正发出请求时才标记为提交中
                isRequest = true;
                submintTime = System.currentTimeMillis();
                mPresenter.getClaimExperienceClass(orderNumber,phone,name,ageInt);

                break;
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // Cleared before the base handling runs, so a new submit is allowed right away.
        isRequest =false;
        super.errorData(isLoadMore);
        ToastUtil.showToast(this, "提交失败！请稍后重试！");
    }

    @Override
    public void showList(HowToAttendClassModel model) {

    }

    @Override
    public void getClaimExperienceClassModelSuccess(ClaimExperienceClassModel model) {
        isRequest = false;
        ToastUtil.showToast(this, "提交成功！");
        goHowToAttendClassesActivity();
    }

    private void goHowToAttendClassesActivity() {
        Intent intent = new Intent(this,HowToAttendClassesActivity.class);
        startActivity(intent);
    }
}
