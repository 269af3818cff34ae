/*
 * A FrameLayout that plays a single extra stream scaled to fit its surface, gated by the local
 * user and a selected-student play bean. Both setters store their inputs and then re-run
 * canPlayStream to start or stop playback, so the engine must be set before either one for the
 * stream to play. Unlike UserView it has no labels, no up state and no audio or video muting.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.SelectStuduentToPlayVideoBean;
import cn.zenmedor.edr_s.utils.PreUtils;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoStream;

public class UserViewAux extends FrameLayout {
    TextureView textureView;
    ZegoStream zegoStreamInfo;
    ZegoExpressEngine zegoExpressEngine;
    ClassUser userMine;
    /**
     * Its playState decides playability; a value of 1 or 2 stops playback.
     */
    SelectStuduentToPlayVideoBean playVideoBean;

    public UserViewAux(Context context) {
        this(context,null);
    }

    public UserViewAux(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserViewAux(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_user_view_aux,this, true);
        textureView = findViewById(R.id.texture_view);
    }

    public void setZegoEngine(ZegoExpressEngine zegoExpressEngine) {
        this.zegoExpressEngine = zegoExpressEngine;
    }

    public void setUserMine(ClassUser userMine, SelectStuduentToPlayVideoBean playVideoBean) {
        this.userMine = userMine;
        this.playVideoBean = playVideoBean;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    /**
     * TextUtils.equals compares the stream IDs null-safely; the old stream is stopped only when it
     * is replaced or removed.
     */
    public void setZegoStreamInfo(ZegoStream zegoStreamInfo, SelectStuduentToPlayVideoBean playVideoBean) {
        if (this.zegoStreamInfo != null && (zegoStreamInfo == null || !TextUtils.equals(this.zegoStreamInfo.streamID, zegoStreamInfo.streamID))) {
            stopPlayStream();
        }
        this.zegoStreamInfo = zegoStreamInfo;
        this.playVideoBean = playVideoBean;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    /**
     * Does nothing until both a stream and the engine are set. A stored resource mode of 2 selects
     * ONLY_RTC, and any other value selects ONLY_L3.
     */
    public void playStream() {
        if(zegoStreamInfo == null || zegoExpressEngine == null) return;
        textureView.setVisibility(VISIBLE);
        ZegoCanvas canvas = new ZegoCanvas(textureView);
        canvas.viewMode = ZegoViewMode.ASPECT_FIT;
        canvas.backgroundColor = 0xffffff;
        ZegoPlayerConfig config = new ZegoPlayerConfig();
        config.resourceMode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1) == 2 ? ZegoStreamResourceMode.ONLY_RTC : ZegoStreamResourceMode.ONLY_L3;
        // No stop is issued beforehand, so a repeat call starts the same streamID again on a new
        // canvas.
        zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, config);
    }

    public void stopPlayStream() {
        if(zegoStreamInfo == null || zegoExpressEngine == null) return;
        textureView.setVisibility(GONE);
        zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
    }

    /**
     * Example: with userMine.is_no_see 0 and playState 3 the stream plays; with playState 1 or 2,
     * or a null bean, it does not.
     */
    public boolean canPlayStream() {
        if(userMine == null) return false;
        if(userMine.is_no_see == 1) return false;
        return playVideoBean != null && playVideoBean.playState != 1 && playVideoBean.playState != 2;
    }
}
