// Stand-in for the Vivo push SDK's PushClient (not served), plain: no vendor push here, so it says unsupported.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return false;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(-1);
    }

    public String getRegId() {
        return null;
    }
}
