// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
// Sends, pages, revokes and marks read the C2C messages that V2TIMManager holds.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    /** Revoking is allowed within 2 minutes of sending, as the SDK's default. */
    static final long REVOKE_LIMIT_SECONDS = 120;
    static final int ERR_REVOKE_TIME_LIMIT = 6223;

    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    private static V2TIMManager manager() {
        return V2TIMManager.getInstance();
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    /**
     * groupID, priority, onlineUserOnly and offlinePushInfo are ignored, and only one-to-one
     * messages to receiver are kept. A group send with an empty receiver therefore fails here with
     * ERR_INVALID_PARAMETERS, whereas the SDK sends it to the group.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String self = manager().loginUser;
        if (self == null) {
            manager().error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            manager().error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        manager().store(message, self, receiver);
        manager().post(() -> {
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        V2TIMManager.getConversationManager().notifyConversation(receiver, count(receiver) == 1);
        return message.msgID;
    }

    /** Up to count messages with userID older than lastMsg (the latest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = manager().loginUser;
        if (self == null) {
            manager().error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> out = new ArrayList<>();
        List<V2TIMMessage> all = manager().messages;
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            V2TIMMessage msg = all.get(i);
            if (between(msg, self, userID) && (lastMsg == null || msg.seq < lastMsg.seq)) out.add(msg);
        }
        manager().post(() -> callback.onSuccess(out));
    }

    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        String self = manager().loginUser;
        if (self == null || !self.equals(message.sender)) {
            manager().error(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "only own sent messages can be revoked");
            return;
        }
        if (System.currentTimeMillis() / 1000 - message.timestamp > REVOKE_LIMIT_SECONDS) {
            manager().error(callback, ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
            return;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        List<V2TIMAdvancedMsgListener> now = new ArrayList<>(listeners);
        manager().post(() -> {
            if (callback != null) callback.onSuccess();
            for (V2TIMAdvancedMsgListener l : now) l.onRecvMessageRevoked(message.msgID);
        });
        V2TIMManager.getConversationManager().notifyConversation(message.receiver, false);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = manager().loginUser;
        if (self == null) {
            manager().error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        boolean changed = false;
        for (V2TIMMessage msg : manager().messages) {
            if (self.equals(msg.receiver) && msg.sender.equals(userID) && !msg.read) msg.read = changed = true;
        }
        manager().post(() -> {
            if (callback != null) callback.onSuccess();
        });
        if (changed) V2TIMManager.getConversationManager().notifyConversation(userID, false);
    }

    // ---- stand-in internals ----

    static boolean between(V2TIMMessage msg, String self, String peer) {
        return (self.equals(msg.sender) && peer.equals(msg.receiver)) || (self.equals(msg.receiver) && peer.equals(msg.sender));
    }

    /** Number of messages between the logged-in user and peer. */
    int count(String peer) {
        int n = 0;
        for (V2TIMMessage msg : manager().messages) if (between(msg, manager().loginUser, peer)) n++;
        return n;
    }

    /** Tells the listeners registered now, on the main thread. */
    void notifyNew(V2TIMMessage message) {
        List<V2TIMAdvancedMsgListener> now = new ArrayList<>(listeners);
        manager().post(() -> {
            for (V2TIMAdvancedMsgListener l : now) l.onRecvNewMessage(message);
        });
    }
}
