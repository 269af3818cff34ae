/*
 * Collects a child's nickname, gender and birth date and sends them through
 * BabyMessageEditPresenter.BabyMsgEdit. initView builds a date-only TimePickerView whose selection
 * sets the shown date, a seconds-since-epoch string and the submit button's background. The gender
 * rows set select to "1" or "2". The submit button runs checkEdit and, if it passes, sends the
 * values and shows a loading dialog. showBabyMessageEditViewResult closes the dialog and either
 * finishes the screen or shows the returned message.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.GetfilesRecordModel;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.entity.UserMsgDataModel;
import cn.zenmedor.edr_s.modules.start.presenter.BabyMessageEditPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.AppLoadingDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BabyMessageEditActivity extends BaseCompatActivity<BabyMessageEditPresenter> implements BabyMessageEditView {
    @BindView(R.id.top_line)
    Guideline topLine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_babymsg_title)
    TextView tvBabymsgTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.ll_babyboy)
    LinearLayout llBabyboy;
    @BindView(R.id.ll_babygirl)
    LinearLayout llBabygirl;
    @BindView(R.id.age_time)
    LinearLayout ageTime;
    @BindView(R.id.tv_agetime)
    TextView tvAgetime;
    @BindView(R.id.tv_babywelcome_title)
    TextView tvBabywelcomeTitle;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.bt_login)
    TextView btLogin;
    /**
     * nickname, select, time and unixtime are filled by user actions and read by checkEdit and the
     * submit click; all start null.
     */
    String nickname;
    String select;
    String time, unixtime;
    List<UserMsgDataModel> mUserMsgDataModelList;
    private TimePickerView timePickerView;
    /**
     * Captured when the activity is created; used as the picker's first date and as the date the
     * today button applies.
     */
    private Calendar showData = Calendar.getInstance();
    private Calendar startData;
    private Calendar endData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_message_edit;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            // time and unixtime are only ever set together here, which is why the submit path can
            // rely on unixtime once checkEdit has accepted time.
            time = TimeUtils.date2String(date, "yyyy年MM月dd日");
            // Milliseconds are divided by 1000 and turned into a string, so 1600000000123 ms
            // becomes "1600000000".
            unixtime = date.getTime() / 1000 + "";
            tvAgetime.setTextColor(getResources().getColor(R.color.colorBlack3E485F));
            tvAgetime.setText(time);
            btLogin.setBackgroundResource(R.drawable.shape_green_bg_23bd33);
        })
                .setLayoutRes(R.layout.pickerview_custom_agetime, v -> {
                    TextView tv_finish = v.findViewById(R.id.tv_finish);
                    TextView tv_today = v.findViewById(R.id.tv_today);
                    tv_finish.setOnClickListener(v1 -> {
                        // returnData fires the select callback with the date on the wheels;
                        // dismiss then hides the picker.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    });
                    tv_today.setOnClickListener(v12 -> {
                        // Setting showData first makes returnData hand that date to the callback
                        // instead of whatever the wheels showed.
                        timePickerView.setDate(showData);
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    });
                }).setDividerColor(this.getResources().getColor(R.color.transparent)).setDate(showData)
                .setRangDate(startData, endData).setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(2.5f).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }).build();
        // The six wheels are looked up by id, and each is limited to five visible rows, hidden
        // ones included.
        WheelView year = (WheelView) timePickerView.findViewById(R.id.year);
        WheelView month = (WheelView) timePickerView.findViewById(R.id.month);
        WheelView day = (WheelView) timePickerView.findViewById(R.id.day);
        WheelView hour = (WheelView) timePickerView.findViewById(R.id.hour);
        WheelView min = (WheelView) timePickerView.findViewById(R.id.min);
        WheelView second = (WheelView) timePickerView.findViewById(R.id.second);
        year.setItemsVisibleCount(5);
        month.setItemsVisibleCount(5);
        day.setItemsVisibleCount(5);
        hour.setItemsVisibleCount(5);
        min.setItemsVisibleCount(5);
        second.setItemsVisibleCount(5);
    }

    /**
     * Checks run in the order nickname, gender, date; the first empty one shows its toast and
     * returns false, so at most one toast appears per tap.
     */
    private boolean checkEdit() {
        // The trimmed text is stored in nickname, so a name of only spaces counts as empty, and
        // leading or trailing spaces are not sent.
        nickname = Objects.requireNonNull(etNickName.getText()).toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast("请输入宝贝昵称");
            return false;
        }
        if (TextUtils.isEmpty(select)) {
            showToast("请选择宝贝性别");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择宝贝出生日期");
            return false;
        }
        return true;
    }

    @Override
    public void showUrlHead(String fileUrl) {

    }

    @Override
    public void showPersonData(User user) {

    }

    @Override
    public void showPersonDataVersion(int versionjson) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNewVersionPersonData(UserInfo model) {

    }

    @Override
    public void showDownloadRecordData(List<GetfilesRecordModel.DataDTO> resourceList, boolean isSuss) {

    }

    @Override
    public void showBabyMessageEditList(String msg, String data, String gender, String address) {

    }

    @Override
    public void showMsg(String msg) {

    }


    /**
     * The dialog is created once and reused; cancelable applies only at creation, and show is
     * skipped while the dialog is already showing.
     */
    @Override
    public void showAppLoadingDialog(boolean cancelable) {
        if (null == appLoadingDialog) {
            appLoadingDialog = new AppLoadingDialog(this);
            appLoadingDialog.setCancelable(cancelable);
        }
        if (!appLoadingDialog.isShowing()) {
            appLoadingDialog.show();
        }
    }

    @Override
    public void showAppLoadingDialog(boolean cancelable, String message) {
        // If the dialog already exists, from either overload, message is ignored and the existing
        // dialog is shown.
        if (null == appLoadingDialog) {
            appLoadingDialog = new AppLoadingDialog(this, message);
            appLoadingDialog.setCancelable(cancelable);
        }
        if (!appLoadingDialog.isShowing()) {
            appLoadingDialog.show();
        }
    }

    /**
     * 隐藏进度对话框
     */
    @Override
    public void hideAppLoadingDialog() {
        if (null != appLoadingDialog) {
            appLoadingDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_login, R.id.ll_babyboy, R.id.ll_babygirl, R.id.age_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_babyboy:
                // Gender is stored as "1" for ll_babyboy and "2" for ll_babygirl; the chosen row
                // gets the highlighted background and the other is reset.
                select = "1";
                llBabyboy.setBackgroundResource(R.drawable.shape_white0_and_23bd33);
                llBabygirl.setBackgroundResource(R.drawable.shape_radius_round_solid_white0);
                break;
            case R.id.ll_babygirl:
                select = "2";
                llBabygirl.setBackgroundResource(R.drawable.shape_white0_and_23bd33);
                llBabyboy.setBackgroundResource(R.drawable.shape_radius_round_solid_white0);
                break;
            case R.id.bt_login:
                if (checkEdit()) {
                    // The token is read from preferences under KEY_UMENG_TOKEN, falling back to an
                    // empty string.
                    String token = PreUtils.getString(App.getInstance(), PreUtils.KEY_UMENG_TOKEN, "");
                    // Arguments are token, nickname, gender code, birth seconds, an empty fifth
                    // value and the user id, each made a string by concatenation.
                    mPresenter.BabyMsgEdit("" + token, nickname, select, "" + unixtime, "", "" + user.user_id);
                    // The loading dialog opens as the request is started; the result callback
                    // below hides it.
                    showAppLoadingDialog(true);
                }
                break;
            case R.id.age_time:
                timePickerView.show();
                break;
        }
    }

    @Override
    public void showBabyMessageEditViewResult(boolean success , String msg) {
        // On failure the screen stays open with its input, so the user can retry after the toast.
        hideAppLoadingDialog();
        if (success) {
            finish();
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
