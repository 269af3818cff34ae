/*
 * Registers the device with one vendor push service, chosen by device brand, and hands that
 * service's token to the V2TIM offline push manager together with the channel's business id.
 * register checks brands in a fixed order and the first match wins; a device that matches none
 * registers nothing. Three paths end in setOfflinePushConfig once a token arrives: a bolts
 * background task for HmsInstanceId, and SDK callbacks for HeytapPushManager and PushClient.
 * registerMIPush only calls MiPushClient.registerPush.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.os.Build;
import android.text.TextUtils;

import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.utils.BrandUtil;
import cn.zenmedor.edr_s.utils.LogUtil;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class OfflinePushRegister {

    public static void register() {
        //注册小米推送
        if (BrandUtil.isBrandXiaoMi()) {
            registerMIPush();
        } else if (BrandUtil.isBrandHuawei()) {
            //注册华为推送
            registerHWPush();
        } else if (BrandUtil.isBrandOppo()) {
            //注册 oppo 推送
            registerOPPOPush();
        } else if (BrandUtil.isBrandVivo()) {
            //注册 vivo 推送
            registerVIVOPush();
        } else {
            //魅族机型只做判断，不注册推送
            BrandUtil.isBrandMeizu();
        }
    }


    /**
     * @param businessId 厂商通道的 businessID
     * @param regId      厂商推送SDK 返回的设备token
     */
    public static void setOfflinePushConfig(long businessId, String regId) {
        LogUtil.w("OfflinePushRegister", "setOfflinePushConfig businessID:" + businessId + " regId:" + regId);
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessId, regId);
        // The null callback means the outcome of setting the config is not reported back here.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, null);
    }

    private static void registerMIPush() {
        MiPushClient.registerPush(App.getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

    private static void registerHWPush() {
        // getToken is a blocking call, so it runs in a bolts background task rather than on the
        // calling thread.
        Task.callInBackground(() -> {
            try {
                // The app id is read from the AGConnect configuration under client/app_id and then
                // used with the HCM scope to request the token.
                String appId = AGConnectServicesConfig.fromContext(App.getInstance()).getString("client/app_id");
                String token = HmsInstanceId.getInstance(App.getInstance()).getToken(appId, "HCM");
                // An empty token leaves the offline push config unchanged.
                if (!TextUtils.isEmpty(token)) {
                    setOfflinePushConfig(14662, token);
                }
            } catch (ApiException e) {
                LogUtil.w("OfflinePushRegister", "registerHWPush getToken failed: " + e.getMessage());
            }
            // Callable must return a value; the task result is not used.
            return null;
        });
    }

    private static void registerOPPOPush() {
        MessageNotification.getInstance();
        // init must run before isSupportPush and register.
        HeytapPushManager.init(App.getInstance(), false);

        // Devices without Heytap push support stop here with nothing registered.
        if (!HeytapPushManager.isSupportPush()) {
            return;
        }
        HeytapPushManager.register(App.getInstance(), "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String registerID) {
                        // An empty registration id is logged with its response code, and no config
                        // is set.
                        if (!TextUtils.isEmpty(registerID)) {
                            setOfflinePushConfig(14726, registerID);
                        } else {
                            LogUtil.w("OfflinePushRegister", "registerOPPOPush onRegister failed: " + responseCode);
                        }
                    }

                    @Override
                    public void onUnRegister(int responseCode) {
                    }

                    @Override
                    public void onSetPushTime(int responseCode, String result) {
                    }


                    @Override
                    public void onGetPushStatus(final int code, int status) {
                    }

                    @Override
                    public void onGetNotificationStatus(final int code, final int status) {
                    }
                });
    }


    private static void registerVIVOPush() {
        // Below API level 23 this path does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            // 初始化push
            PushClient.getInstance(App.getInstance()).initialize();
            // 设备不支持 vivo 推送时不再注册
            if (!PushClient.getInstance(App.getInstance()).isSupport()) {
                return;
            }
            // turnOnPush reports 0 on success, after which the id from getRegId is passed on; any
            // other code is only logged.
            PushClient.getInstance(App.getInstance()).turnOnPush(code -> {
                if (0 == code) {
                    String regId = PushClient.getInstance(App.getInstance()).getRegId();
                    setOfflinePushConfig(14731, regId);
                } else {
                    LogUtil.w("OfflinePushRegister", "registerVIVOPush turnOnPush failed: " + code);
                }
            });
        }
    }
}
