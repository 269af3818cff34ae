/*
 * Lays out the classroom seats and routes users, streams and up events to them. The group keeps a
 * separate seat for the local camera preview and a list of four playing seats whose first entry is
 * the teacher seat. Incoming ZegoStreams and up events are matched to a seat by comparing the seat
 * user's user_id as text. init must run before streams arrive, since it gives every listed seat
 * the engine and the ClassRoomView callbacks. The teacher's stream_name_2 stream never gets a
 * seat; its deletion goes to classRoomView.
 */
package cn.zenmedor.edr_s.modules.course.classroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroom.viewfeatures.ClassRoomView;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.List;

public class UserSeatViewGroup extends FrameLayout {
    private UserSeatView userSeatViewOneself;
    private UserSeatView userSeatViewTeacher;
    private ClassRoomView classRoomView;
    private ZegoExpressEngine zegoExpressEngine;
    /**
     * Holds the teacher seat first, then three student seats. The oneself seat is kept out, so
     * calls that cover the whole list never touch the local preview.
     */
    private List<UserSeatView> userSeatViewList;
    private List<ClassUser> userStudentList;
    private ClassUser userTeacher;

    public UserSeatViewGroup(Context context) {
        this(context, null);
    }

    public UserSeatViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSeatViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.view_classroom_seat_group, this, true);
        userSeatViewOneself = findViewById(R.id.user_seat_view_oneself);
        userSeatViewTeacher = findViewById(R.id.user_seat_view_teacher);
        userSeatViewList = new ArrayList<>();
        userSeatViewList.add(userSeatViewTeacher);
        userSeatViewList.add(findViewById(R.id.user_seat_view1));
        userSeatViewList.add(findViewById(R.id.user_seat_view2));
        userSeatViewList.add(findViewById(R.id.user_seat_view3));

    }

    public void init(ClassRoomView classRoomView,ZegoExpressEngine zegoExpressEngine){
        this.classRoomView = classRoomView;
        this.zegoExpressEngine = zegoExpressEngine;
        for (UserSeatView userSeatView : userSeatViewList) {
            userSeatView.setClassRoomView(classRoomView);
            userSeatView.setZegoEngine(zegoExpressEngine);
        }
    }

    /**
     * Inserts the teacher at index 0 of the given list, changing the caller's list, and fills the
     * first empty seats in list order. On an empty group the teacher therefore lands in the
     * teacher seat and the first three students in the rest, and any further users get no seat. A
     * null list becomes a local empty list, so only the teacher is placed, while the stored field
     * stays null.
     */
    public void setUsers(ClassUser classUserTeacher, List<ClassUser> userStudentList) {
        this.userTeacher = classUserTeacher;
        this.userStudentList = userStudentList;
        if(userStudentList == null){
            userStudentList = new ArrayList<>();
        }
        if(classUserTeacher != null){
            userStudentList.add(0,classUserTeacher);
        }
        for (ClassUser classUser : userStudentList) {
            for (UserSeatView userSeatView : userSeatViewList) {
                if(userSeatView.getClassUser()==null){
                    userSeatView.setClassUser(classUser);
                    // Setting the teacher after the user lets each seat's canPlayStream see both
                    // and then start or stop playback.
                    userSeatView.setUserTeacher(classUserTeacher);
                    break;
                }
            }
        }
    }

    public void playStreams(ArrayList<ZegoStream> streamInfoList) {
        if(streamInfoList == null){
            return;
        }
        for (ZegoStream zegoStream : streamInfoList) {
            playStream(zegoStream);
        }
    }

    public void playStream(ZegoStream zegoStream) {
        if(zegoStream == null){
            return;
        }
        // The teacher's stream_name_2 stream is dropped here because it has no seat.
        if(userTeacher != null && zegoStream.streamID.equals(userTeacher.stream_name_2)){
            return;
        }
        for (UserSeatView userSeatView : userSeatViewList) {
            ClassUser classUser = userSeatView.getClassUser();
            // Matches the stream's user ID against the seat user's user_id as text, so user_id 17
            // matches userID "17". Only the first matching seat gets the stream.
            if(classUser != null && String.valueOf(classUser.user_id).equals(zegoStream.user.userID)){
                userSeatView.setZegoStreamInfo(zegoStream);
                break;
            }
        }
    }

    public void onStreamsDeleted(ArrayList<ZegoStream> streamInfoList) {
        if(streamInfoList != null && streamInfoList.size() > 0){
            for (ZegoStream zegoStream : streamInfoList) {
                // Requires classRoomView to be set. The stream_name_2 stream is
                // routed to classRoomView instead of a seat.
                if(userTeacher != null && zegoStream.streamID.equals(userTeacher.stream_name_2)){
                    classRoomView.onTeacherAuxStreamDeleted();
                }else {
                    onStreamDeleted(zegoStream);
                }
            }
        }

    }

    /**
     * Callers may pass the stream_name_2 stream here; the early return keeps any seat from being
     * cleared for it.
     */
    public void onStreamDeleted(ZegoStream zegoStream) {
        if(userTeacher != null && zegoStream.streamID.equals(userTeacher.stream_name_2)){
            return;
        }
        for (UserSeatView userSeatView : userSeatViewList) {
            ClassUser classUser = userSeatView.getClassUser();
            if(classUser != null && zegoStream.user.userID.equals(String.valueOf(classUser.user_id))){
                userSeatView.onStreamDeleted();
                break;
            }
        }
    }


    /**
     * Stops the teacher seat and every listed seat. The local preview on the oneself seat keeps
     * running.
     */
    public void stopPlayStreams() {
        userSeatViewTeacher.stopPlayStream();
        for (UserSeatView userSeatView : userSeatViewList) {
            userSeatView.stopPlayStream();
        }
    }

    /**
     * Only replaces the user of a seat that already holds the same user_id. A user who has no seat
     * yet is ignored, so setUsers must place users first.
     */
    public void setUser(ClassUser classUser) {
        if(classUser == null){
            return;
        }
        for (UserSeatView userSeatView : userSeatViewList) {
            ClassUser seatUser = userSeatView.getClassUser();
            if(seatUser != null && seatUser.user_id == classUser.user_id){
                userSeatView.setClassUser(classUser);
                break;
            }
        }
    }

    /**
     * Each seat re-runs its label and play checks against the new teacher. The group's own
     * userTeacher field, which is used for stream_name_2 filtering, is not changed here.
     */
    public void setUserTeacher(ClassUser classUser) {
        for (UserSeatView userSeatView : userSeatViewList) {
            userSeatView.setUserTeacher(classUser);
        }
    }

    public void setUserMine(ClassUser classUser) {
        for (UserSeatView userSeatView : userSeatViewList) {
            userSeatView.setUserMine(classUser);
        }
    }

    /**
     * Compares the argument with each seat user's user_id as text, and the first matching seat
     * goes up.
     */
    public void onUserUp(String streamID) {
        for (UserSeatView userSeatView : userSeatViewList) {
            ClassUser classUser = userSeatView.getClassUser();
            if(classUser != null && streamID.equals(String.valueOf(classUser.user_id))){
                userSeatView.onUserUp();
                break;
            }
        }
    }

    public void onUserUnUp(String streamID) {
        for (UserSeatView userSeatView : userSeatViewList) {
            ClassUser classUser = userSeatView.getClassUser();
            if(classUser != null && streamID.equals(String.valueOf(classUser.user_id))){
                userSeatView.onUserUnUp();
                break;
            }
        }
    }

    /**
     * Starts only if the teacher seat passes canPlayStream. The seat itself still needs an engine
     * and a stream.
     */
    public synchronized void startTeacherPreView() {
        if(userSeatViewTeacher.canPlayStream()){
            userSeatViewTeacher.startPlayStream();
        }
    }

    public synchronized void stopTeacherPreView() {
        userSeatViewTeacher.stopPlayStream();
    }

    /**
     * Also requires stream info, which canPlayStream alone does not check.
     */
    public synchronized boolean canPlayTeacherStream() {
        return userSeatViewTeacher.canPlayStream() && userSeatViewTeacher.getZegoStreamInfo() != null;
    }

    /**
     * Needs init first, because a null engine throws here. Shows the oneself seat, hides its up
     * icon and renders the local camera preview on its TextureView.
     */
    public synchronized void startPreView() {
        userSeatViewOneself.setVisibility(VISIBLE);
        userSeatViewOneself.showOrHideUpView(true);
        ZegoCanvas zegoCanvas = new ZegoCanvas(userSeatViewOneself.getTextureView());
        zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        // white with zero alpha
        zegoCanvas.backgroundColor = 0xFFFFFF;
        zegoExpressEngine.startPreview(zegoCanvas);
    }

    /**
     * The preview and the seat stay as they are. Only the up icon comes back, and only when the
     * oneself seat is visible.
     */
    public void hidePreView() {
        if(userSeatViewOneself.getVisibility() == VISIBLE){
            userSeatViewOneself.showOrHideUpView(false);
        }
    }

    /**
     * Any value other than VISIBLE, such as INVISIBLE or GONE, is reported as hidden. Before init,
     * classRoomView is null and nothing is reported.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(classRoomView != null){
            if(visibility == VISIBLE){
                classRoomView.onGroupViewShow();
            }else {
                classRoomView.onGroupViewHide();
            }
        }
    }
}
