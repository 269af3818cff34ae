// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
// Takes the offline push token the app registers; no push is sent from here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (callback != null) V2TIMManager.getInstance().post(callback::onSuccess);
    }
}
