// Stand-in for the Tencent IM SDK v2 class of this name (not the real SDK): called members only.
// It also plays the chat server: users' profiles and C2C messages live in memory for the life of the process
// (unInitSDK keeps them), callbacks are posted to the main thread, and a message from another user is
// delivered by this stand-in's own call deliverCustomMessage(..); kickOffline() plays a login elsewhere.
// Like the IM cloud's after-send callback, each stored message is posted to the app server
// (<edr.api.host>/im/callback/afterSendMsg) when that property is set.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    /** The "server" state: every C2C message in send order, and the users' profiles. */
    final List<V2TIMMessage> messages = new ArrayList<>();
    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private long lastSeq;

    String loginUser;
    private boolean initialized;
    private V2TIMSDKListener sdkListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        post(() -> {
            if (listener != null) {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        sdkListener = null;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
        } else {
            loginUser = userID;
            post(() -> {
                if (callback != null) callback.onSuccess();
            });
        }
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        profiles.put(loginUser, info);
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    // ---- the stand-in's own calls (the other side of the chat server) ----

    /** Another user sends a custom message to toUserID; it is stored and, if toUserID is logged in here, heard. */
    public V2TIMMessage deliverCustomMessage(String fromUserID, String fromNickname, String fromFaceUrl, String toUserID, byte[] data) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(fromNickname);
        info.setFaceUrl(fromFaceUrl);
        profiles.put(fromUserID, info);
        V2TIMMessage message = new V2TIMMessage(data);
        store(message, fromUserID, toUserID);
        if (toUserID.equals(loginUser)) {
            MESSAGE_MANAGER.notifyNew(message);
            CONVERSATION_MANAGER.notifyConversation(fromUserID, MESSAGE_MANAGER.count(fromUserID) == 1);
        }
        return message;
    }

    /** The logged-in user logs in on another device: this one is logged out and told so. */
    public void kickOffline() {
        loginUser = null;
        V2TIMSDKListener listener = sdkListener;
        post(() -> {
            if (listener != null) listener.onKickedOffline();
        });
    }

    // ---- shared by the managers ----

    void store(V2TIMMessage message, String sender, String receiver) {
        message.sender = sender;
        message.receiver = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.seq = ++lastSeq;
        message.msgID = "msg-" + message.seq;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        messages.add(message);
        afterSendCallback(message);
    }

    private void afterSendCallback(V2TIMMessage message) {
        String host = System.getProperty("edr.api.host");
        if (host == null) return;
        try {
            callbackThread.submit(() -> {
                HttpURLConnection c = (HttpURLConnection) new URL(host + "/im/callback/afterSendMsg").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String form = "msg_id=" + enc(message.msgID) + "&from_account=" + enc(message.sender) + "&to_account=" + enc(message.receiver)
                        + "&msg_time=" + message.timestamp + "&data=" + enc(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
                try (OutputStream os = c.getOutputStream()) {
                    os.write(form.getBytes(StandardCharsets.UTF_8));
                }
                c.getResponseCode();
                c.disconnect();
                return null;
            }).get(5, TimeUnit.SECONDS);
        } catch (Exception ignored) {
            // the callback is best effort, as the cloud's
        }
    }

    private static String enc(String s) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    void post(Runnable r) {
        handler.post(r);
    }

    void error(Object callback, int code, String desc) {
        post(() -> {
            if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
            if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) callback).onError(code, desc);
        });
    }
}
