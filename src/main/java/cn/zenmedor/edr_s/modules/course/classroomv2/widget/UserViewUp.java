/*
 * A single-user video tile that plays one remote Zego stream into its TextureView. setUserMine,
 * setUser and setZegoStreamInfo may arrive in any order; each reruns canPlayStream and then starts
 * or stops playback, so playing begins once every input is present and allowed. setZegoEngine
 * supplies the engine and the playVideoBean that canPlayStream reads, so it must come before any
 * setter that can reach that check.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.SelectStuduentToPlayVideoBean;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoStream;

public class UserViewUp extends FrameLayout {
    ZegoExpressEngine zegoExpressEngine;
    TextureView textureView;
    ZegoStream zegoStreamInfo;
    ClassUser user;
    ClassUser userMine;

    SelectStuduentToPlayVideoBean playVideoBean;

    public UserViewUp(Context context) {
        this(context, null);
    }

    public UserViewUp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserViewUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_user_view_up, this, true);
        textureView = findViewById(R.id.texture_view);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setZegoStreamInfo(ZegoStream zegoStreamInfo) {
        // The old stream must be stopped before the field is overwritten, because stopPlayStream
        // reads the stream ID from the field; passing the same ID again skips this stop.
        if (this.zegoStreamInfo != null && (zegoStreamInfo == null || !this.zegoStreamInfo.streamID.equals(zegoStreamInfo.streamID))) {
            stopPlayStream();
        }
        this.zegoStreamInfo = zegoStreamInfo;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    public void setZegoEngine(ZegoExpressEngine zegoExpressEngine, SelectStuduentToPlayVideoBean playVideoBean) {
        this.playVideoBean = playVideoBean;
        this.zegoExpressEngine = zegoExpressEngine;
    }

    public void playStream() {
        if (zegoStreamInfo == null) {
            return;
        }
        if (zegoExpressEngine != null) {
            textureView.setVisibility(VISIBLE);
            //创建视图ZegoCanvas
            ZegoCanvas canvas = new ZegoCanvas(textureView);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            canvas.backgroundColor = 16777215;//设置TextureView背景颜色 android色值
            ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
            // A stored resource mode of 2 selects RTC only; the default 1 and any other value
            // select L3 only.
            int resource_mode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1);
            playerConfig.resourceMode = (resource_mode == 2)?ZegoStreamResourceMode.ONLY_RTC:ZegoStreamResourceMode.ONLY_L3;
            zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, playerConfig);
        }
    }

    public void stopPlayStream() {
        if (zegoStreamInfo == null) {
            return;
        }
        // Without an engine nothing is stopped; otherwise the texture view is hidden and the
        // engine is told to stop by stream ID.
        if (zegoExpressEngine != null) {
            LogUtil.w("UserViewUp","-------stopPlayStream,userId:"+zegoStreamInfo.user);
            textureView.setVisibility(GONE);
            zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
        }
    }


    public void setUserMine(ClassUser userMine) {
        this.userMine = userMine;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    public void setUser(ClassUser user) {
        this.user = user;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    public ClassUser getUser() {
        return user;
    }

    /**
     * Clears the user and stream fields without stopping playback, so a later stopPlayStream
     * returns early because no stream is stored.
     */
    public void restore() {
        user = null;
        zegoStreamInfo = null;
    }

    /**
     * Playback needs both users, neither with is_no_see equal to 1, and a playVideoBean playState
     * other than 1 or 2; playVideoBean is read only after the user checks pass, so it must already
     * be set by then.
     */
    private boolean canPlayStream() {
        if (userMine == null) {
            return false;
        }
        if (user == null) {
            return false;
        }
        if (userMine.is_no_see == 1) {
            return false;
        }
        if (user.is_no_see == 1) {
            return false;
        }
        if (playVideoBean.playState == 1 || playVideoBean.playState == 2) {
            return false;
        }
        return true;
    }
}
