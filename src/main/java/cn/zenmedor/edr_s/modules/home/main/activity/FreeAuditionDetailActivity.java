/*
 * A static confirmation screen: it sets its title to 预约成功, closes on the back arrow, and loads no
 * data.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;

/**
 * Shown after a trial class was booked: a course adviser will call.
 */
public class FreeAuditionDetailActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_audition_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("预约成功");
        // Calls finish directly instead of going through back handling.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
