// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
// A C2C message held in the stand-in's memory; seen from the logged-in user (isSelf, getUserID = the peer).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    String msgID;
    String sender;
    String receiver;
    long timestamp;
    long seq;
    boolean read;
    int status = V2TIM_MSG_STATUS_SENDING;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(byte[] data) {
        customElem = new V2TIMCustomElem(data);
    }

    /** Peer of the conversation this message belongs to, seen from {@code self}. */
    String peerOf(String self) {
        return self != null && self.equals(receiver) ? sender : receiver;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().loginUser);
    }

    public String getUserID() {
        return peerOf(V2TIMManager.getInstance().loginUser);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
