/*
 * A FrameLayout tile that plays one classroom participant's remote stream through the Zego engine,
 * with a name label, a quality icon, an "up" placeholder and a video-disabled icon. Its state is
 * the shown user, the teacher, the local user (userMine), the stream and the engine, each supplied
 * through a setter. Most setters re-run canPlayStream and then start or stop playback, so they may
 * arrive in any order; nothing plays until the engine and the stream are both set. While the user
 * is "up" the tile stops its own playback and hands itself to ClassroomView, and onUserUnUp
 * resumes local playback. Teacher streams play with video unmuted, while student video and audio
 * are muted according to the teacher's flags and the local choices.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures.ClassroomView;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoStream;

public class UserView extends FrameLayout {

TextureView textureView;
ImageView ivUpPlaceHolder;
ImageView ivQuality;
TextView tvName;
ImageView ivDisableVideo;

/**
 * Receives the up-user callbacks; it may stay null, and every use checks for that.
 */
ClassroomView classroomView;

/**
 * The participant this tile shows; compared with userTeacher by user_id to decide between the
 * teacher and student playback branches.
 */
ClassUser user;
/**
 * The local user; is_no_see == 1 on it blocks all playback in canPlayStream.
 */
ClassUser userMine;
ClassUser userTeacher;
ZegoStream zegoStreamInfo;
ZegoExpressEngine zegoExpressEngine;

/**
 * While true, startPlayStream leaves the tile untouched and the audio setters do nothing; set by
 * onUserUp, cleared by onUserUnUp and onStreamDeleted.
 */
boolean up;
boolean lookOther = true;
/**
 * Student audio is muted when either this local choice or controlListenToOther is false; both
 * start as true.
 */
boolean listenToOther = true;
boolean controlListenToOther = true;
/**
 * Only read by the next startPlayStream; setting it does not replay the stream.
 */
boolean videoEnable;

public UserView(Context context) {
    this(context,null);
}

public UserView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
}

public UserView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attaching to this view is what lets the findViewById calls below find the children.
    LayoutInflater.from(context).inflate(R.layout.layout_user_view,this, true);
    textureView = findViewById(R.id.texture_view);
    tvName = findViewById(R.id.tv_name);
    ivUpPlaceHolder = findViewById(R.id.iv_up_placeholder);
    ivQuality = findViewById(R.id.iv_quality);
    ivDisableVideo = findViewById(R.id.iv_disable_video);
}

public void setClassroomView(ClassroomView classroomView) {
    this.classroomView = classroomView;
}

public void setVideoEnable(boolean videoEnable) {
    this.videoEnable = videoEnable;
}

public void setZegoEngine(ZegoExpressEngine zegoExpressEngine) {
    this.zegoExpressEngine = zegoExpressEngine;
}

/**
 * A previous, different stream is stopped first. The new stream is then stored before anything else
 * because every play or stop call returns early while it is null. An "up" user is routed back to the
 * stage and is not played here.
 */
public synchronized void setZegoStreamInfo(ZegoStream zegoStreamInfo) {
    // A previous stream is stopped only when the new one is null or has another streamID; the same
    // ID is left running, and startPlayStream restarts it anyway.
    if (this.zegoStreamInfo != null && (zegoStreamInfo == null || !this.zegoStreamInfo.streamID.equals(zegoStreamInfo.streamID))) {
        stopPlayStream();
    }
    this.zegoStreamInfo = zegoStreamInfo;
    // The tile is shown even when canPlayStream fails, so a participant with a stream stays
    // visible without video.
    setVisibility(VISIBLE);
    if(up) {
        onUserUp();
    } else {
        if (canPlayStream()) {
            startPlayStream();
        }
    }
}

public void setUser(ClassUser user) {
    this.user = user;
    LogUtil.w("onReceiveUserUpdateMessage() setUser", "user:" + user);
    if(user != null) {
        tvName.setVisibility(VISIBLE);
        if(userTeacher != null) {
            if (user.user_id == userTeacher.user_id) {
                tvName.setVisibility(GONE);
                tvName.setText(String.format("%s%s", user.true_name, "老师"));
            } else {
                tvName.setVisibility(VISIBLE);
                tvName.setText(user.true_name);
            }
        } else {
            tvName.setText(user.true_name);
        }
        // An up user is not replayed here; the updated user is passed on so the stage can refresh.
        if(up) {
            if(classroomView != null) {
                classroomView.onUpUserUpdate(user);
            }
        } else {
            tvName.setText(user.true_name);
            if (canPlayStream()) {
                startPlayStream();
            } else {
                stopPlayStream();
            }
        }
    } else {
        // A null user stops playback but keeps the stream reference and the tile's visibility.
        stopPlayStream();
    }
}

