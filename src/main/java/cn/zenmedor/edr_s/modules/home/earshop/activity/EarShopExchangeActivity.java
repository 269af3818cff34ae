/*
 * Shows the result of an exchange, taken from a ShopExchangeModel passed as a Serializable intent
 * extra. Both the back arrow and the submit button only close the screen.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;

/**
 * Result of an exchange: the server's message, the good and the stars left.
 */
public class EarShopExchangeActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earshop_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("兑换结果");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_submit).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The extra key must match the sender's key exactly. A missing extra returns early and
        // leaves the layout's default text.
        ShopExchangeModel model = (ShopExchangeModel) getIntent().getSerializableExtra("ShopExchangeModel");
        if (model == null) return;
        ((TextView) findViewById(R.id.tv_msg)).setText(model.getMsg());
        // Without data only the message shows. With data, a null starsNum would print as "剩余红星:
        // null" through string concatenation.
        if (model.data != null) {
            ((TextView) findViewById(R.id.tv_good_name)).setText(model.data.goodsTitle);
            ((TextView) findViewById(R.id.tv_star_num)).setText("剩余红星: " + model.data.starsNum);
        }
    }
}
