// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String faceUrl;
    String nickname;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