public void setUserTeacher(ClassUser userTeacher) {
    this.userTeacher = userTeacher;
    if(user != null) {
        tvName.setVisibility(VISIBLE);
        if(userTeacher != null) {
            // Only a value of 1 enables mutual listening; any other value mutes student audio. The
            // line after the if-block applies the current value through the setter so the mute is
            // pushed to the engine.
            controlListenToOther = userTeacher.is_student_mutual_listen == 1;
            if (user.user_id == userTeacher.user_id) {
                tvName.setText(String.format("%s%s", user.true_name, "老师"));
                tvName.setVisibility(GONE);
            } else {
                tvName.setText(user.true_name);
                tvName.setVisibility(VISIBLE);
            }
        } else {
            tvName.setText(user.true_name);
        }
    }
    setControlListenToOther(controlListenToOther);
    if (canPlayStream()) {
        startPlayStream();
    } else {
        stopPlayStream();
    }
}

public void setUserMine(ClassUser userMine) {
    this.userMine = userMine;
    if (canPlayStream()) {
        startPlayStream();
    } else {
        stopPlayStream();
    }
}

public ClassUser getUser() {
    return user;
}

public ZegoStream getZegoStreamInfo() {
    return zegoStreamInfo;
}

public TextureView getTextureView() {
    return textureView;
}

public void showOrHideUpPlaceholder(boolean isShow) {
    ivUpPlaceHolder.setVisibility(isShow?GONE:VISIBLE);
}

public void startPlayStream() {
    // Silently does nothing until both the engine and a stream are set.
    if(zegoExpressEngine == null || zegoStreamInfo == null) return;
    if(!up) {
        setVisibility(VISIBLE);
        ivUpPlaceHolder.setVisibility(GONE);
        ivDisableVideo.setVisibility(GONE);
        textureView.setVisibility(VISIBLE);
        // Stopping first lets a repeat call rebind the stream with a fresh canvas and config, for
        // example after setLookOther changes.
        zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
        // Callers in this class reach here only after canPlayStream returned true, which ensures
        // user and userTeacher are non-null.
        if(user.user_id == userTeacher.user_id) {
            LogUtil.w("UserView", "-------startPlayStream,userId:" + zegoStreamInfo.user.userID);
            ZegoCanvas canvas = new ZegoCanvas(textureView);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            canvas.backgroundColor = 0xffffff;
            ZegoPlayerConfig config = new ZegoPlayerConfig();
            // A stored resource mode of 2 selects ONLY_RTC; any other value, including the default
            // 1, selects ONLY_L3.
            config.resourceMode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1) == 2 ? ZegoStreamResourceMode.ONLY_RTC : ZegoStreamResourceMode.ONLY_L3;
            zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, config);
            zegoExpressEngine.mutePlayStreamVideo(zegoStreamInfo.streamID, false);
        } else {
            // Example: with videoEnable true and is_students_see 1 but lookOther false, the else
            // branch runs, the stream still plays and the video is muted behind the disabled icon.
            if(videoEnable && userTeacher.is_students_see == 1 && lookOther) {
                // 播放远程学生视频,老师的视频一直播放
                ZegoCanvas canvas = new ZegoCanvas(textureView);
                canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                canvas.backgroundColor = 0xffffff;
                ZegoPlayerConfig config = new ZegoPlayerConfig();
                config.resourceMode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1) == 2 ? ZegoStreamResourceMode.ONLY_RTC : ZegoStreamResourceMode.ONLY_L3;
                zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, config);
                zegoExpressEngine.mutePlayStreamVideo(zegoStreamInfo.streamID, false);
                LogUtil.w("UserView", "mutePlayStreamVideo:false");
            } else {
                // 学生被禁视频了，那么视频就不要播放了
                ivDisableVideo.setVisibility(VISIBLE);
                ZegoCanvas canvas = new ZegoCanvas(textureView);
                canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                canvas.backgroundColor = 0xffffff;
                ZegoPlayerConfig config = new ZegoPlayerConfig();
                config.resourceMode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1) == 2 ? ZegoStreamResourceMode.ONLY_RTC : ZegoStreamResourceMode.ONLY_L3;
                // The stream is still started with video muted so its audio can be heard.
                zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, config);
                zegoExpressEngine.mutePlayStreamVideo(zegoStreamInfo.streamID, true);
            }
            LogUtil.w("UserView", "controlListenToOther:" + controlListenToOther);
            LogUtil.w("UserView", "listenToOther:" + listenToOther);
            LogUtil.w("UserView", "mutePlayStreamAudio:" + (!listenToOther || !controlListenToOther));
            // Muted when either flag is false; with listenToOther true and controlListenToOther
            // false the student's audio is muted.
            zegoExpressEngine.mutePlayStreamAudio(zegoStreamInfo.streamID, (!listenToOther || !controlListenToOther));
        }
    }
}

