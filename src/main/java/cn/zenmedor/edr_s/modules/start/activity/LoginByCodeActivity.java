package cn.zenmedor.edr_s.modules.start.activity;

import android.os.Bundle;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.entity.event.LoginSuccessEvent;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.start.fragment.LoginByCodeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts LoginByCodeFragment (phone + SMS code); the fragment finishes this screen on success,
 * and the login's UserEvent is passed on as LoginSuccessEvent so that LoginActivity closes too.
 */
public class LoginByCodeActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            LoginByCodeFragment fragment = new LoginByCodeFragment();
            // The lazy fragment loads its data only once it is marked visible.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onUserEvent(UserEvent userEvent) {
        super.onUserEvent(userEvent);
        if (user != null) EventBus.getDefault().post(new LoginSuccessEvent());
    }
}
