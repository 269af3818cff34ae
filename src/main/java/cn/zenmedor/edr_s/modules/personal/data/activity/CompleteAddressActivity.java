/*
 * Lets the user enter a delivery contact, region, street address and tablet type, then saves them
 * through the personal-data presenter. initData prefills the form from the current user. The
 * region comes from a reusable province/city picker, and the device type comes from a popup menu
 * that stores a code in deviceType. save checks the fields in order and stops at the first empty
 * one; on success a UserEvent is posted and the screen closes. The head-image callbacks of the
 * shared view interface are left empty here.
 */
package cn.zenmedor.edr_s.modules.personal.data.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.personal.data.entity.SystemHeadEntity;
import cn.zenmedor.edr_s.modules.personal.data.presenter.PersonalDataPresenter;
import cn.zenmedor.edr_s.modules.personal.data.viewfeatures.PersonalDataView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.widget.ProvinceCityPickerDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompleteAddressActivity extends BaseCompatActivity<PersonalDataPresenter> implements PersonalDataView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Created on first use, then reused on later opens; it is released in onDestroy.
     */
    ProvinceCityPickerDialog provinceCityPickerDialog;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    /**
     * Code sent with the save: "1" for the first menu title and "2" for the other. It stays null
     * until the user chooses a type or the stored user value prefills it.
     */
    private String deviceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        if (null != user) {
            etName.setText(user.receiving_people);
            etPhone.setText(user.receiving_phone);
            tvArea.setText(user.region);
            etAddress.setText(user.detailed_address);
            // Any stored code other than "1" is shown with the second title, but the raw code is
            // still copied into deviceType unchanged.
            if (!TextUtils.isEmpty(user.device_type)) {
                tvDeviceType.setText("1".equals(user.device_type) ? "华为平板" : "其他平板");
                deviceType = user.device_type;
            }
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // Hides the loading dialog opened by save, so a failed request does not leave it on
        // screen.
        super.errorData(isLoadMore);
        hideAppLoadingDialog();
    }

    @Override
    public void showSystemHeadList(List<SystemHeadEntity> headList) {

    }

    @Override
    public void showUrlHead(String url) {

    }

    @Override
    public void showChangeHead(boolean isSuccess, User user) {

    }

    @Override
    public void showSaveUserInfo(boolean isSuccess, User user) {
        // The dialog is hidden on both outcomes; on failure the form stays open so the user can
        // try again.
        hideAppLoadingDialog();
        if (isSuccess) {
            EventBus.getDefault().post(new UserEvent());
            finish();
        }
    }

    @OnClick({R.id.ib_back, R.id.bt_save, R.id.tv_area, R.id.tv_device_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.bt_save:
                save();
                break;
            case R.id.tv_area:
                chooseLocation();
                break;
            case R.id.tv_device_type:
                chooseDeviceType(view);
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, phone, area, address and device type in that order and shows a toast for the
     * first one that is missing. The phone is only checked for emptiness, not for format.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Not trimmed, because this text is only ever set by the picker.
        String area = tvArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            showToast("请选择地区");
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(deviceType)) {
            showToast("请选择设备类型");
            return;
        }
        showAppLoadingDialog(false);
        // The empty strings, the -1 values and -1L are passed for the leading parameters, which
        // this screen has no fields for. Only the address fields and the device type carry entered
        // data.
        mPresenter.savePersonalData("", "", -1, -1, -1L, area, address, name, phone, deviceType);
    }

    private void chooseLocation() {
        if (null == provinceCityPickerDialog) {
            provinceCityPickerDialog = new ProvinceCityPickerDialog(this);
        }
        // The listener is replaced on every open. Only the confirm button copies the area and
        // dismisses the dialog; other clicks are ignored here.
        provinceCityPickerDialog.setOnDialogViewClickListener(view -> {
            if (view.getId() == R.id.tb_sure) {
                tvArea.setText(provinceCityPickerDialog.getArea());
                provinceCityPickerDialog.dismiss();
            }
        });
        provinceCityPickerDialog.show();
    }

    private void chooseDeviceType(View view) {
        // A new menu is built on each click. The titles also serve as the keys in the listener, so
        // the add calls and the case labels must stay identical.
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        menu.add("华为平板");
        menu.add("其他平板");
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getTitle().toString()) {
                case "华为平板":
                    deviceType = "1";
                    tvDeviceType.setText("华为平板");
                    break;
                case "其他平板":
                    deviceType = "2";
                    tvDeviceType.setText("其他平板");
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the picker before the activity goes away. Setting the field to null means
        // chooseLocation would create a fresh picker if it ran again.
        if (null != provinceCityPickerDialog) {
            provinceCityPickerDialog.unbind();
            provinceCityPickerDialog = null;
        }
        super.onDestroy();
    }
}
