/*
 * Plain Activity with no presenter that ignores touches outside its window; the confirm button
 * finishes the prompt before starting LoginActivity, so the prompt is not left underneath the
 * login screen.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.zenmedor.edr_s.R;

/**
 * "Please log in" prompt: 去登录 opens LoginActivity, 取消 closes the prompt.
 */
public class LoginRemindActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_remind);
        setFinishOnTouchOutside(false);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }
}
