// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
// Builds the logged-in user's C2C conversations from the messages V2TIMManager holds, latest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.loginUser == null) {
            m.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = conversations();
        List<V2TIMConversation> page = new ArrayList<>();
        int end = (int) Math.min(all.size(), nextSeq + count);
        for (int i = (int) nextSeq; i < end; i++) page.add(all.get(i));
        V2TIMConversationResult result = new V2TIMConversationResult(end, end >= all.size(), page);
        m.post(() -> callback.onSuccess(result));
    }

    /** Conversations of the logged-in user, the one with the latest message first. */
    List<V2TIMConversation> conversations() {
        V2TIMManager m = V2TIMManager.getInstance();
        Map<String, V2TIMConversation> byPeer = new LinkedHashMap<>();
        for (V2TIMMessage msg : m.messages) {
            String peer = msg.peerOf(m.loginUser);
            if (m.loginUser.equals(msg.sender) || m.loginUser.equals(msg.receiver)) {
                byPeer.remove(peer);
                byPeer.put(peer, conversation(peer));
            }
        }
        List<V2TIMConversation> list = new ArrayList<>(byPeer.values());
        Collections.reverse(list);
        return list;
    }

    V2TIMConversation conversation(String peer) {
        V2TIMManager m = V2TIMManager.getInstance();
        V2TIMMessage last = null;
        int unread = 0;
        for (V2TIMMessage msg : m.messages) {
            if (!V2TIMMessageManager.between(msg, m.loginUser, peer)) continue;
            last = msg;
            if (m.loginUser.equals(msg.receiver) && !msg.read) unread++;
        }
        V2TIMUserFullInfo info = m.profiles.get(peer);
        String name = info == null || info.nickname == null || info.nickname.isEmpty() ? peer : info.nickname;
        return new V2TIMConversation(peer, name, info == null ? null : info.faceUrl, unread, last);
    }

    /** Tells the listener set now, on the main thread, about the conversation as it is now. */
    void notifyConversation(String peer, boolean isNew) {
        V2TIMConversationListener l = listener;
        if (l == null || V2TIMManager.getInstance().loginUser == null) return;
        List<V2TIMConversation> changed = Collections.singletonList(conversation(peer));
        V2TIMManager.getInstance().post(() -> {
            if (isNew) l.onNewConversation(changed);
            else l.onConversationChanged(changed);
        });
    }
}
