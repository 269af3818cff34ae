// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }
}
