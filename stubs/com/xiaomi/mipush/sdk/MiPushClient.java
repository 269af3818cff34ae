// Stand-in for the Xiaomi push SDK's MiPushClient (not served), plain: push is a vendor service not rebuilt here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