/**
 * Hides the video surface and stops the engine, but keeps zegoStreamInfo so a later start can
 * reuse it.
 */
public void stopPlayStream() {
    if(zegoExpressEngine == null || zegoStreamInfo == null) return;
    textureView.setVisibility(GONE);
    LogUtil.w("UserView", "-------startPlayStream,userId:" + zegoStreamInfo.user.userID);
    zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
}

/**
 * Quality values 0 to 3 each map to their own icon; any other value, such as -1 or 7, shows the
 * level-4 icon.
 */
public void updateStreamQuality(int quality) {
    int resId;
    switch (quality) {
        case 0:
            resId = R.drawable.icon_stream_quality_0;
            break;
        case 1:
            resId = R.drawable.icon_stream_quality_1;
            break;
        case 2:
            resId = R.drawable.icon_stream_quality_2;
            break;
        case 3:
            resId = R.drawable.icon_stream_quality_3;
            break;
        default:
            resId = R.drawable.icon_stream_quality_4;
    }
    ivQuality.setImageResource(resId);
}

public void onStreamDeleted() {
    if(up) {
        if(classroomView != null) {
            // Runs before up is cleared so the stage is told only when this tile was on it.
            classroomView.onUpUserStreamDeleted(UserView.this);
        }
    }
    up = false;
    // Must run before zegoStreamInfo is nulled, because stopPlayStream returns early without a
    // stream.
    stopPlayStream();
    setVisibility(GONE);
    zegoStreamInfo = null;
}

public synchronized void onUserUp() {
    // Set before stopPlayStream so any later setter also skips local playback while on stage.
    up = true;
    ivUpPlaceHolder.setVisibility(VISIBLE);
    stopPlayStream();
    if(classroomView != null) {
        classroomView.showUpUserWithUserView(UserView.this);
    }
}

public void onUserUnUp() {
    up = false;
    ivUpPlaceHolder.setVisibility(GONE);
    // If playback is not allowed nothing is stopped, because onUserUp already stopped it.
    if(canPlayStream()) {
        startPlayStream();
    }
}

public void setLookOther(boolean lookOther) {
    this.lookOther = lookOther;
    // While up, the value is only stored and takes effect on the next start.
    if(!up) {
        if (canPlayStream()) {
            startPlayStream();
        } else {
            stopPlayStream();
        }
    }
}

public void setListenToOther(boolean listenToOther) {
    this.listenToOther = listenToOther;
    // Only the audio mute changes, without restarting the stream; teacher tiles and up tiles are
    // left as they are.
    if(user != null && userTeacher != null && !up && user.user_id != userTeacher.user_id) {
        if(zegoExpressEngine != null && getZegoStreamInfo() != null) {
            zegoExpressEngine.mutePlayStreamAudio(zegoStreamInfo.streamID, (!listenToOther || !controlListenToOther));
            LogUtil.w("UserView", "controlListenToOther:" + controlListenToOther);
            LogUtil.w("UserView", "listenToOther:" + listenToOther);
            LogUtil.w("UserView", "mutePlayStreamAudio:" + (!listenToOther || !controlListenToOther));
        }
    }
}

public void setControlListenToOther(boolean controlListenToOther) {
    this.controlListenToOther = controlListenToOther;
    // Same rule as setListenToOther, applied from the teacher-side flag.
    if(user != null && userTeacher != null && !up && user.user_id != userTeacher.user_id) {
        if(zegoExpressEngine != null && getZegoStreamInfo() != null) {
            zegoExpressEngine.mutePlayStreamAudio(zegoStreamInfo.streamID, (!controlListenToOther || !listenToOther));
            LogUtil.w("UserView", "controlListenToOther:" + controlListenToOther);
            LogUtil.w("UserView", "listenToOther:" + listenToOther);
            LogUtil.w("UserView", "mutePlayStreamAudio:" + (!listenToOther || !controlListenToOther));
        }
    }
}

/**
 * Checks run in order: all three users must be set, and the local user must not have is_no_see ==
 * 1. The teacher's own stream then always passes, while another user passes only with is_no_see ==
 * 2; for example a student with is_no_see 0 is not played.
 */
public boolean canPlayStream() {
    if(userTeacher == null) return false;
    if(user == null) return false;
    if(userMine == null) return false;
    if(userMine.is_no_see == 1) return false;
    if(user.user_id == userTeacher.user_id) {
        return true;
    }
    return user.is_no_see == 2;
}
}
