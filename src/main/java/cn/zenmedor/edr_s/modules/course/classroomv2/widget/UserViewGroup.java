/*
 * Lays out a column of per-user video tiles for a live classroom: a fixed teacher tile from the
 * layout, the current user's own tile, and one inflated tile per visible classmate, all tracked in
 * userViews. init should run before setUsers, because setUsers hands the stored engine and
 * ClassroomView to every tile it fills. Stream, quality and raise-hand callbacks from the Zego
 * engine are routed to tiles by matching the stream's user ID string against each tile's ClassUser
 * id. The teacher's stream_name_2 stream is filtered out of that routing or reported to
 * ClassroomView instead. The teacher and local preview methods are synchronized on this group.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures.ClassroomView;
import cn.zenmedor.edr_s.utils.LogUtil;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.List;

public class UserViewGroup extends FrameLayout {

    ClassUser userTeacher;  //老师
    ZegoExpressEngine zegoExpressEngine;
    ClassroomView classroomView;

    /**
     * Whether classmate tiles are told to show others; starts true and is flipped by
     * updateLookOther, so the first toggle passes false to classmate tiles.
     */
    boolean lookOther = true;

    NestedScrollView scrollView;
    UserView userViewTeacher;  //老师
    UserView userViewMine;
    /**
     * Order is teacher tile, own tile, then classmate tiles in the order setUsers added them;
     * every broadcast method below iterates this list.
     */
    List<UserView> userViews;
    private LinearLayout llBox;

    public UserViewGroup(Context context) {
        this(context, null);
    }

    public UserViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_user_view_group, this, true);
        scrollView = findViewById(R.id.scrollView);
        userViewTeacher = findViewById(R.id.user_view_teacher);
        // The own tile is inflated separately with no parent and becomes the first child of llBox,
        // ahead of the classmate tiles that setUsers appends.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.user_view, null, false);
        userViewMine = (UserView) view1.findViewById(R.id.user_view);
        llBox = findViewById(R.id.llBox);
        // Clearing llBox drops any children it had from the group layout, so the own tile sits at
        // index 0.
        llBox.removeAllViews();
        llBox.addView(view1);

        userViews = new ArrayList<>();
        userViews.add(userViewTeacher);
        userViews.add(userViewMine);
    }

    public void init(ClassroomView classroomView, ZegoExpressEngine zegoExpressEngine) {
        this.classroomView = classroomView;
        this.zegoExpressEngine = zegoExpressEngine;
    }

    public void setVideoEnable(boolean enable) {
        for (UserView userView : userViews) {
            userView.setVideoEnable(enable);
        }
    }

    public void setUsers(ClassUser userTeacher, List<ClassUser> users, int maxVisibleCount, long userId) {
        this.userTeacher = userTeacher;
        if (users == null) {
            users = new ArrayList<>();
        }
        int size = Math.min(users.size(), maxVisibleCount);

        // The scroll area's weight grows with the number of users shown, capped by
        // maxVisibleCount, with five as the floor: 3 users give weight 5, while 6 users give 6 + 2
        // = 8.
        int weight = size > 4 ? size + 2 : 5;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.weight = weight;
        scrollView.setLayoutParams(layoutParams);

        // The own tile counts toward the cap first, so with maxVisibleCount 3 and four other
        // unhidden users, the own tile makes 1, two classmates make 2 and 3, and the third
        // classmate reaches 4 and ends the loop.
        int visibleCount = 0;
        for (ClassUser user : users) {
            if (user.user_id == userId) {
                userViewMine.setClassroomView(classroomView);
                userViewMine.setZegoEngine(zegoExpressEngine);
                userViewMine.setUser(user);
                userViewMine.setUserTeacher(userTeacher);
                visibleCount++;
                break;
            }
        }

        for (ClassUser user : users) {
            if (user.user_id == userId) {
                continue;
            }
            // Any non-null hidden value excludes the user whatever it holds, and such users do not
            // count toward the cap.
            if (user.hidden != null) {
                continue;
            }
            visibleCount++;
            if (visibleCount > maxVisibleCount) {
                break;
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_view, null, false);
            UserView userView = (UserView) view.findViewById(R.id.user_view);
            userView.setClassroomView(classroomView);
            userView.setZegoEngine(zegoExpressEngine);
            userView.setUser(user);
            userView.setUserTeacher(userTeacher);
            llBox.addView(view);
            userViews.add(userView);
        }
        if (userTeacher != null) {
            userViewTeacher.setClassroomView(classroomView);
            userViewTeacher.setZegoEngine(zegoExpressEngine);
            userViewTeacher.setUser(userTeacher);
            userViewTeacher.setUserTeacher(userTeacher);
            // The teacher gets the fixed tile, is not counted toward the cap, and is inserted at
            // index 0 of users, which is the caller's list unless null was passed.
            users.add(0, userTeacher);
        }
    }

    //streams 要播放的流
    public void playStreams(ArrayList<ZegoStream> streams) {
        if (streams == null) {
            return;
        }
        for (ZegoStream zegoStream : streams) {
            playStream(zegoStream);
        }
    }

    public void playStream(ZegoStream zegoStream) {
        if (zegoStream == null) {
            return;
        }
        // The teacher's stream_name_2 stream is never attached to a tile here.
        if (userTeacher != null) {
            if (zegoStream.streamID.equals(userTeacher.stream_name_2)) {
                return;
            }
        }
        // There is no break, so every tile whose user id equals the stream's userID gets the
        // stream, including the teacher or own tile when the ids match.
        for (UserView userView : userViews) {
            ClassUser user = userView.getUser();
            if (user != null) {
                if (String.valueOf(user.user_id).equals(zegoStream.user.userID)) {
                    userView.setZegoStreamInfo(zegoStream);
                }
            }
        }
    }

    public void onStreamsDeleted(ArrayList<ZegoStream> zegoStreams) {
        if (zegoStreams != null && zegoStreams.size() > 0) {
            for (ZegoStream zegoStream : zegoStreams) {
                // Without a teacher from setUsers, every deleted stream goes to onStreamDeleted.
                if (userTeacher != null && zegoStream.streamID.equals(userTeacher.stream_name_2)) {
                    classroomView.onTeacherAuxStreamDeleted();
                } else {
                    onStreamDeleted(zegoStream);
                }
            }
        }
    }


    /**
     * Uses the same matching as playStream: it skips the teacher's stream_name_2 stream and
     * notifies every tile whose user id matches the stream's userID.
     */
    public void onStreamDeleted(ZegoStream zegoStream) {
        if (userTeacher != null && zegoStream.streamID.equals(userTeacher.stream_name_2)) {
            return;
        }
        for (UserView userView : userViews) {
            ClassUser user = userView.getUser();
            if (user != null) {
                if (zegoStream.user.userID.equals(String.valueOf(user.user_id))) {
                    userView.onStreamDeleted();
                }
            }
        }
    }

    /**
     * Matches by stream ID rather than by user ID, and stops at the first tile whose current
     * stream has that ID; tiles with no stream or an empty ID are skipped.
     */
    public void onStreamQualityUpdate(String streamId, ZegoPlayStreamQuality zegoPlayStreamQuality) {
        for (UserView userView : userViews) {
            ZegoStream zegoStreamInfo = userView.getZegoStreamInfo();
            if (zegoStreamInfo != null) {
                if (!TextUtils.isEmpty(zegoStreamInfo.streamID)) {
                    if (zegoStreamInfo.streamID.equals(streamId)) {
                        userView.updateStreamQuality(zegoPlayStreamQuality.level.value());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Publish quality is applied to the own tile whatever streamId is, and streamId is only
     * logged; any level value above zero also asks ClassroomView to show a quality message for the
     * local user.
     */
    public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality zegoPublishStreamQuality) {
        Log.w("--- EDR ---", "onPublishQualityUpdate streamId:" + streamId);
        userViewMine.updateStreamQuality(zegoPublishStreamQuality.level.value());
        if (classroomView != null && zegoPublishStreamQuality.level.value() > 0) {
            classroomView.showStreamQualityMessage("您", true);
        }
    }

    public void stopPlayStreams() {
        for (UserView userView : userViews) {
            userView.stopPlayStream();
        }
    }

    /**
     * Replaces the ClassUser in every tile holding the same user_id; a user with no tile changes
     * nothing.
     */
    public void setUser(ClassUser user) {
        if (user == null) {
            return;
        }
        for (UserView userView : userViews) {
            if (userView.getUser() != null && userView.getUser().user_id == user.user_id) {
                userView.setUser(user);
            }
        }
    }

    public void setUserTeacher(ClassUser userTeacher) {
        for (UserView userView : userViews) {
            userView.setUserTeacher(userTeacher);
        }
    }

    public void setUserMine(ClassUser userMine) {
        for (UserView userView : userViews) {
            userView.setUserMine(userMine);
        }
    }

    /**
     * Flips the stored flag and pushes it only to classmate tiles; comparing by identity against
     * the two fixed tiles leaves them out.
     */
    public void updateLookOther() {
        lookOther = !lookOther;
        for (UserView userView : userViews) {
            if (userView != userViewTeacher && userView != userViewMine) {//只给同学设置
                userView.setLookOther(lookOther);
            }
        }
    }

    /**
     * Unlike updateLookOther, this flag is not stored here, so tiles created later by setUsers do
     * not get it from this group.
     */
    public void setListenToOther(boolean listenToOther) {
        for (UserView userView : userViews) {
            if (userView != userViewTeacher && userView != userViewMine) {//只给同学设置
                userView.setListenToOther(listenToOther);
            }
        }
    }

    public boolean isLookOther() {
        return lookOther;
    }

    /**
     * userId is compared with each tile's user_id written as a decimal string, and every matching
     * tile is notified.
     */
    public void onUserUp(String userId) {
        LogUtil.w("UserViewGroup", "-----onUserUp,userId:" + userId);
        for (UserView userView : userViews) {
            ClassUser user = userView.getUser();
            if (user != null) {
                if (userId.equals(String.valueOf(user.user_id)))
                    userView.onUserUp();
            }
        }
    }

    public void onUserUnUp(String userId) {
        LogUtil.w("UserViewGroup", "-----onUserUnUp,userId:" + userId);
        for (UserView userView : userViews) {
            ClassUser user = userView.getUser();
            if (user != null) {
                if (userId.equals(String.valueOf(user.user_id)))
                    userView.onUserUnUp();
            }
        }
    }


    /**
     * Starts the teacher tile only when it reports that it can play; the synchronized methods
     * share this group's monitor, so teacher start, stop and check cannot interleave with each
     * other or with starting the local preview.
     */
    public synchronized void startTeacherPreView() {
        if (userViewTeacher.canPlayStream()) {
            userViewTeacher.startPlayStream();
        }
    }

    public synchronized void stopTeacherPreView() {
        userViewTeacher.stopPlayStream();
    }

    /**
     * Needs both the tile's own check and a stream already delivered to the teacher tile through
     * playStream.
     */
    public synchronized boolean canPlayTeacherStream() {
        if (!userViewTeacher.canPlayStream()) {
            return false;
        }
        if (userViewTeacher.getZegoStreamInfo() == null) {
            return false;
        }
        return true;
    }


    /**
     * Shows the own tile and renders the engine's local preview into its TextureView with aspect
     * fill; without an engine from init the tile is still shown but no preview starts.
     */
    public synchronized void startLocalPreView() {
        userViewMine.setVisibility(VISIBLE);
        userViewMine.showOrHideUpPlaceholder(true);
        ZegoCanvas canvas = new ZegoCanvas(userViewMine.getTextureView());
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        canvas.backgroundColor = 16777215;
        if (zegoExpressEngine != null) {
            zegoExpressEngine.startPreview(canvas);
        }
    }

    /**
     * Acts only when the own tile is visible, and passes false to its placeholder without hiding
     * the tile itself.
     */
    public void hideLocalPreView() {
        if (userViewMine.getVisibility() == VISIBLE) {
            userViewMine.showOrHideUpPlaceholder(false);
        }
    }
}
