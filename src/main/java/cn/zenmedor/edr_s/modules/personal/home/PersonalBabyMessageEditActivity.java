/*
 * Screen for editing a child's profile: nickname, sex, birth date and head photo, with the phone
 * number shown read-only. initView builds a year-month-day wheel picker and asks the presenter
 * about the current user. initData shows the head image passed in the intent, requests person data
 * and registers a local broadcast receiver. The presenter answers through showPersonData and
 * showUrlHead, which fill the form and the shared fields select, time and unixtime. A new photo
 * goes from the camera or album, through ClipImageActivity, to the presenter upload; submit
 * validates the form, sends nickname, sex and the Unix-seconds birth date to
 * BabyRemindCheckErrorActivity, and the screen finishes when a matching broadcast arrives.
 */
package cn.zenmedor.edr_s.modules.personal.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.album.activity.ClipImageActivity;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.personal.privacy.GetfilesRecordModel;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.start.presenter.BabyMessageEditPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.BabyMessageEditView;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PhotoUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.AppLoadingDialog;
import cn.zenmedor.edr_s.widget.CircleImageView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

//individual-宝贝信息编辑
public class PersonalBabyMessageEditActivity extends BaseCompatActivity<BabyMessageEditPresenter> implements BabyMessageEditView {


    @BindView(R.id.top_line)
    Guideline topLine;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_babyboy)
    LinearLayout llBabyboy;
    @BindView(R.id.ll_babygirl)
    LinearLayout llBabygirl;
    @BindView(R.id.tv_agetime)
    TextView tvAgetime;
    @BindView(R.id.age_time)
    LinearLayout ageTime;
    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.cir_user)
    CircleImageView cirUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    /**
     * Fixed file in the app's external pictures directory; the camera writes into it, and the same
     * path is later handed to cropping. It is set in initView.
     */
    private File fileUri;
    String nickname;
    /**
     * Sex code as text: "1" for the boy row and "2" for the girl row. It stays null until a row is
     * tapped or showPersonData sets it, and checkEdit rejects it while empty.
     */
    String select;
    /**
     * Birth date as display text in yyyy年MM月dd日 form; checkEdit uses it only to tell whether a
     * date was chosen.
     */
    String time;
    /**
     * Birth date in Unix seconds as text, the value actually sent on submit. For example, a picked
     * date whose getTime() is 1577836800000 ms gives "1577836800".
     */
    String unixtime;
    String token;
    /**
     * Kept in a field so the custom-layout buttons created inside the builder can reach the
     * picker; it is assigned only after build() returns.
     */
    private TimePickerView timePickerView;
    private Calendar startData, endData;//时间选择范围
    /**
     * Calendar taken when the activity is constructed; it is the picker's starting date and the
     * date the "today" button jumps to.
     */
    private Calendar showData = Calendar.getInstance();
    private static final int CODE_GALLERY_REQUEST = 0xa0;


    /**
     * Request code for the camera intent; onActivityResult matches it and then starts cropping.
     */
    private static final int CODE_TAKE_PHOTO_REQUEST = 0xa0;

    /**
     * Request code for the combined storage-and-camera permission request, checked in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_PERMISSION_CODE = 101;

    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Request code shared by the album picker and the crop screen; both return to the same branch
     * in onActivityResult, which reads result_path.
     */
    private static final int CLIP = 0x164;

    /**
     * Built on the first showCamera call and reused afterwards, so its listeners are set only
     * once.
     */
    BottomSheetDialog cameraDialog;
    private Uri cropImageUri;
    private File fileCropUri = null;
    private String thumbPath;
    /**
     * Registered in initbroadcast, and unregistered and cleared in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;


    /**
     * Prepares the camera output file, asks the presenter about the current user when one is held,
     * and builds the date picker. The picker is shown only later, from the age_time click.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        fileUri = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/head_photo.jpg");
        // Concatenation turns user_id into a String for issetinfo; nothing is requested when no
        // user is held.
        if (user != null){
            mPresenter.issetinfo(""+user.user_id);
        }
        tv_title.setText("修改个人信息");

        // The picker callback sets time and unixtime (showPersonData too, from the stored birthday). It also recolours the
        // date text and the submit button once a date is picked.
        TimePickerView mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            time = TimeUtils.date2String(date, "yyyy年MM月dd日");
            // getTime() is in milliseconds, and integer division by 1000 drops the sub-second
            // part, so 1577836800999 ms becomes "1577836800".
            unixtime = (date.getTime() / 1000)+"";
            tvAgetime.setTextColor(getResources().getColor(R.color.colorBlack3E485F));
            tvAgetime.setText(time);
            btLogin.setBackgroundResource(R.drawable.shape_green_bg_23bd33);
        })
                .setLayoutRes(R.layout.pickerview_custom_agetime, view -> {
                    //自定义布局
                    view.findViewById(R.id.tv_finish).setOnClickListener(v -> {
                        // returnData fires the selection callback above with the wheels' current
                        // date, so time and unixtime are set before the picker closes.
                        timePickerView.returnData();
                        timePickerView.dismiss();

                    });
                    view.findViewById(R.id.tv_today).setOnClickListener(v -> {
                        // The wheels are moved to showData first, so the callback receives that
                        // date rather than whatever the wheels were showing.
                        timePickerView.setDate(showData);
                        timePickerView.returnData();
                        timePickerView.dismiss();

                    });
                })
                .setDividerColor(getResources().getColor(R.color.transparent))//分割线颜色
                .setDate(showData)
                .setRangDate(startData, endData)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(2.5f)//设置间距
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {// 切换时监听
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .build();
        // Must be assigned before either custom button is clicked, because their listeners read
        // this field and not the local variable.
        timePickerView = mTimePickerView;
        // Wheels are looked up by id in the picker layout; the hour, minute and second wheels are
        // switched off by setType but are still given the same visible count.
        WheelView year = (WheelView)mTimePickerView.findViewById(R.id.year);
        WheelView month = (WheelView)mTimePickerView.findViewById(R.id.month);
        WheelView day = (WheelView)mTimePickerView.findViewById(R.id.day);
        WheelView hour = (WheelView)mTimePickerView.findViewById(R.id.hour);
        WheelView min = (WheelView)mTimePickerView.findViewById(R.id.min);
        WheelView second = (WheelView)mTimePickerView.findViewById(R.id.second);
        // Five rows are visible on each wheel, combined with the 2.5 line spacing set above.
        year.setItemsVisibleCount(5);
        month.setItemsVisibleCount(5);
        day.setItemsVisibleCount(5);
        hour.setItemsVisibleCount(5);
        min.setItemsVisibleCount(5);
        second.setItemsVisibleCount(5);
    }

    /**
     * Shows the head image URL passed under the "image" extra, with a placeholder, then requests
     * person data (which arrives in showPersonData) and starts listening for the finish broadcast.
     */
    @Override
    protected void initData() {
        if (getIntent().getStringExtra("image") != null)
            GlideApp.with(cirUser).load(getIntent().getStringExtra("image")).placeholder(R.drawable.icon_default_head_elephant2).into(cirUser);
        mPresenter.getPeronsonData();
        initbroadcast();


    }

    /**
     * Bottom sheet with cancel, camera and album choices. Camera goes through the permission check
     * in get. Album opens MultipleAlbumsActivity limited to one image with clipping on, and its
     * result comes back under CLIP.
     */
    private void showCamera() {
        if (cameraDialog == null) {
            cameraDialog = new BottomSheetDialog(this);
            cameraDialog.setContentView(R.layout.dialog_take_picture);
            Window window = cameraDialog.getWindow();
            if (window != null) {
                View view = window.findViewById(R.id.design_bottom_sheet);
                // Clearing the sheet container's background lets the dialog layout's own shape
                // show through.
                view.setBackgroundResource(android.R.color.transparent);
            }
            AppCompatTextView cancel, camera, album;
            cancel = cameraDialog.findViewById(R.id.tv_cancel);
            camera = cameraDialog.findViewById(R.id.tv_camera);
            album = cameraDialog.findViewById(R.id.tv_album);
            if (cancel != null)
                cancel.setOnClickListener(view -> cameraDialog.dismiss());
            camera.setOnClickListener(view -> {
                get();
                cameraDialog.dismiss();
            });
            album.setOnClickListener(view -> {
                startActivityForResult(new Intent(this, MultipleAlbumsActivity.class)
                                .putExtra("maxNum", 1)
                                .putExtra("isClip", true)
                        , CLIP);
                cameraDialog.dismiss();
            });
        }
        cameraDialog.show();
    }



    /**
     * Opens the camera at once only when read storage, camera and write storage are all granted.
     * Otherwise it requests all three together, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void get() {
        int checkPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkcamera = ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA);
        int checkPermission1 = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission == PackageManager.PERMISSION_GRANTED && checkcamera == PackageManager.PERMISSION_GRANTED && checkPermission1 == PackageManager.PERMISSION_GRANTED) {
            goToTakePhoto();
        }else{
            PermissionsUtils.checkAndRequestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CODE);
            // Writes "1" under checkper_camera in preferences each time a request is made; this
            // class does not read it back.
            PreUtils.putString(getApplicationContext(), "checkper_camera", "1");
        }

    }


    private void goToTakePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(this, "cn.zenmedor.edr_s.fileProvider", fileUri);
        } else {
            uri = Uri.fromFile(fileUri);
        }
        // The camera writes the photo to fileUri, and onActivityResult reads the same path under
        // CODE_TAKE_PHOTO_REQUEST.
        PhotoUtils.takePicture(this, uri, CODE_TAKE_PHOTO_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper's permission dialog is hidden for every request code, before the code is
        // checked.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // All three entries must be granted, in the order requested. A cancelled request gives
            // an empty array and ends in the refusal toast.
            if (grantResults.length > 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                goToTakePhoto();
            } else {
                showToast(getString(R.string.refuse_grant));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result other than RESULT_OK is ignored, so a cancelled camera, album or crop
        // leaves the current head image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_TAKE_PHOTO_REQUEST://拍照返回
                    // The crop screen takes a list of paths; here the list holds only the single
                    // camera file.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(fileUri.getAbsolutePath());
                    Intent intent = new Intent();
                    intent.setClass(this, ClipImageActivity.class);
                    intent.putStringArrayListExtra("images", list);
                    startActivityForResult(intent, CLIP);
                    break;
                // Both the crop screen and the album picker return here. Only a non-empty
                // result_path is passed to the presenter for upload; a null intent or a missing
                // path does nothing.
                case CLIP://裁剪返回
                    if (data != null) {
                        String resultPath = data.getStringExtra("result_path");
                        if (!TextUtils.isEmpty(resultPath)) {
                            mPresenter.upLoadHead(resultPath);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no broadcast reaches this activity after it
        // is destroyed. The null check and reset make a second call harmless.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Checks nickname, sex and date in that order; it shows a toast for the first one missing and
     * returns false. A nickname of only spaces counts as empty after trim, and the trimmed value
     * is kept in nickname.
     */
    private boolean checkEdit() {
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


    private void initbroadcast() {
        // 注册一个广播接收者
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext()); // 创建一个LocalBroadcastManager
        IntentFilter intentFilter = new IntentFilter();
        // Only local broadcasts with this action reach the receiver. It finishes the screen when
        // the "data" extra equals alreadychecked and ignores any other value, including null,
        // because equals is called on the literal.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override  // 获取值后所做的相关操作
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                if ("alreadychecked".equals(msg)) {
                    finish();
                }

            }
        };
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_message_edit;
    }
    /**
     * The dialog is created only once, so isCancelable takes effect only on that first creation;
     * later calls just show the existing dialog if it is hidden.
     */
    @Override
    public void showAppLoadingDialog(boolean isCancelable) {
        if (appLoadingDialog == null) {
            appLoadingDialog = new AppLoadingDialog(this);
            appLoadingDialog.setCancelable(isCancelable);
        }
        if (!appLoadingDialog.isShowing())
            appLoadingDialog.show();
    }
    @Override
    public void showAppLoadingDialog(boolean isCancelable, String msg) {
        // msg is likewise applied only when this call is the one that creates the dialog; if the
        // variant without a message built it earlier, the text is not used.
        if (appLoadingDialog == null) {
            appLoadingDialog = new AppLoadingDialog(this, msg);
            appLoadingDialog.setCancelable(isCancelable);
        }
        if (!appLoadingDialog.isShowing()) {
            appLoadingDialog.show();
        }
    }
    @Override
    public void hideAppLoadingDialog() {
        if (appLoadingDialog != null) {
            appLoadingDialog.dismiss();
        }
    }
    /**
     * One handler for all six bound views, chosen by view id.
     */
    @OnClick({R.id.ll_babyboy, R.id.ll_babygirl, R.id.age_time, R.id.bt_login, R.id.ib_back, R.id.cir_user})
    public void onClick(View view) {
        switch (view.getId()) {

            // Choosing one sex highlights its row and resets the other, so at most one row is
            // highlighted at a time.
            case R.id.ll_babyboy:
                select = "1";
                llBabyboy.setBackgroundResource(R.drawable.shape_white0_and_23bd33);
                llBabygirl.setBackgroundResource(R.drawable.shape_radius_round_solid_white0);
                break;
            case R.id.ll_babygirl:
                select = "2";
                llBabygirl.setBackgroundResource(R.drawable.shape_white0_and_23bd33);
                llBabyboy.setBackgroundResource(R.drawable.shape_radius_round_solid_white0);
                break;
            case R.id.age_time:
                timePickerView.show();
                break;
            // Proceeds only after validation. The trimmed nickname, select and unixtime go as
            // extras, with user_id added when a user is held. This screen stays open until the
            // finish broadcast arrives.
            case R.id.bt_login:
                if (checkEdit()) {
                    nickname = Objects.requireNonNull(etNickName.getText()).toString().trim();
                    Intent intent = new Intent();
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("sex", select);
                    intent.putExtra("time", unixtime);
                    if (user != null)
                        intent.putExtra("user_id", user.user_id);
                    intent.setClass(this, BabyRemindCheckErrorActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.cir_user:
                showCamera();
                break;
        }
    }

    /**
     * Fills the same fields that the picker and the sex rows set, so an unchanged form can be
     * submitted directly. The phone field is filled and locked against editing.
     */
    @Override
    public void showPersonData(User user) {
        if (user != null && user.date_of_birth.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            // date_of_birth holds Unix seconds as text; multiplying by 1000 gives the milliseconds
            // Date expects. For example, "1577836800" becomes 1577836800000 before formatting.
            long longBirthday = Long.valueOf(user.date_of_birth) * 1000;
            String formatDate = format.format(new Date(longBirthday));
            tvAgetime.setText(formatDate);
            // Both the display text and the raw seconds are kept, so checkEdit passes and submit
            // sends the stored value unchanged.
            time = formatDate;
            unixtime = user.date_of_birth;
        }
        if (user != null) {
            etNickName.setText(user.true_name);
        }
        if (user != null) {
            etPhone.setText(user.phone);
            etPhone.setFocusable(false);
            etPhone.setEnabled(false);
        }
        if (user != null) {
            // Any sex value other than "1" or "2" leaves select and the row highlights as they
            // were.
            switch (user.sex) {
                case "1":
                    select = "1";
                    llBabyboy.setBackgroundResource(R.drawable.shape_white0_and_23bd33);
                    llBabygirl.setBackgroundResource(R.drawable.shape_radius_round_solid_white0);
                    break;
                case "2":
                    select = "2";
                    llBabygirl.setBackgroundResource(R.drawable.shape_white0_and_23bd33);
                    llBabyboy.setBackgroundResource(R.drawable.shape_radius_round_solid_white0);
                    break;
            }

        }

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showDownloadRecordData(List<GetfilesRecordModel.DataDTO> downloadRecordModelList, boolean checkemail) {

    }
    /**
     * Loads the given head image URL into the avatar with the default placeholder; a null URL
     * keeps the current image.
     */
    @Override
    public void showUrlHead(String data) {
        if (data != null)
            Glide.with(cirUser).load(data).placeholder(R.drawable.icon_default_head_elephant2).into(cirUser);

    }
    @Override
    public void showNewVersionPersonData(UserInfo userinfo) {

    }

    @Override
    public void showPersonDataVersion(int version) {

    }

    @Override
    public void showBabyMessageEditViewResult(boolean b, String msg) {

    }

    @Override
    public void showBabyMessageEditList(String time, String user_page_2_baby, String shuxin3, String rewrite_header_form_will_overdue) {

    }
}
