package cn.zenmedor.edr_s.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import cn.zenmedor.edr_s.utils.PreUtils;

/**
 * The application: holds the instance and the WeChat and QQ share APIs, and keeps the push
 * device token (sent to the server at login).
 */
public class App extends Application {

    /** Placeholders: the app's WeChat and QQ ids are not part of the source. */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static App instance;
    private IWXAPI wxApi;
    private Tencent tencent;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PreUtils.putString(App.this, PreUtils.KEY_UMENG_TOKEN, deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    public Tencent getTencent() {
        return tencent;
    }
}
