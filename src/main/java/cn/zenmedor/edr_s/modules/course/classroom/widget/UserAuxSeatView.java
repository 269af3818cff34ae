/*
 * Plays one Zego stream into its TextureView while the local viewer is allowed to see it. The
 * engine is set first; after that the user and the stream can arrive in either order, and each of
 * those two setters re-checks canPlayStream and then starts or stops playback. Swapping to a
 * different stream ID, or to null, stops the old stream before the new info is stored. Each start
 * reads the saved resource mode afresh.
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

public class UserAuxSeatView extends FrameLayout {

    private ZegoExpressEngine zegoExpressEngine;
    private ZegoStream zegoStreamInfo;

    private ClassUser userMine;

    private TextureView textureView;

    public UserAuxSeatView(Context context) {
        this(context, null);
    }

    public UserAuxSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAuxSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_classroom_seat_aux,
                this, true);

        textureView = findViewById(R.id.texture_view);
    }

    public void setZegoEngine(ZegoExpressEngine zegoExpressEngine) {
        this.zegoExpressEngine = zegoExpressEngine;
    }

    public void setUserMine(ClassUser userMine) {
        this.userMine = userMine;
        // Without an engine neither branch reaches the engine, and nothing retries when
        // setZegoEngine is called later, since that setter does not check playback.
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
    }

    public void setZegoStreamInfo(ZegoStream info) {
        // Example: moving from stream A to B stops A here, because stopPlayStream uses the stored
        // info; after the assignment only B could be stopped.
        if (zegoStreamInfo != null && (info == null || !zegoStreamInfo.streamID.equals(info.streamID))) {
            stopPlayStream();
        }
        this.zegoStreamInfo = info;
        if (canPlayStream()) {
            playStream();
        } else {
            stopPlayStream();
        }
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
            // Stored mode 2 picks ONLY_RTC; 1, the default when nothing is saved, or any other
            // value picks ONLY_L3.
            config.resourceMode = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1) == 2 ? ZegoStreamResourceMode.ONLY_RTC : ZegoStreamResourceMode.ONLY_L3;
            zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID, canvas, config);
        }
    }

    /**
     * 停止拉流
     */
    public void stopPlayStream() {
        if (zegoStreamInfo != null && zegoExpressEngine != null) {
            textureView.setVisibility(GONE);
            zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
        }
    }

    public boolean canPlayStream() {
        // Only an is_no_see of exactly 1 blocks playback; 0 or any other value allows it.
        if (userMine != null && userMine.is_no_see != 1) {
            return true;
        }
        return false;
    }
}
