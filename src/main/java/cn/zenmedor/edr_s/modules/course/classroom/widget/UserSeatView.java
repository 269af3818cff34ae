/*
 * Shows one classroom participant's video in a seat: a TextureView with a name label and an up
 * icon. The owner supplies the engine, the ClassRoomView callbacks, the seat user, the teacher and
 * the local user, and most setters re-run canPlayStream to start or stop playback of the seat's
 * ZegoStream. While userUp is set, the stream is not played here: the seat hands itself to
 * classRoomView, and onUserUnUp restarts playback. Playback changes on the teacher's own seat are
 * reported to classRoomView as state codes 1 (started), 2 (stopped) and 3 (stream deleted).
 */
package cn.zenmedor.edr_s.modules.course.classroom.widget;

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
import cn.zenmedor.edr_s.modules.course.classroom.viewfeatures.ClassRoomView;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoStream;

public class UserSeatView extends FrameLayout{
    private ClassRoomView classRoomView;
    private TextureView textureView;
    private ZegoExpressEngine zegoExpressEngine;
    private ZegoStream zegoStreamInfo;
    private ClassUser classUser;
    private ClassUser userTeacher;
    private ClassUser userMine;

    private TextView tvName;
    private ImageView ivUp;
    /**
     * True while this seat's user is up. During that time startPlayStream refuses to play, and
     * setClassUser forwards updates to classRoomView instead of changing playback.
     */
    private boolean userUp;

    public UserSeatView(Context context) {
        this(context, null);
    }

