/*
 * Edits the profile of the user held by the base activity and sends it to the presenter. initData
 * asks the presenter for the list of system heads and fills the form from user. Each click passes
 * through onViewClicked to a picker, a bottom sheet or the address screen. A head comes from a
 * system head tap, or from a camera shot or album pick that is clipped and then uploaded; either
 * way it ends up in headUrl. saveData reads the form, together with headUrl and birthdayDate, and
 * calls savePersonalData. A successful save posts a UserEvent and closes the screen.
 */
package cn.zenmedor.edr_s.modules.personal.data.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.album.activity.ClipImageActivity;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.personal.data.adapter.SystemHeadAdapter;
import cn.zenmedor.edr_s.modules.personal.data.entity.SystemHeadEntity;
import cn.zenmedor.edr_s.modules.personal.data.presenter.PersonalDataPresenter;
import cn.zenmedor.edr_s.modules.personal.data.viewfeatures.PersonalDataView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PhotoUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.AgeNumberPickerView;
import cn.zenmedor.edr_s.widget.CircleImageView;
import cn.zenmedor.edr_s.widget.DatePickerDialog;
import cn.zenmedor.edr_s.widget.ProvinceCityPickerDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PersonalDataActivity extends BaseCompatActivity<PersonalDataPresenter> implements PersonalDataView {

    /**
     * Request code used by the permission request in get and matched again in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_PERMISSION_CODE = 101;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_full_name)
    AppCompatTextView tvFullName;
    @BindView(R.id.et_nick_name)
    AppCompatEditText etNickName;
    @BindView(R.id.tv_sex)
    AppCompatTextView tvSex;
    @BindView(R.id.et_sex)
    AppCompatTextView etSex;
    @BindView(R.id.tv_age)
    AppCompatTextView tvAge;
    @BindView(R.id.et_age)
    AppCompatTextView etAge;
    @BindView(R.id.bt_save)
    TextView btSave;
    /**
     * Created by the first showSystemHeadList call and reused after that, so its click listener is
     * registered only once.
     */
    SystemHeadAdapter mSystemHeadAdapter;
    /**
     * These bottom sheets, and cameraDialog below, are built on first open and kept. Later opens
     * reuse the same views and listeners.
     */
    BottomSheetDialog sexDialog;
    BottomSheetDialog ageDialog;
    @BindView(R.id.tv_birthday)
    AppCompatTextView tvBirthday;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    BottomSheetDialog cameraDialog;
    /**
     * Set just before the address screen starts, so that onRestart knows to refresh the address
     * fields. onRestart clears it every time.
     */
    private boolean addressOpened;

    /**
     * Avatar URL sent by saveData. It is set only by a system head tap or by showUrlHead, so it
     * stays null until one of those happens.
     */
    String headUrl;
    /**
     * This field and the two below are filled from the form by saveData and are read only there.
     */
    String name;
    String sex;
    String age;


    /**
     * Sex code sent on save: 2 when the sex text is "女", otherwise 1. An empty field therefore
     * also gives 1.
     */
    int sexIndex = 1;
    /**
     * Age sent on save. It keeps its last value (3 at start) when the age text is empty or not a
     * number.
     */
    int ageIndex = 3;
    DatePickerDialog datePickerDialog;
    /**
     * Birthday in epoch milliseconds, set only when the date picker is confirmed. It stays 0 even
     * when showInfo displayed a birthday from user.
     */
    private long birthdayDate;
    ProvinceCityPickerDialog provinceCityPickerDialog;
    /**
     * Request code for the camera intent, handled in onActivityResult.
     */
    private static final int CODE_TAKE_PHOTO_REQUEST = 160;
    /**
     * Fixed file in the app's external pictures directory. The camera writes to it and its path is
     * then handed to the clip screen, so each shot overwrites the last one.
     */
    private File fileUri;
    /**
     * Request code shared by the album picker and the clip screen, because both return the clipped
     * path in "result_path".
     */
    private static final int CLIP = 356;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.personal_data));
        // Horizontal layout so the system heads scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        //拍摄的图片，路径地址，名称
        fileUri = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/head_photo.jpg");
    }

    @Override
    protected void initData() {
        // Results come back through showSystemHeadList.
        mPresenter.getSystemHeadList();
        showInfo();
    }

    private void showInfo() {
        // With no user, the form stays blank.
        if (user != null) {
            etNickName.setText(user.true_name);
            // A sex value of 1 shows "男" and any other number shows "女". An empty value leaves the
            // field unchanged.
            if (!TextUtils.isEmpty(user.sex)) {
                if (Integer.valueOf(user.sex) == 1) {
                    etSex.setText("男");
                } else {
                    etSex.setText("女");
                }
            }
            etAge.setText(user.age);
            // Requests an image sized to 200 dp converted to pixels, with the shared head options.
            GlideApp.with(getApplicationContext())
                    .load(ImageUrlUtils.getImageUrlWithWidth(user.head_portrait, (int) DensityUtil.dip2px(200)))
                    .apply(RequestOptionsFactory.headOptions())
                    .into(cirHead);
            // date_of_birth holds epoch milliseconds as text. A null or non-numeric value makes
            // parsing throw, and the birthday label is left as it was.
            try {
                long milliseconds = Long.parseLong(user.date_of_birth);
                tvBirthday.setText(Formatter.formatDate_yyyy_mm_dd2(milliseconds));
            } catch (Exception e) {

            }
            tvLocation.setText(user.region);
            tvAddress.setText(user.detailed_address);
        }
    }

    @Override
    public void showSystemHeadList(List<SystemHeadEntity> systemHeadEntities) {
        // A first call creates and binds the adapter; later calls only swap its data.
        if (mSystemHeadAdapter == null) {
            mSystemHeadAdapter = new SystemHeadAdapter(systemHeadEntities);
            mSystemHeadAdapter.bindToRecyclerView(recyclerView);
            // A tap stores the head's URL for saving and previews it; nothing is uploaded here. A
            // null item keeps the previous headUrl, and that URL is what gets reloaded.
            mSystemHeadAdapter.setOnItemClickListener((adapter, view, position) -> {
                SystemHeadEntity systemHeadEntity = mSystemHeadAdapter.getItem(position);
                if (systemHeadEntity != null) {
                    headUrl = systemHeadEntity.system_head;
                }
                GlideApp.with(getApplicationContext())
                        .load(ImageUrlUtils.getImageUrlWithWidth(headUrl, (int) DensityUtil.dip2px(200)))
                        .into(cirHead);
            });
        } else {
            mSystemHeadAdapter.setNewData(systemHeadEntities);
        }
    }

    @Override
    public void showSaveUserInfo(boolean success, User messageEntity) {
        // Hides the loading dialog started in saveData whatever the result. On failure the screen
        // stays open with its edits.
        hideAppLoadingDialog();
        if (success) {
            showToast("信息修改成功");
            // Posts the event before finish so that subscribers can refresh from the saved data.
            EventBus.getDefault().post(new UserEvent());
            finish();
        }
    }

    @Override
    public void showChangeHead(boolean success, User messageEntity) {
        hideAppLoadingDialog();
        if (success) {
            // showInfo reloads every field from user, replacing any unsaved edits in the form.
            EventBus.getDefault().post(new UserEvent());
            showInfo();
        }
    }

    @Override
    public void showUrlHead(String headUrl) {
        hideAppLoadingDialog();
        // An empty URL leaves both headUrl and the shown head unchanged.
        if (!TextUtils.isEmpty(headUrl)) {
            this.headUrl = headUrl;
            GlideApp.with(getApplicationContext())
                    .load(ImageUrlUtils.getImageUrlWithWidth(this.headUrl, (int) DensityUtil.dip2px(200)))
                    .into(cirHead);
        }
    }

    /**
     * One handler for all eight clickable views, which the binding class wires through debouncing
     * listeners.
     */
    @OnClick({R.id.iv_back, R.id.cir_head, R.id.tv_birthday,
            R.id.tv_location, R.id.tv_address, R.id.et_sex, R.id.et_age, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                saveData();
                break;
            case R.id.et_age:
                showAgeDialog();
                break;
            case R.id.et_sex:
                showSexDialog();
                break;
            case R.id.tv_address:
                // The flag must be set before the screen starts, because onRestart checks it on
                // return.
                addressOpened = true;
                startActivity(new Intent(PersonalDataActivity.this, CompleteAddressActivity.class));
                break;
            case R.id.tv_location:
                chooseLocation();
                break;
            case R.id.tv_birthday:
                chooseBirthday();
                break;
            case R.id.cir_head:
                showCamera();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Built once, but the listener is set again on each open and replaces the old one. Only the
     * tb_sure view confirms: it stores the date in birthdayDate and shows it formatted, e.g. a
     * confirmed date becomes both the saved milliseconds and the label text.
     */
    private void chooseBirthday() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this);
            datePickerDialog.setTitle("选择出生年月日");
        }
        datePickerDialog.setOnDialogViewClickListener(view -> {
            if (view.getId() == R.id.tb_sure) {
                birthdayDate = datePickerDialog.getDate();
                Log.d(TAG, "chooseBirthday: ");
                tvBirthday.setText(Formatter.formatDate_yyyy_mm_dd2(datePickerDialog.getDate()));
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.show();

    }

    /**
     * Confirming updates only the label. saveData later sends that label's text as the region.
     */
    private void chooseLocation() {
        if (provinceCityPickerDialog == null) {
            provinceCityPickerDialog = new ProvinceCityPickerDialog(this);
        }
        provinceCityPickerDialog.setOnDialogViewClickListener(view -> {
            if (view.getId() == R.id.tb_sure) {
                tvLocation.setText(provinceCityPickerDialog.getArea());
                provinceCityPickerDialog.dismiss();
            }
        });
        provinceCityPickerDialog.show();
    }

    /**
     * The camera option goes through the permission check in get. The album option opens the
     * picker with at most one image and clipping on, and its result arrives under CLIP.
     */
    private void showCamera() {
        if (cameraDialog == null) {
            cameraDialog = new BottomSheetDialog(this);
            cameraDialog.setContentView(R.layout.dialog_take_picture);
            Window window = cameraDialog.getWindow();
            if (window != null) {
                window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            AppCompatTextView cancelView = cameraDialog.findViewById(R.id.tv_cancel);
            AppCompatTextView cameraView = cameraDialog.findViewById(R.id.tv_camera);
            AppCompatTextView albumView = cameraDialog.findViewById(R.id.tv_album);
            if (cancelView != null) {
                cancelView.setOnClickListener(v -> cameraDialog.dismiss());
            }
            // Unlike cancelView, cameraView and albumView are used without a null check, so the
            // layout must contain both ids.
            cameraView.setOnClickListener(v -> {
                get();
                cameraDialog.dismiss();
            });
            albumView.setOnClickListener(v -> {
                startActivityForResult(new Intent(PersonalDataActivity.this, MultipleAlbumsActivity.class)
                        .putExtra("maxNum", 1).putExtra("isClip", true), CLIP);
                cameraDialog.dismiss();
            });
        }
        cameraDialog.show();
    }

    /**
     * Reads the form, turns sex and age into numbers, shows a loading dialog and calls the
     * presenter. The address label is not part of the call, and the last four arguments are passed
     * as empty strings.
     */
    private void saveData() {
        // requireNonNull throws if the edit text returns null instead of text.
        name = Objects.requireNonNull(etNickName.getText()).toString().trim();
        sex = etSex.getText().toString().trim();
        age = etAge.getText().toString().trim();
        // Example: "女" gives 2; "男" or an empty field gives 1.
        if (sex.equals("女")) {
            sexIndex = 2;
        } else {
            sexIndex = 1;
        }

        if (!TextUtils.isEmpty(age)) {
            try {
                // Example: "25" gives 25, "25.9" is truncated to 25, and "abc" leaves ageIndex
                // unchanged.
                ageIndex = (int) Float.parseFloat(age);
            } catch (NumberFormatException e) {

            }
        }
        // The dialog is hidden again in showSaveUserInfo, message or errorData.
        showAppLoadingDialog(true);
        mPresenter.savePersonalData(headUrl, name, sexIndex, ageIndex, birthdayDate, tvLocation.getText().toString(), "", "", "", "");
    }

    private void showAgeDialog() {
        if (ageDialog == null) {
            ageDialog = new BottomSheetDialog(this);
            ageDialog.setContentView(R.layout.layout_pick_age);
            Window window = ageDialog.getWindow();
            if (window != null) {
                window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            AgeNumberPickerView pickerView = ageDialog.findViewById(R.id.number_picker);
            TextView sureView = ageDialog.findViewById(R.id.tv_sure);
            if (pickerView != null) {
                // Ages range from 3 to 18, starting at 5 on first open. Because the dialog is
                // reused, later opens keep the last scrolled value.
                pickerView.setMaxValue(18);
                pickerView.setMinValue(3);
                pickerView.setValue(5);
                // Blocking descendant focus keeps the inner edit field from taking input, so
                // values can only be scrolled.
                pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                setNumberPickerDividerColor(pickerView);
            }
            if (sureView != null) {
                sureView.setOnClickListener(v -> {
                    // Only the bare number goes into etAge, which saveData parses back with
                    // Float.parseFloat.
                    int index = pickerView.getValue();
                    etAge.setText(String.valueOf(index));
                    ageDialog.dismiss();
                });
            }
        }
        ageDialog.show();
    }

    /**
     * NumberPicker has no public setter for its divider, so this finds the private field by name
     * through reflection and swaps in a green ColorDrawable. If the field is absent nothing
     * changes, and a failure while setting it is only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker number_picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable2 = new ColorDrawable(ContextCompat.getColor(this, R.color.colorGreen46B82E));
                    pf.set(number_picker, colorDrawable2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new BottomSheetDialog(this);
            sexDialog.setContentView(R.layout.dialog_choice_sex);
            Window window = sexDialog.getWindow();
            if (window != null) {
                window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            AppCompatTextView cancelView = sexDialog.findViewById(R.id.tv_cancel);
            AppCompatTextView manView = sexDialog.findViewById(R.id.tv_man);
            AppCompatTextView womenView = sexDialog.findViewById(R.id.tv_women);
            if (cancelView != null) {
                cancelView.setOnClickListener(v -> sexDialog.dismiss());
            }
            // The labels come from string resources, and saveData maps them back to a code by
            // comparing with "女".
            manView.setOnClickListener(v -> {
                etSex.setText(getString(R.string.sex_man));
                sexDialog.dismiss();
            });
            womenView.setOnClickListener(v -> {
                etSex.setText(getString(R.string.sex_women));
                sexDialog.dismiss();
            });
        }
        sexDialog.show();
    }


    @Override
    public void message(String msg) {
        // The base handling runs first, then the loading dialog from a save or upload is hidden.
        super.message(msg);
        hideAppLoadingDialog();
    }


    @Override
    public void errorData(boolean isError) {
        // Same pattern as message: base handling, then the loading dialog is closed.
        super.errorData(isError);
        hideAppLoadingDialog();
    }

    /**
     * If any of the three permissions is missing, all three are requested, a "checkper_camera"
     * flag is stored in preferences, and the flow continues in onRequestPermissionsResult.
     * Otherwise the camera starts at once.
     */
    public void get() {
        int hasReadPermission = ContextCompat.checkSelfPermission(PersonalDataActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(PersonalDataActivity.this, Manifest.permission.CAMERA);
        int hasWritePermission = ContextCompat.checkSelfPermission(PersonalDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasReadPermission != PackageManager.PERMISSION_GRANTED
                || cameraPermission != PackageManager.PERMISSION_GRANTED
                || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CODE);
            PreUtils.putString(getApplicationContext(), "checkper_camera", "1");
        } else {
            goToTakePhoto();
        }
    }
    private void goToTakePhoto() {
        Uri fileUrl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUrl = FileProvider.getUriForFile(PersonalDataActivity.this, "cn.zenmedor.edr_s.fileProvider", fileUri);
        } else {
            fileUrl = Uri.fromFile(fileUri);
        }
        PhotoUtils.takePicture(this, fileUrl, CODE_TAKE_PHOTO_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the PermissionsUtils dialog before the result codes are checked.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // All three grants must hold, in request order. An empty array, as from a cancelled
            // request, counts as a refusal and shows a toast.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                goToTakePhoto();
            } else {
                showToast(getString(R.string.refuse_grant));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_TAKE_PHOTO_REQUEST:
                    // The photo is already in fileUri, so its path is sent to the clip screen as a
                    // one-item list, and the clipped result returns under CLIP.
                    ArrayList<String> mImages = new ArrayList<>();
                    mImages.add(fileUri.getAbsolutePath());
                    Intent intent = new Intent();
                    intent.setClass(this, ClipImageActivity.class);
                    intent.putStringArrayListExtra("images", mImages);
                    startActivityForResult(intent, CLIP);
                    break;
                case CLIP:
                    if (data != null) {
                        String path = data.getStringExtra("result_path");
                        if (!TextUtils.isEmpty(path)) {
                            // An empty or missing path skips the upload, so no loading dialog is
                            // left open.
                            showAppLoadingDialog(false);
                            mPresenter.upLoadHead(path);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reloads the region and detailed address, which the address screen saves, from user on return
     * from that screen. The other fields keep their unsaved edits.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (addressOpened && user != null) {
            tvLocation.setText(user.region);
            tvAddress.setText(user.detailed_address);
        }
        // Cleared on every restart, so returning from the camera, album or other screens does not
        // reload the address.
        addressOpened = false;
    }

    @Override
    protected void onDestroy() {
        // The pickers are unbound and their references dropped before super.onDestroy runs.
        if (datePickerDialog != null) {
            datePickerDialog.unbind();
            datePickerDialog = null;
        }
        if (provinceCityPickerDialog != null) {
            provinceCityPickerDialog.unbind();
            provinceCityPickerDialog = null;
        }
        super.onDestroy();
    }
}
