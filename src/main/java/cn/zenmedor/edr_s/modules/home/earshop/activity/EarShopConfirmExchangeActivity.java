/*
 * Shows the confirmation screen for exchanging one shop item for stars and submits the exchange.
 * initData reads the item id from the "student_goods_id" preference and the goods type from the
 * intent, then asks ShopPresenter for confirmation data. The presenter answers through
 * ShopGoodView callbacks: showShopConfirmExchangeData fills the address and goods views, while
 * showMsg("0") fills the goods from cached preferences and leaves the address empty. onResume puts
 * an address saved in preferences into the views whenever the "Type" preference is "1".
 * Submitting, directly or after phone verification, calls getShopExchange; its success opens
 * EarShopExchangeActivity, closes this screen and posts ShopExchangeSuccessEvent.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.ShopExchangeSuccessEvent;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.home.earshop.presenter.ShopPresenter;
import cn.zenmedor.edr_s.modules.home.earshop.view.ShopGoodView;
import cn.zenmedor.edr_s.modules.home.earshop.view.SmsDialog;
import cn.zenmedor.edr_s.modules.personal.address.activity.AddressListActivity;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.utils.BtnQuickClickUtil;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EarShopConfirmExchangeActivity extends BaseCompatActivity<ShopPresenter> implements ShopGoodView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.cv_image)
    CardView cvImage;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_postal_status)
    TextView tvPostalStatus;//包邮
    @BindView(R.id.tv_address_hint)
    TextView Tvaddresshint;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.bt_submit)
    TextView btSubmit;
    /**
     * Verification dialog; showSmsCodeSuccess and hiddeSmsDialog check it for null, and
     * hiddeSmsDialog resets it to null.
     */
    private SmsDialog smsDialog;
    List<AddressEditDataModel> addressEditDataModelLists;
    ShopConfirmExchangeModel shopConfirmExchangeModels;
    private static final int TYPE = 625;
    /**
     * Item id sent to both getShopConfirmExchange and getShopExchange; it is read from preferences
     * in initData and is "" when the key is absent.
     */
    String student_goods_id;
    /**
     * Taken from the "goodsType" intent extra, 0 when the extra is missing.
     */
    private int goodsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earshop_confirm_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText("确认兑换");
        // showAddressListData is the callback for this request and leaves the views alone, so the
        // address shown comes from the confirmation data, the fallback in showMsg or preferences.
        mPresenter.getAddressListData(false);

    }

    @Override
    protected void initData() {

        // user comes from the base activity; with no user no request is sent and the views keep
        // their layout defaults.
        if (user != null) {
            student_goods_id = PreUtils.getString(getApplicationContext(), "student_goods_id", "");

            goodsType = getIntent().getIntExtra("goodsType",0);

            mPresenter.getShopConfirmExchange(student_goods_id,goodsType,false);
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on first start and on every return to this screen, such as coming back from the
        // address list. Region and detailed address are joined with no separator, and each missing
        // key shows as "0", so a stored region with no detailed address displays the region
        // followed by "0".
        if (PreUtils.getString(getApplicationContext(), "Type", "0").equals("1")) {
            Tvaddresshint.setVisibility(View.GONE);
            tvAddress.setText(PreUtils.getString(getApplicationContext(), "region", "0") + PreUtils.getString(getApplicationContext(), "detailedAddress", "0"));
            tvUser.setText(PreUtils.getString(getApplicationContext(), "receivingName", "0"));
            tvPhone.setText(PreUtils.getString(getApplicationContext(), "receivingPhone", "0"));
        }

    }

    @Override
    public void showAddressListData(List<AddressEditDataModel> list, boolean isRefresh) {

    }

    @Override
    public void showShopConfirmExchangeData(ShopConfirmExchangeModel shopConfirmExchangeModels, boolean isRefresh) {

        this.shopConfirmExchangeModels = shopConfirmExchangeModels;

        // Writes the returned item id back to preferences; the student_goods_id field keeps the
        // value read in initData, so the new id is only picked up by a later initData.
        if (shopConfirmExchangeModels != null && shopConfirmExchangeModels.getData()!= null){
            PreUtils.putString(getApplicationContext(), "student_goods_id", shopConfirmExchangeModels.getData().getGoods().getStudentGoodsId() + "");
        }

        if (shopConfirmExchangeModels != null && shopConfirmExchangeModels.getData() != null) {
            // getGoods() and getAddress() are used without null checks, so a response whose data
            // is present must contain both.
            GlideApp.with(ivImage).load(shopConfirmExchangeModels.getData().getGoods().getCoverImg()).into(ivImage);
            tvUser.setText(shopConfirmExchangeModels.getData().getAddress().getReceivingName() + "");
            tvAddress.setText(shopConfirmExchangeModels.getData().getAddress().getRegion() + shopConfirmExchangeModels.getData().getAddress().getDetailedAddress());
            tvGoodName.setText(shopConfirmExchangeModels.getData().getGoods().getGoodsTitle() + "");
            tvGoodNum.setText("X1");
            tvPhone.setText(shopConfirmExchangeModels.getData().getAddress().getReceivingPhone() + "");
            tvPostalStatus.setText("包邮");
            // The star cost is shown as a deduction, so an actualStar of 120 displays "-120"; the
            // quantity is always "X1".
            tvStarNum.setText("-" + shopConfirmExchangeModels.getData().getGoods().getActualStar());

        }
    }

    @Override
    public void showShopGoodListData(List<ShopGoodModel> list, boolean isRefresh) {

    }

    @Override
    public void showShopGoodDetailData(ShopGoodDetailModel data, boolean isRefresh) {

    }

    @Override
    public void showEarShopData(EarShopModel earShopModelRsp, boolean isRefresh) {

    }

    @Override
    public void showMsg(String msg) {

        // The loading dialog is hidden for every message, but only "0" changes the views.
        hideAppLoadingDialog();

        // On "0" the goods views are filled from the "coverImg", "goods_title" and
        // "original_price_star" preferences, the address views are blanked and the address hint is
        // shown.
        if (msg != null && msg.equals("0")) {
            GlideApp.with(ivImage).load(PreUtils.getString(getApplicationContext(), "coverImg", "")).into(ivImage);
            tvGoodName.setText(PreUtils.getString(getApplicationContext(), "goods_title", ""));
            tvStarNum.setText("-" + PreUtils.getString(getApplicationContext(), "original_price_star", ""));
            tvGoodNum.setText("X1");
            tvPostalStatus.setText("包邮");
            tvAddress.setText("");
            tvUser.setText("");
            tvPhone.setText("");
            Tvaddresshint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showShopExchangeData(ShopExchangeModel shopExchangeModel, boolean isRefresh) {

        hideAppLoadingDialog();
        Intent intent = new Intent(this, EarShopExchangeActivity.class);
        // The model travels as an intent extra, so ShopExchangeModel must be Serializable or
        // Parcelable for this putExtra overload.
        intent.putExtra("ShopExchangeModel", shopExchangeModel);
        startActivity(intent);
        // Finishing removes this screen from the back stack; the event is then posted so
        // subscribers learn the exchange went through.
        finish();

        EventBus.getDefault().post(new ShopExchangeSuccessEvent());

    }

    @Override
    public void showSmsCodeSuccess(boolean isShow, String msg) {
        // Only failure is handled: the countdown stops and msg is shown, and only while a dialog
        // exists; success changes nothing here.
        if (!isShow) {//获取验证码失败
            if (smsDialog != null) {
                smsDialog.finishTimer();
                showToast(msg);
            }
        }
    }

    @Override
    public void checkPhoneSuccess(boolean isShow, String msg) {

        // On success the dialog closes and the same exchange request as the submit button is sent.
        if (isShow) {//验证成功
            hiddeSmsDialog();
            LogUtil.d(TAG, "getShopExchange");
            mPresenter.getShopExchange(student_goods_id, user.user_id + "", false);
        } else {
            smsDialog.finishTimer();
            showToast(msg);
        }

    }

    /**
     * 关闭弹窗
     */
    private void hiddeSmsDialog() {
        // Stops the countdown before dismissing; nulling the field turns later calls into no-ops.
        if (smsDialog != null) {
            smsDialog.finishTimer();
            smsDialog.dismiss();
            smsDialog = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_address, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // Opens the address list with type "earshop"; when the user comes back, onResume
                // runs again and re-reads the saved address.
                Intent intent = new Intent(EarShopConfirmExchangeActivity.this, AddressListActivity.class);
                intent.putExtra("type", "earshop");
                startActivity(intent);
                break;
            case R.id.bt_submit:


                // The exchange request is skipped whenever isNotQuickClick returns false, which
                // limits repeated submits on fast taps.
                if (BtnQuickClickUtil.isNotQuickClick()) {
                    LogUtil.d(TAG, "getShopExchange");
                    mPresenter.getShopExchange(student_goods_id, user.user_id + "", false);
                }

                break;
        }
    }


    /**
     * This listener method and the two at the end of the class are required by the implemented
     * interfaces and do nothing here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


    @Override
    public void errorData(boolean isRefresh) {
        // Base handling runs first, then the loading dialog is hidden so a failed request does not
        // leave it on screen.
        super.errorData(isRefresh);
        hideAppLoadingDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
