/*
 * Shows a splash screen: it displays a cached image, clears the app's notifications, goes
 * fullscreen, and after three seconds opens MainActivity and finishes itself. initView schedules a
 * Runnable on a Handler. The Runnable sends message 2, and the Handler's handleMessage does the
 * navigation through a weak reference to the activity. onDestroy removes the pending Runnable, so
 * leaving the screen within the three seconds stops the jump.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;
import cn.zenmedor.edr_s.modules.start.presenter.SplashPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.SplashView;
import cn.zenmedor.edr_s.utils.PreUtils;

import java.lang.ref.WeakReference;


public class AdStartActivity extends BaseCompatActivity<SplashPresenter> implements SplashView {
    @BindView(R.id.iv_splash)
    ImageView iv_splash;
    private Runnable runable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_start;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_splash.setVisibility(View.VISIBLE);
        mPresenter.getSplashDrawable();
        // The image address comes from preferences under img_url; with nothing stored an empty
        // string is loaded, and the image is requested at 150 by 150 pixels.
        GlideApp.with(iv_splash).load(PreUtils.getString(App.getContext(), "img_url", ""))
                .override(150, 150).into(iv_splash);
        clearNotification();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //计时3秒，后启动主页面
        runable = new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        };
        getSplashAd();
    }

    @Override
    public void showSplashResult(boolean success, String message, String body) {

    }

    private void getSplashAd() {
        // handler is set by its field initializer when the activity is constructed, so it already
        // exists when initView reaches this call.
        handler.postDelayed(runable, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runable);
    }

    private MyHandler handler = new MyHandler(this);

    /**
     * A Handler built with no looper argument binds to the thread that constructs the activity,
     * the main thread, so handleMessage and the startActivity call run there.
     */
    class MyHandler extends Handler {

        WeakReference weakReference;

        public MyHandler(AdStartActivity mActivity) {
            weakReference = new WeakReference(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            AdStartActivity mActivity = (AdStartActivity) weakReference.get();
            // If the activity has already been collected, the message is dropped and nothing is
            // started.
            if (mActivity == null) return;
            if (msg.what == 2) {
                Intent intent = new Intent();


                intent.setClass(mActivity, MainActivity.class);

                mActivity.startActivity(intent);
                mActivity.finish();
            }

        }
    }


    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; then no notification is cancelled.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
