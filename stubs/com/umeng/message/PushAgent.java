// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message): a plain one-class stand-in, the called members only.
// Push is a service that is not rebuilt; onAppStart does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private String deviceToken;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Registers the device for push; the stand-in hands back a made-up device token at once. */
    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    public void onAppStart() {
    }
}
