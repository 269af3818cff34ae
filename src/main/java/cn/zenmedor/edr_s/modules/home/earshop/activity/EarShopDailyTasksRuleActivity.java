/*
 * Shows a rule text fetched through ShopPresenter. initData asks for the shop data, and
 * showEarShopData writes its daily task rule into a TextView. The class implements the full
 * ShopGoodView callback set but acts only on showEarShopData. The other callbacks are empty, so
 * their results, including messages, do nothing on this screen.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.home.earshop.presenter.ShopPresenter;
import cn.zenmedor.edr_s.modules.home.earshop.view.ShopGoodView;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;

import java.util.List;

/**
 * The daily task rules, the daily_tasks_rule text of the star shop data.
 */
public class EarShopDailyTasksRuleActivity extends BaseCompatActivity<ShopPresenter> implements ShopGoodView {

    /**
     * Assigned in initView. showEarShopData writes to it, so the view must be bound before the
     * reply arrives.
     */
    TextView tvRule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earshop_daily_tasks_rule;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("任务规则");
        // Uses the normal back handling to leave the screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvRule = findViewById(R.id.tv_rule);
    }

    @Override
    protected void initData() {
        // Passes null as the first argument and false as the load-more flag, so this is a plain
        // first load.
        mPresenter.getEarShopData(null, false);
    }

    @Override
    public void showEarShopData(EarShopModel earShopModel, boolean isLoadMore) {
        // Reads getData() without a null check, so the reply must carry a data block.
        tvRule.setText(earShopModel.getData().getDailyTasksRule());
    }

    @Override
    public void showShopGoodDetailData(ShopGoodDetailModel model, boolean isLoadMore) {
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

    /**
     * This override does nothing with msg.
     */
    @Override
    public void showMsg(String msg) {
    }
}
