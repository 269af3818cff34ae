/*
 * Activity base that runs a fixed start-up sequence in init and undoes it in onDestroy. Push
 * starts at once if stored privacy consent exists, and a local broadcast receiver starts it if
 * consent arrives later. The activity then subscribes to EventBus, loads the logged-in user,
 * registers with AppManager, creates the presenter, inflates and binds the layout, and calls
 * initView, initImmersionBar and initData in that order. It also hides the keyboard on taps
 * outside a focused EditText, and gives subclasses toasts, a reused loading dialog and BaseView
 * callbacks.
 */
package cn.zenmedor.edr_s.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.AppManager;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.PresenterUtil;
import cn.zenmedor.edr_s.widget.AppLoadingDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类(基于androidx)
 */
public abstract class BaseCompatActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected ImmersionBar immersionBar;
    protected P mPresenter;
    protected AppLoadingDialog appLoadingDialog;
    protected Unbinder unbinder;
    /**
     * Simple name of the concrete subclass, set during init.
     */
    protected String TAG;
    /**
     * Refreshed on each UserEvent; subclasses test it for null to tell whether someone is logged
     * in.
     */
    protected User user;
    /**
     * Held so onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    protected void init(Bundle savedInstanceState) {
        // The stored consent flag defaults to false when none has been saved, so push stays off
        // until agreement.
        boolean privacy_policy_agreed = PreUtils.getBoolean(getApplicationContext(), PreUtils.PRIVACY_POLICY_AGREED, false);
        if (privacy_policy_agreed) {
            //当点击同意隐私协议的时候在初始化推送
            PushAgent.getInstance(this).onAppStart();
        }
        // Registered early so a consent broadcast arriving at any time during this activity's life
        // also starts push.
        initbroadcast();
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        user = UserDaoHelper.queryLoginUser();
        //把当前的activity添加到管理类中
        AppManager.getInstance().addActivity(this);
        //初始化presnent
        mPresenter = (P) PresenterUtil.getPresenter(this, 0);
        // Uses the runtime subclass, so each screen gets its own tag rather than the base class
        // name.
        TAG = BaseCompatActivity.this.getClass().getSimpleName();
        //初始化View
        setContentView(getLayoutId());
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        // initView runs after binding, so subclasses can use their bound fields there; initData
        // runs last, after the presenter, user, views and status bar are all in place.
        initView(savedInstanceState);
        initImmersionBar();
        initData();
    }

    private void initbroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is matched; senders must use the same string for the receiver to fire.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Consent is signalled by the extra pretype equal to "1"; any other value or a
                // missing extra leaves push untouched.
                boolean privacy_policy_agreed = "1".equals(intent.getStringExtra("pretype"));
                if (privacy_policy_agreed) {
                    //当点击同意隐私协议的时候在初始化推送
                    PushAgent.getInstance(BaseCompatActivity.this).onAppStart();
                }

            }
        };
        // Registered with the in-process LocalBroadcastManager, so it sees only broadcasts sent
        // inside this app.
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // Default bar pads content for system windows and uses dark status bar text on the primary
        // color; subclasses override initImmersionBar to change this.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
    }

    /**
     * 初始化布局文件
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView(Bundle savedInstanceState);


    /**
     * 初始化data
     */
    protected abstract void initData();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        // Re-reads the user on the main thread whenever a UserEvent is posted, so later checks see
        // the new login state.
        user = UserDaoHelper.queryLoginUser();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        hideAppLoadingDialog();
        super.onDestroy();
        //注销eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (broadcastReceiver != null) {
            // Unregistered from the same application-scoped manager used in initbroadcast;
            // clearing the field stops a second unregister.
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (null != immersionBar) {
            immersionBar.destroy();
        }
        //解绑ButterKnife
        if (unbinder != null)
            unbinder.unbind();
        //释放present
        if (mPresenter != null)
            mPresenter.detach();
        //把当前activity从缓存中移除
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Subclasses return false from touchHideKeyBoard to keep the keyboard open on outside
        // taps.
        if (touchHideKeyBoard()) {
            // Checked only on ACTION_DOWN, so a gesture hides the keyboard at most once, as it
            // starts.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        // Exceptions thrown while dispatching are printed and the event is reported as unhandled
        // instead of propagating.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    protected boolean touchHideKeyBoard() {
        return true;
    }


    protected void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Needs a focused view as well as a token; HIDE_NOT_ALWAYS leaves a keyboard that was
            // shown forced in place.
            if (im != null && getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void reStartActivity() {
        Intent intent = getIntent();
        // Transitions are suppressed both before finish and before the new start, so the screen
        // seems to reload in place.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);

    }

    protected void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the given view's window token and does not check focus, so any attached view
            // will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Example: an EditText at left 100, top 200, sized 300 by 50 keeps the keyboard for a touch at
     * (150, 220) and hides it for (150, 260), since 260 exceeds bottom 250; points exactly on an
     * edge count as outside, and non-EditText focus never hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * ToastMessage
     *
     * @param message
     */
    protected void showToast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹窗加载框
     */
    public void showAppLoadingDialog(boolean isCancelable) {
        // The dialog is created once. The cancelable flag applies on every call; the listener and
        // tip take effect only on the first call, and later calls reuse that dialog.
        if (appLoadingDialog == null) {
            appLoadingDialog = new AppLoadingDialog(this);
            appLoadingDialog.setCanceledOnTouchOutside(false);
        }
        appLoadingDialog.setCancelable(isCancelable);
        // A dialog that is already showing is left alone, so repeated calls do not stack.
        if (!appLoadingDialog.isShowing())
            appLoadingDialog.show();
    }

    public void showAppLoadingDialog(boolean isCancelable, DialogInterface.OnCancelListener onCancelListener) {
        if (appLoadingDialog == null) {
            appLoadingDialog = new AppLoadingDialog(this);
            appLoadingDialog.setCanceledOnTouchOutside(false);
            appLoadingDialog.setOnCancelListener(onCancelListener);
        }
        appLoadingDialog.setCancelable(isCancelable);
        if (!appLoadingDialog.isShowing())
            appLoadingDialog.show();
    }

    /**
     * 弹窗加载框
     */
    public void showAppLoadingDialog(boolean isCancelable, String tip) {
        if (appLoadingDialog == null) {
            // Created without the outside-touch setting the other overloads apply.
            appLoadingDialog = new AppLoadingDialog(this, tip);
        }
        appLoadingDialog.setCancelable(isCancelable);
        if (!appLoadingDialog.isShowing())
            appLoadingDialog.show();
    }

    public void hideAppLoadingDialog() {
        // Does nothing before any dialog exists; the instance is kept for reuse by later show
        // calls.
        if (appLoadingDialog != null)
            appLoadingDialog.dismiss();
    }

    @Override
    public void message(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // Any request failure closes the loading dialog; list subclasses add footer and empty-view
        // handling on top.
        hideAppLoadingDialog();
    }

    /**
     * 跳转到登录
     */
    public void goToLogin() {
        // Only opens LoginActivity; this activity is not finished and stays underneath.
        showToast("请先登录");
        Intent intent = new Intent();
        intent.setClass(BaseCompatActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