    public UserSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_classroom_seat, this, true);
        textureView = findViewById(R.id.texture_view);
        tvName = findViewById(R.id.tv_name);
        ivUp = findViewById(R.id.iv_up);
    }

    public void setClassRoomView(ClassRoomView classRoomView){
        this.classRoomView = classRoomView;
    }
    public void setZegoEngine(ZegoExpressEngine zegoExpressEngine) {
        this.zegoExpressEngine = zegoExpressEngine;
    }

    /**
     * Makes the seat visible even if playback is not allowed yet. When the user is already up,
     * onUserUp runs again, so classRoomView gets this seat along with the new stream.
     */
    public synchronized void setZegoStreamInfo(ZegoStream zegoStreamInfo) {
        this.zegoStreamInfo = zegoStreamInfo;
        this.setVisibility(VISIBLE);
        if(userUp){
            onUserUp();
        }else {
            if(this.canPlayStream()){
                startPlayStream();
            }
        }
    }

    /**
     * Passing true hides the up icon and false shows it.
     */
    public void showOrHideUpView(boolean hide){
        ivUp.setVisibility(hide ? GONE : VISIBLE);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public ZegoStream getZegoStreamInfo() {
        return zegoStreamInfo;
    }

    public void setClassUser(ClassUser classUser) {
        this.classUser = classUser;
        LogUtil.w("onReceiveUserUpdateMessage() setUser","classUser:"+classUser);
        // A null user stops playback, which hides the texture, but leaves the name label as it
        // was.
        if(classUser != null){
            tvName.setVisibility(VISIBLE);
            // On the teacher's own seat the label gets the teacher suffix but is hidden, and other
            // seats show the plain name. Without a teacher the name is shown as is.
            if(userTeacher != null){
                if(classUser.user_id == userTeacher.user_id){
                    tvName.setVisibility(GONE);
                    tvName.setText(String.format("%s%s",classUser.true_name,"老师"));
                }else {
                    tvName.setVisibility(VISIBLE);
                    tvName.setText(classUser.true_name);
                }
            }else {
                tvName.setText(classUser.true_name);
            }

            // A change to an up user is passed to classRoomView and playback here is left
            // untouched. Otherwise canPlayStream decides between start and stop.
            if (userUp) {
                if(classRoomView != null){
                    classRoomView.onUpUserUpdate(classUser);
                }
            }else {
                tvName.setText(classUser.true_name);
                if(canPlayStream()){
                    startPlayStream();
                }else {
                    stopPlayStream();
                }
            }
        }else {
            stopPlayStream();
        }
    }

    /**
     * Applies setClassUser's label rule against the new teacher, then re-checks playback, since
     * canPlayStream depends on the teacher's is_students_see and user_id.
     */
    public void setUserTeacher(ClassUser userTeacher) {
        this.userTeacher = userTeacher;
        if(classUser != null){
            tvName.setVisibility(VISIBLE);
            if(userTeacher != null){
                if(classUser.user_id == userTeacher.user_id){
                    tvName.setText(String.format("%s%s",classUser.true_name,"老师"));
                    tvName.setVisibility(GONE);
                }else {
                    tvName.setText(classUser.true_name);
                    tvName.setVisibility(VISIBLE);
                }
            }else {
                tvName.setText(classUser.true_name);
            }
        }

        if(canPlayStream()){
            startPlayStream();
        }else {
            stopPlayStream();
        }
    }

    /**
     * The local user's is_no_see feeds canPlayStream, so each change re-checks playback. A null
     * local user always leads to a stop.
     */
    public void setUserMine(ClassUser userMine) {
        this.userMine = userMine;
        if(canPlayStream()){
            startPlayStream();
        }else {
            stopPlayStream();
        }
    }

    public ClassUser getClassUser() {
        return classUser;
    }

    /**
     * Does nothing without an engine or a stream, or while the user is up.
     */
    public void startPlayStream(){
        if(zegoExpressEngine != null && zegoStreamInfo != null && !userUp){
            this.setVisibility(VISIBLE);
            ivUp.setVisibility(GONE);
            textureView.setVisibility(VISIBLE);
            // Stops the stream ID first, so a repeated call restarts play with a fresh canvas and
            // the current resource mode.
            zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
            ZegoCanvas zegoCanvas = new ZegoCanvas(textureView);
            zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            // white with zero alpha
            zegoCanvas.backgroundColor = 0xFFFFFF;
            ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
            // Stored resource mode, with a default of 1: the value 2 selects ONLY_RTC and any
            // other value selects ONLY_L3.
            int modeType = PreUtils.getInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, 1);
            if (modeType == 2) {
                playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_RTC;
            } else {
                playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_L3;
            }
            zegoExpressEngine.startPlayingStream(zegoStreamInfo.streamID,zegoCanvas,playerConfig);
            LogUtil.w("--- EDR ---","userSetView teacher Start");
            // Reports state 1 only for the teacher's seat. A null classUser or userTeacher throws
            // NullPointerException here, which the catch prints and then ignores.
            try {
                if(classUser.user_id == userTeacher.user_id && classRoomView != null){
                    classRoomView.onTeacherMainStreamPlayStateUpdate(1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike start, this also runs while the user is up, which is how onUserUp releases this
     * seat's player. It hides the texture and reports state 2 for the teacher's seat under the
     * same catch.
     */
    public void stopPlayStream(){
        if(zegoExpressEngine != null && zegoStreamInfo != null){
            textureView.setVisibility(GONE);
            zegoExpressEngine.stopPlayingStream(zegoStreamInfo.streamID);
            try {
                if(classUser.user_id == userTeacher.user_id && classRoomView != null){
                    classRoomView.onTeacherMainStreamPlayStateUpdate(2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters here. The up callback runs before userUp is cleared, and stopPlayStream runs
     * before zegoStreamInfo is nulled because it needs the stream ID. After that the seat stays
     * hidden until a new setZegoStreamInfo.
     */
    public void onStreamDeleted() {
        if(userUp && classRoomView != null){
            classRoomView.onUpUserStreamDeleted(this);
        }

        try {
            if(classUser.user_id == userTeacher.user_id && classRoomView != null){
                classRoomView.onTeacherMainStreamPlayStateUpdate(3);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        userUp = false;
        stopPlayStream();
        setVisibility(GONE);
        zegoStreamInfo = null;
    }

    /**
     * True only when the teacher, seat user and local user are all set, the local is_no_see is not
     * 1, and the seat is the teacher's or has is_no_see 2. A teacher is_students_see of 2 also
     * blocks other seats unless they are up. Example: a student seat with is_no_see 2, local
     * is_no_see 0, teacher is_students_see 2 and not up gives false; the same seat when up gives
     * true.
     */
    public boolean canPlayStream(){
        if(userTeacher == null || classUser == null){
            return false;
        }
        if(classUser.user_id == 4){
            LogUtil.w("onReceiveUserUpdateMessage() canPlayStream","classUser:"+classUser);
        }
        return !(userMine == null || userMine.is_no_see == 1)
                && !(userTeacher.is_students_see == 2
                && classUser.user_id != userTeacher.user_id
                && !userUp)
                && ((classUser.user_id == userTeacher.user_id
                || classUser.is_no_see == 2));
    }

    /**
     * Skips the teacher's seat, which the group's startTeacherPreView and stopTeacherPreView act
     * on directly, and leaves an up seat alone. Any other seat, including an empty one, stops
     * playback.
     */
    public void onPause() {
        if(classUser == null || userTeacher == null || userTeacher.user_id != classUser.user_id){
            if(!userUp){
                stopPlayStream();
            }
        }
    }

    /**
     * Sets userUp first, so startPlayStream refuses until onUserUnUp. It then stops this seat's
     * player, shows the up icon and hands the seat to classRoomView.
     */
    public synchronized void onUserUp() {
        userUp = true;
        ivUp.setVisibility(VISIBLE);
        stopPlayStream();
        if(classRoomView != null){
            classRoomView.showUpUserWithSeatView(this);
        }
    }

    /**
     * Clears the up state, then restarts playback here only if canPlayStream still allows it.
     */
    public void onUserUnUp() {
        userUp = false;
        ivUp.setVisibility(GONE);
        if(canPlayStream()){
            startPlayStream();
        }
    }

    /**
     * Mirrors onPause: the teacher's seat is skipped, and other seats restart when canPlayStream
     * allows it.
     */
    public void onResume() {
        if(classUser == null || userTeacher == null || userTeacher.user_id != classUser.user_id){
            if(canPlayStream()){
                startPlayStream();
            }
        }
    }
}
