/*
 * Menu screen with three rows, each opening one personal-data screen; it makes no requests of its
 * own, so the raw BasePresenter is enough.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.base.BasePresenter;

/**
 * 个人信息中心: the way to the personal info query, the download by email and the download records.
 */
public class PersonDataCenterActivity extends BaseCompatActivity<BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        // Back goes through onBackPressed, the same path as the system back key.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // Each row starts its screen with no extras and leaves this one on the back stack.
        findViewById(R.id.tv_person_data_query).setOnClickListener(v -> startActivity(new Intent(this, PersonDataQueryActivity.class)));
        findViewById(R.id.tv_person_data_getfiles).setOnClickListener(v -> startActivity(new Intent(this, PersonDataGetfilesEmailActivity.class)));
        findViewById(R.id.tv_person_data_record).setOnClickListener(v -> startActivity(new Intent(this, PersonDataGetfilesRecordActivity.class)));
    }

    @Override
    protected void initData() {
    }
}
