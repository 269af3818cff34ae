/*
 * initView reads the optional address extra and picks the title, and initData copies its fields
 * into the form. save checks the form and sends either an add or an edit through the presenter.
 * The presenter answers in showAddressEditResult, which hides the loading dialog and shows its
 * message. The province-city picker is created on first use, reused afterwards and unbound in
 * onDestroy.
 */
package cn.zenmedor.edr_s.modules.personal.address.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.modules.personal.address.presenter.AddressEditPresenter;
import cn.zenmedor.edr_s.modules.personal.address.viewfeatures.AddressEditView;
import cn.zenmedor.edr_s.widget.ProvinceCityPickerDialog;

import java.util.List;

/**
 * Adds a shipping address or, opened with an AddressEditDataModel extra "address", edits that one.
 * Closes only after a successful save.
 */
public class AddressEditActivity extends BaseCompatActivity<AddressEditPresenter> implements AddressEditView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    ProvinceCityPickerDialog provinceCityPickerDialog;
    /**
     * The address being edited; null when a new one is added.
     */
    private AddressEditDataModel address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null when the extra is absent, which switches the screen between add and edit mode.
        address = (AddressEditDataModel) getIntent().getSerializableExtra("address");
        tvTitle.setText(null == address ? "新增收货地址" : "编辑收货地址");
    }

    @Override
    protected void initData() {
        if (null != address) {
            etName.setText(address.receivingName);
            etPhone.setText(address.receivingPhone);
            tvArea.setText(address.region);
            etAddress.setText(address.detailedAddress);
            // Ticked only when isDefault is the Integer 1; null or any other value leaves the box
            // unticked.
            cbDefault.setChecked(Integer.valueOf(1).equals(address.isDefault));
        }
    }

    @Override
    public void showAddressEditListData(List<AddressEditDataModel> addressEditList) {

    }

    @Override
    public void showAddressEditResult(boolean result, String msg) {
        hideAppLoadingDialog();
        showToast(msg);
        // On failure the screen stays open with the form intact for another try.
        if (result) {
            finish();
        }
    }

    @OnClick({R.id.ib_back, R.id.bt_save, R.id.tv_area})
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
            default:
                break;
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // Fields are checked in screen order, and the first empty one stops the save with its own
        // toast, so only one hint shows at a time. Name, phone and detailed address are trimmed,
        // so spaces alone count as empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Not trimmed, since the area text comes from the picker or the stored address rather than
        // from typing.
        String area = tvArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            showToast("请选择地区");
            return;
        }
        String detailedAddress = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailedAddress)) {
            showToast("请输入详细地址");
            return;
        }
        // The default flag is sent as the string "1" or "0".
        String isDefault = cbDefault.isChecked() ? "1" : "0";
        showAppLoadingDialog(false);
        if (null == address) {
            mPresenter.AddAddress(name, phone, area, detailedAddress, isDefault);
        } else {
            // The edit call also carries the address id, turned into a string by concatenation.
            mPresenter.EditAddress("" + address.shippingAddressId, name, phone, area, detailedAddress, isDefault);
        }
    }

    private void chooseLocation() {
        // Built once and reused, so opening, cancelling and reopening keeps the same dialog.
        if (null == provinceCityPickerDialog) {
            provinceCityPickerDialog = new ProvinceCityPickerDialog(this);
        }
        provinceCityPickerDialog.setOnDialogViewClickListener(view -> {
            // Only the confirm button copies the picked area and closes; other dialog clicks are
            // left to the dialog.
            if (view.getId() == R.id.tb_sure) {
                tvArea.setText(provinceCityPickerDialog.getArea());
                provinceCityPickerDialog.dismiss();
            }
        });
        provinceCityPickerDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unbound and cleared before super.onDestroy, so the picker holds no views of the finished
        // activity.
        if (null != provinceCityPickerDialog) {
            provinceCityPickerDialog.unbind();
            provinceCityPickerDialog = null;
        }
        super.onDestroy();
    }
}
