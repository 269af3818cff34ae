/*
 * Plays the seated user's Zego stream into its TextureView only when both the local viewer
 * (userMine) and that seated user (classUser) are set and neither has is_no_see equal to 1.
 * setZegoStreamInfo, setUserMine and setUser each store their value, re-run canPlayStream and
 * start or stop playback, so they may come in any order once setZegoEngine has been called. A new
 * stream ID stops the old stream before it is replaced. restore clears the user and stream without
 * a call to the engine, so stopPlayStream must come first when playback has to end.
 */
package cn.zenmedor.edr_s.modules.course.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.utils.PreUtils;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoStream;

/**
 * 充满的座位view
 *
 */
public class UserFillSeatView extends FrameLayout {

    private ZegoStream zegoStreamInfo;

    private ZegoExpressEngine zegoExpressEngine;

    private TextureView textureView;


    private ClassUser userMine;
    private ClassUser classUser;

    public UserFillSeatView(Context context) {
        this(context, null);
    }

    public UserFillSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFillSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_classroom_seat_fill,
                this, true);

        textureView = findViewById(R.id.texture_view);
    }


    /**
     * Callers get the view the canvas draws into; its visibility is changed by playStream and
     * stopPlayStream.
     */
    public TextureView getTextureView() {
        return textureView;
    }

    public void setZegoStreamInfo(ZegoStream zegoStreamInfo) {
        // Example: replacing stream A with B stops A first; passing the same ID keeps A running,
        // and playStream then starts it again with a new canvas.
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

    /**
     * 初始化
     *
     * @param zegoExpressEngine
     */
    public void setZegoEngine(ZegoExpressEngine zegoExpressEngine) {
        this.zegoExpressEngine = zegoExpressEngine;
    }

    /**
     * 播放拉流
     */
    public void playStream() {
        if (zegoStreamInfo != null && zegoExpressEngine != null) {
            textureView.setVisibility(VISIBLE);
            ZegoCanvas canvas = new ZegoCanvas(textureView);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            canvas.backgroundColor = 0xffffff;
            ZegoPlayerConfig config = new ZegoPlayerConfig();
            config.resourceMode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1) == 2 ? ZegoStreamResourceMode.ONLY_RTC : ZegoStreamResourceMode.ONLY_L3;
            zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, config);
        }
    }

    /**
     * 停止拉流
     */
    public void stopPlayStream() {
        // Does nothing without a stored stream or an engine, so the texture then keeps its current
        // visibility.
        if (zegoStreamInfo != null && zegoExpressEngine != null) {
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

    /**
     * Changes only the occupant, not the stream: if the new user passes canPlayStream, the stream
     * already stored plays on for them.
     */
    public void setUser(ClassUser classUser) {
        this.classUser = classUser;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    public ClassUser getUser() {
        return classUser;
    }

    public void restore() {
        classUser = null;
        zegoStreamInfo = null;
    }

    /**
     * Example: viewer is_no_see 0 with occupant is_no_see 1 gives false; both 0 gives true; a null
     * on either side gives false.
     */
    private boolean canPlayStream() {
        if (userMine == null) {
            return false;
        }
        if (classUser == null) {
            return false;
        }
        if (userMine != null && userMine.is_no_see == 1) {
            return false;
        } else if (classUser != null && classUser.is_no_see == 1) {
            return false;
        }

        return true;
    }
}
