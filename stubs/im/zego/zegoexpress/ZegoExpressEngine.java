// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
// It stands for a video device, renderer and media server, so it renders and sends no media.
// Rooms live in this process: loginRoom calls back on the main thread and then reports the
// streams already in the room; publishing and playing only keep their state; broadcasts the app
// sends are kept per room. A test acting as the teacher drives a room through the calls below
// "the other side of the room" (addRoomStream, updateRoomStreamExtraInfo,
// receiveBroadcastMessage, kickOut).
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoExpressEngine {
    /** Error codes of this stand-in: no token given at login; a message to a room not logged in. */
    public static final int ERROR_ROOM_TOKEN = 1002033;
    public static final int ERROR_ROOM_NOT_LOGGED_IN = 1002001;

    /** A room on the stand-in media server: the streams others publish and the messages sent. */
    static class Room {
        final List<ZegoStream> streams = new ArrayList<>();
        final List<String> sentMessages = new ArrayList<>();
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static ZegoExpressEngine engine;
    private static long nextMessageId = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IZegoEventHandler eventHandler;
    private String roomID;
    private String publishingStreamID;
    private ZegoCanvas previewCanvas;
    private final Map<String, ZegoCanvas> playingStreams = new LinkedHashMap<>();
    private final Map<String, Boolean> mutedVideo = new HashMap<>();
    private final Map<String, Boolean> mutedAudio = new HashMap<>();
    private boolean allPlayAudioMuted;
    private boolean microphoneMuted;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        engine.eventHandler = eventHandler;
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) {
            engine.logoutRoom();
            engine = null;
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        // The profile is never read, so a login without a room token fails here even where the SDK
        // would authenticate with the appSign in the engine profile.
        boolean ok = config != null && !TextUtils.isEmpty(config.token) && !TextUtils.isEmpty(roomID);
        if (ok) {
            this.roomID = roomID;
        }
        // Only the login result and the streams already in the room are reported, whereas the SDK
        // also reports the room's state change on login through onRoomStateChanged.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onRoomLoginResult(ok ? 0 : ERROR_ROOM_TOKEN, new JSONObject());
            }
            if (ok && roomID.equals(this.roomID)) {
                ArrayList<ZegoStream> streams = new ArrayList<>(room(roomID).streams);
                if (!streams.isEmpty() && eventHandler != null) {
                    eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject());
                }
            }
        });
    }

    /**
     * Logging out raises no room state callback here, unlike the SDK.
     */
    public void logoutRoom() {
        stopPublishingStream();
        playingStreams.clear();
        roomID = null;
    }

    public void startPublishingStream(String streamID) {
        publishingStreamID = streamID;
    }

    public void stopPublishingStream() {
        publishingStreamID = null;
    }

    public void startPreview(ZegoCanvas canvas) {
        previewCanvas = canvas;
    }

    public void stopPreview() {
        previewCanvas = null;
    }

    public void stopPreview(ZegoPublishChannel channel) {
        stopPreview();
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        playingStreams.put(streamID, canvas);
    }

    public void stopPlayingStream(String streamID) {
        playingStreams.remove(streamID);
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
        mutedAudio.put(streamID, mute);
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
        mutedVideo.put(streamID, mute);
    }

    public void muteAllPlayStreamAudio(boolean mute) {
        allPlayAudioMuted = mute;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
    }

    public void setAppOrientation(ZegoOrientation orientation) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableHeadphoneAEC(boolean enable) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        boolean ok = roomID != null && roomID.equals(this.roomID);
        long id = ok ? nextMessageId++ : 0;
        if (ok) {
            room(roomID).sentMessages.add(message);
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onIMSendBroadcastMessageResult(ok ? 0 : ERROR_ROOM_NOT_LOGGED_IN, id);
            }
        });
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    public void destroyMediaPlayer(ZegoMediaPlayer player) {
        if (player != null) {
            player.stop();
        }
    }

    // ---- state the app's calls left behind (read by tests) ----

    public String getRoomID() {
        return roomID;
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    public ZegoCanvas getPreviewCanvas() {
        return previewCanvas;
    }

    public boolean isPlayingStream(String streamID) {
        return playingStreams.containsKey(streamID);
    }

    public boolean isPlayStreamVideoMuted(String streamID) {
        return Boolean.TRUE.equals(mutedVideo.get(streamID));
    }

    public boolean isPlayStreamAudioMuted(String streamID) {
        return Boolean.TRUE.equals(mutedAudio.get(streamID));
    }

    public boolean isAllPlayStreamAudioMuted() {
        return allPlayAudioMuted;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }

    /** The broadcast messages sent into the room so far, oldest first. */
    public static List<String> getSentBroadcastMessages(String roomID) {
        return new ArrayList<>(room(roomID).sentMessages);
    }

    // ---- the other side of the room (the teacher and classmates), driven by tests ----

    /** Another user starts publishing in the room: logged-in engines in that room are told. */
    public static void addRoomStream(String roomID, String userID, String streamID, String extraInfo) {
        ZegoStream stream = new ZegoStream();
        stream.user = new ZegoUser(userID);
        stream.streamID = streamID;
        stream.extraInfo = extraInfo == null ? "" : extraInfo;
        room(roomID).streams.add(stream);
        notifyStreams(roomID, ZegoUpdateType.ADD, stream);
    }

    public static void updateRoomStreamExtraInfo(String roomID, String streamID, String extraInfo) {
        for (ZegoStream stream : room(roomID).streams) {
            if (stream.streamID.equals(streamID)) {
                stream.extraInfo = extraInfo;
                ArrayList<ZegoStream> list = new ArrayList<>();
                list.add(stream);
                deliver(roomID, h -> h.onRoomStreamExtraInfoUpdate(roomID, list));
            }
        }
    }

    /** A user in the room (e.g. the teacher) sends a broadcast message. */
    public static void receiveBroadcastMessage(String roomID, String fromUserID, String message) {
        ZegoBroadcastMessageInfo info = new ZegoBroadcastMessageInfo();
        info.message = message;
        ArrayList<ZegoBroadcastMessageInfo> list = new ArrayList<>();
        list.add(info);
        deliver(roomID, h -> h.onIMRecvBroadcastMessage(roomID, list));
    }

    /** The server removes this client from the room. */
    public static void kickOut(String roomID) {
        deliver(roomID, h -> {
            h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.KICK_OUT, 0, new JSONObject());
            if (engine != null && roomID.equals(engine.roomID)) {
                engine.roomID = null;
            }
        });
    }

    /** Forgets every room (for a new test run in the same process). */
    public static void resetRooms() {
        ROOMS.clear();
        engine = null;
    }

    private interface Delivery {
        void to(IZegoEventHandler handler);
    }

    private static void notifyStreams(String roomID, ZegoUpdateType type, ZegoStream stream) {
        ArrayList<ZegoStream> list = new ArrayList<>();
        list.add(stream);
        deliver(roomID, h -> h.onRoomStreamUpdate(roomID, type, list, new JSONObject()));
    }

    private static void deliver(String roomID, Delivery delivery) {
        ZegoExpressEngine e = engine;
        if (e == null) {
            return;
        }
        e.mainHandler.post(() -> {
            if (e.eventHandler != null && roomID.equals(e.roomID)) {
                delivery.to(e.eventHandler);
            }
        });
    }

    private static Room room(String roomID) {
        Room room = ROOMS.get(roomID);
        if (room == null) {
            room = new Room();
            ROOMS.put(roomID, room);
        }
        return room;
    }
}
