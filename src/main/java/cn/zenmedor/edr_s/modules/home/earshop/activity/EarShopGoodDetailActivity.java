/*
 * Shows one shop good. initView first shows a title cached in preferences. initData then asks
 * ShopPresenter for the details, using a good id also read from preferences.
 * showShopGoodDetailData replaces the title and fills in the star price, the details and the cover
 * image. The reply also sets goodsType, which the submit button passes to
 * EarShopConfirmExchangeActivity. Of the ShopGoodView callbacks, only this one does anything.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.home.earshop.presenter.ShopPresenter;
import cn.zenmedor.edr_s.modules.home.earshop.view.ShopGoodView;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.utils.PreUtils;

import java.util.List;

/**
 * One good of the star shop, read by the id the goods list stored in preferences. "立即兑换"
 * opens the confirm screen with the good's type.
 */
public class EarShopGoodDetailActivity extends BaseCompatActivity<ShopPresenter> implements ShopGoodView {

    TextView tvGoodName;
    TextView tvStarNum;
    TextView tvDetails;
    ImageView ivImage;
    /**
     * Stays 0 until the details arrive, and is also set to 0 when the reply has no goods_type. A
     * tap before the reply therefore sends 0.
     */
    int goodsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earshop_good_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvGoodName = findViewById(R.id.tv_good_name);
        tvStarNum = findViewById(R.id.tv_star_num);
        tvDetails = findViewById(R.id.tv_details);
        ivImage = findViewById(R.id.iv_image);
        // Fills the name from preferences right away, so a title shows before the request returns.
        tvGoodName.setText(PreUtils.getString(getApplicationContext(), "goods_title", ""));
        // The lambda reads goodsType when tapped, not when the listener is set, so a tap after the
        // reply sends the loaded type.
        findViewById(R.id.bt_submit).setOnClickListener(v -> startActivity(
                new Intent(this, EarShopConfirmExchangeActivity.class).putExtra("goodsType", goodsType)));
    }

    @Override
    protected void initData() {
        // The id is read as a string from preferences and passed as is; false marks a first load.
        mPresenter.getShopGoodDetail(PreUtils.getString(getApplicationContext(), "student_goods_id", ""), false);
    }

    @Override
    public void showShopGoodDetailData(ShopGoodDetailModel model, boolean isLoadMore) {
        // A reply without data returns early, leaving the cached title and goodsType unchanged.
        if (model.data == null) return;
        // Unboxing a null Integer would throw, so null is replaced by 0 before assignment.
        goodsType = model.data.goodsType == null ? 0 : model.data.goodsType;
        tvGoodName.setText(model.data.goodsTitle);
        // actualStar is a String, so setText shows it as text. An int here would be read as a
        // string resource id.
        tvStarNum.setText(model.data.actualStar);
        tvDetails.setText(model.data.details);
        // The Glide request is tied to the lifecycle of the screen that holds ivImage.
        GlideApp.with(ivImage).load(model.data.coverImg).into(ivImage);
    }

    @Override
    public void showEarShopData(EarShopModel earShopModel, boolean isLoadMore) {
    }

    @Override
    public void showShopGoodListData(List<ShopGoodModel> shopGoodModelList, boolean isLoadMore) {
    }

    @Override
    public void showAddressListData(List<AddressEditDataModel> list, boolean isLoadMore) {
    }

    @Override
    public void showShopExchangeData(ShopExchangeModel shopExchangeModel, boolean isLoadMore) {
    }

    @Override
    public void showShopConfirmExchangeData(ShopConfirmExchangeModel model, boolean isLoadMore) {
    }

    @Override
    public void showSmsCodeSuccess(boolean success, String msg) {
    }

    @Override
    public void checkPhoneSuccess(boolean success, String msg) {
    }

    @Override
    public void showMsg(String msg) {
    }
}
