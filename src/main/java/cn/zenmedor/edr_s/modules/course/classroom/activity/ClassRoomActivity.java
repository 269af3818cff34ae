/*
 * Runs a live classroom screen on the Zego live-room SDK: once camera and microphone permission
 * exist, it asks the presenter to join the room, receives the class roster, then publishes the
 * local student's stream and plays the teacher's and classmates' streams. Room callbacks and JSON
 * room messages update shared state held in userTeacher, userMine and the fill seat view, which
 * shows whichever user is currently up on the big seat. Device orientation switches between a
 * portrait layout that shows the seat group and a landscape layout where the teacher's main stream
 * plays full size in textureViewTeacher. onDestroy releases the media player, the sensor listener,
 * the streams, the room and the SDK, in that order.
 */
package cn.zenmedor.edr_s.modules.course.classroom.activity;

import android.animation.Animator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassRoomIndex;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroom.entity.RoomMessage;
import cn.zenmedor.edr_s.modules.course.classroom.presenter.ClassRoomPresenter;
import cn.zenmedor.edr_s.modules.course.classroom.viewfeatures.ClassRoomView;
import cn.zenmedor.edr_s.modules.course.classroom.widget.AppZegoLivePlayerCallback;
import cn.zenmedor.edr_s.modules.course.classroom.widget.BackTipsDialog;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserAuxSeatView;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserFillSeatView;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserSeatView;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserSeatViewGroup;
import cn.zenmedor.edr_s.modules.course.classroom.widget.listener.ZegoLivePlayerCallback;
import cn.zenmedor.edr_s.modules.course.classroom.widget.listener.ZegoLivePublisherCallback;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.utils.LogUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zego.zegoavkit2.ZegoMediaPlayer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.List;

/**
 * Serves as the presenter's view and as the SDK's room and IM callback, so presenter results and
 * SDK events all act on the same fields. Several handlers dereference userTeacher or userMine
 * without a null check, so they depend on showClassRoomIndexData having set these first.
 */
@Deprecated
public class ClassRoomActivity extends BaseCompatActivity<ClassRoomPresenter> implements ClassRoomView, IZegoRoomCallback, IZegoIMCallback {
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.iv_clock)
    ImageView ivClock;
    @BindView(R.id.user_seat_fill)
    UserFillSeatView userFillSeatView;
    @BindView(R.id.tv_hint_rotate_rotation)
    TextView tvHintRotateRotation;
    @BindView(R.id.tv_network_speed)
    TextView tvNetWorkSpeed;
    @BindView(R.id.iv_mic_tag)
    ImageView ivMicTag;
    @BindView(R.id.texture_view_teacher)
    TextureView textureViewTeacher;
    @BindView(R.id.user_seat_view_group)
    UserSeatViewGroup userSeatViewGroup;
    @BindView(R.id.user_seat_aux)
    UserAuxSeatView userAuxSeatView;
    @BindView(R.id.iv_placeholder)
    ImageView ivPlaceholder;
    @BindView(R.id.tv_hint_placeholder)
    TextView tvHintPlaceholder;
    @BindView(R.id.view_placeholder)
    ConstraintLayout viewPlaceholder;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    int priseStarNum;//点赞的数量
    /**
     * Lesson read from the "courseHour" intent extra; its ids and time fields are passed to
     * joinRoom.
     */
    CourseHomeEntity courseHour;
    /**
     * A single room instance is shared with the aux seat, the fill seat and the seat group, so all
     * of them publish, preview and play through the same SDK object that onDestroy tears down.
     */
    ZegoLiveRoom zegoLiveRoom;
    Gson gson;
    /**
     * Room id reported by onJoinRoomCompletion; the room-specific callbacks drop any event whose
     * room id differs from it.
     */
    String roomId;
    BackTipsDialog backTipsDialog;
    /**
     * Created on the first bell message, reused for later bells and released in onDestroy.
     */
    ZegoMediaPlayer zegoMediaPlayer;
    /**
     * userMine stays null when the roster has no entry with the logged-in user's id; userTeacher
     * is replaced whenever an update for the teacher arrives.
     */
    ClassUser userTeacher, userMine;
    /**
     * Time in milliseconds of the last applied rotation, used to ignore further rotations within
     * 3000 ms; setting it to 0 lets the next rotation through at once.
     */
    private long lastRotateTime;
    /**
     * Last orientation applied by onOrientationChanged(int): 0 for portrait, 90 or 270 for
     * landscape.
     */
    int mOrientation = 0;
    private OrientationEventListener orientationEventListener;
    ClassRoomIndex classRoomIndex;
    /**
     * Student roster with the local user's own entry removed.
     */
    List<ClassUser> userStudentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls come ahead of super.onCreate because requestWindowFeature must be
        // called before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        animationView.setImageAssetsFolder("airbnb_loader");
        animationView.setAnimation("airbnb_loader/lottie_class_prise1.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The praise animation is hidden once it finishes, so it only covers the screen
                // while playing; onReceivePriseMessage makes it visible again.
                animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room;
    }

    @Override
    protected void initData() {
        gson = new Gson();
        courseHour = (CourseHomeEntity) getIntent().getSerializableExtra("courseHour");
        zegoLiveRoom = new ZegoLiveRoom();
        userAuxSeatView.setZegoLiveRoom(zegoLiveRoom);
        userFillSeatView.setZegoLiveRoom(zegoLiveRoom);
        userSeatViewGroup.init(this, zegoLiveRoom);
        // Joining starts here only when permissions are already granted; otherwise
        // onRequestPermissionsResult continues once the user answers.
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        int cameraCreatePermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int recordAudioPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
        // Both camera and record-audio must be granted; if either is missing, both are requested
        // together under code 201, which onRequestPermissionsResult checks.
        if (cameraCreatePermission == PackageManager.PERMISSION_GRANTED &&
                recordAudioPermission == PackageManager.PERMISSION_GRANTED) {
            mPresenter.joinRoom(zegoLiveRoom,
                    user.user_id,
                    courseHour.curriculum_id + "",
                    courseHour.start_time_interval_data,
                    courseHour.end_time_interval_data,
                    courseHour.t_time_interval_id + "",
                    courseHour.class_begins_time);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO
            }, 201);
        }
    }

    @Override
    public void onJoinRoomError(String errorCode, String errorMessage) {
        ivPlaceholder.setImageResource(R.drawable.icon_join_room_error);
        // For example, the denial path passes code "-1", which appears after the join_error text
        // as "message:-1".
        tvHintPlaceholder.setText(String.format("%s%s", getString(R.string.join_error), errorMessage + ":" + errorCode));
    }

    @Override
    public void showClassRoomIndexData(ClassRoomIndex classRoomIndex) {
        this.classRoomIndex = classRoomIndex;
        userTeacher = classRoomIndex.teacher_room_set;
        userSeatViewGroup.setUserTeacher(userTeacher);
        userStudentList = classRoomIndex.student_room_set;
        // Finds the local user's entry by user_id; if none matches, userMine stays null and the
        // full list goes to the seat group.
        for (ClassUser classUser : userStudentList) {
            if (classUser.user_id != user.user_id) continue;
            userMine = classUser;
            try {
                // A praise_num that is not a number leaves the current star count unchanged.
                priseStarNum = Integer.valueOf(userMine.praise_num);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            showPriseStars();
            userSeatViewGroup.setUserMine(classUser);
            userAuxSeatView.setUserMine(classUser);
            userFillSeatView.setUserMine(classUser);
            // The own entry is removed so that setUsers only receives other students; the break
            // right after keeps the for-each loop from advancing over the modified list.
            userStudentList.remove(classUser);
            break;
        }
        userSeatViewGroup.setUsers(classRoomIndex.teacher_room_set, userStudentList);
    }

    @Override
    public void onJoinRoomCompletion(String roomId, ZegoStreamInfo[] zegoStreamInfos) {
        //获得房间Id
        this.roomId = roomId;
        viewPlaceholder.setVisibility(View.GONE);
        //设置各种回调
        zegoLiveRoom.setZegoRoomCallback(this);
        zegoLiveRoom.setZegoIMCallback(this);
        zegoLiveRoom.setVideoMirrorMode(1, 0);
        int inputSzie = 3;

        //设置SDK的视频编码分辨率
        ZegoAvConfig zegoAvConfig = new ZegoAvConfig(inputSzie);
        //设置帧率
        zegoAvConfig.setVideoFPS(ZegoAvConfig.VIDEO_FPSS[4]);
        zegoLiveRoom.setAVConfig(zegoAvConfig, 0);
        userSeatViewGroup.startPreView();
        // Publishing needs the own roster entry: its stream_name serves as both stream id and
        // title, and enableMic reads its flags along with userTeacher's.
        if (userMine != null) {
            enableMic();
            zegoLiveRoom.startPublishing(userMine.stream_name, userMine.stream_name, 0);
        }
        zegoLiveRoom.setZegoLivePlayerCallback(new AppZegoLivePlayerCallback() {
            @Override
            public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality zegoPlayStreamQuality) {
                //辅流质量更新
                if (userTeacher == null) return;
                if (streamId.equals(userTeacher.stream_name_2)) {
                    onAuxStreamPlayQualityUpdate(zegoPlayStreamQuality);
                }
            }
        });
        // Streams already in the room at join time go through the same path as newly added
        // streams, using the "added" code 2001.
        onStreamUpdated(2001, zegoStreamInfos, this.roomId);

        //视频旋转控制
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                LogUtil.e("--- EDR ---", "onOrientationChanged orientation:" + orientation);
                // Raw angles snap to 0, 90 or 270 when they fall within 15 degrees; for example,
                // 80 becomes 90 and 350 becomes 0, while 30 or 180 stay as they are and are
                // ignored. The value -1, which the listener reports when the device lies flat,
                // also satisfies <= 15 and so counts as portrait.
                if (orientation >= 75 && orientation <= 105) {
                    orientation = 90;
                } else if (orientation >= 255 && orientation <= 285) {
                    orientation = 270;
                } else if (orientation >= 345 || orientation <= 15) {
                    orientation = 0;
                }
                if (orientation == 0 || orientation == 90 || orientation == 270) {
                    // Sensor rotations are skipped while the fill seat is shown; code that shows
                    // the fill seat forces portrait itself through onOrientationChanged(0).
                    if (userFillSeatView.getVisibility() != View.VISIBLE) {
                        ClassRoomActivity.this.onOrientationChanged(orientation);
                    }
                }
            }
        };
        orientationEventListener.enable();
        zegoLiveRoom.setZegoLivePlayerCallback(new ZegoLivePlayerCallback() {
            @Override
            public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality playStreamQuality) {
                // Only the teacher's main stream updates the network label, and this comparison
                // reads userTeacher without a null check.
                if (streamId.equals(userTeacher.stream_name_1)) {
                    String qualityStr;
                    int quality = playStreamQuality.quality;
                    LogUtil.w("--- EDR ---", "onPlayQualityUpdate()"
                            + " streamId:" + streamId
                            + " quality:" + playStreamQuality.quality
                            + " main");
                    // Qualities 0, 1 and 2 map to three graded labels and any other value maps to
                    // the worst one; each label colors its word with a font tag that Html.fromHtml
                    // renders.
                    if (quality == 0) {
                        //显示视频流质量
                        qualityStr = "网络状况:<font color='#46B82E'>良好</font>";
                    } else if (quality == 1) {
                        qualityStr = "网络质量:<font color='#9ACD32'>一般</font>";
                    } else if (quality == 2) {
                        qualityStr = "网络质量:<font color='#EEE8AA'>较差</font>";
                    } else {
                        qualityStr = "网络质量:<font color='#FF0000'>极差</font>";
                    }
                    tvNetWorkSpeed.setText(Html.fromHtml(qualityStr));
                }
            }
        });
        zegoLiveRoom.setZegoLivePublisherCallback(new ZegoLivePublisherCallback() {
            @Override
            public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
                // Publish quality is only logged.
                LogUtil.w("--- EDR ---", "onPublishQualityUpdate()"
                        + " streamId:" + streamId
                        + " quality:" + quality.quality);
            }
        });
    }

    /**
     * 开放开启麦克风,并设置图标显示
     */
    private void enableMic() {
        // 需要两方条件都同意才能放开麦克风
        boolean isEnableMic = userMine.is_forbidden_words == 2 && userTeacher.is_mute == 2;
        // Both flags must equal 2; for example, is_forbidden_words 2 with is_mute 1 keeps the mic
        // closed.
        zegoLiveRoom.enableMic(isEnableMic);
        // The icon mirrors the value just passed to the SDK.
        ivMicTag.setImageResource(isEnableMic ? R.drawable.icon_mic_tag_enable : R.drawable.icon_mic_tag_disenable);
    }

    @Override
    public void onReceiveUserUpdateMessage(ClassUser classUser) {
        // Updates are routed by user_id: the teacher is checked first, then the local user, and
        // any other user goes to the seat group.
        if (classUser == null) return;
        LogUtil.w("onReceiveUserUpdateMessage()", "classUser:" + classUser);
        if (userTeacher != null && classUser.user_id == userTeacher.user_id) {
            // The cached teacher is replaced before the mic is recomputed, so enableMic reads the
            // teacher's fresh flags.
            userTeacher = classUser;
            //老师端是否允许放开麦克风
            if (userMine != null) enableMic();
            userSeatViewGroup.setUserTeacher(classUser);
        } else if (userMine != null && classUser.user_id == userMine.user_id) {
            // The cached own entry is replaced first, then the mic state is recomputed and all
            // three seat views receive the new object.
            userMine = classUser;
            enableMic();
            userFillSeatView.setUserMine(classUser);
            userSeatViewGroup.setUserMine(classUser);
            userAuxSeatView.setUserMine(classUser);
        } else {
            userSeatViewGroup.setUser(classUser);
        }
    }

    /**
     * 上麦用户变更的回调
     *
     * @param userId 上麦用户Id, "0" 表示下麦
     */
    @Override
    public void onReceiveUpUserUpdate(String userId) {
        LogUtil.w("onReceiveUpUserUpdate()", "userId:" + userId);
        // Whatever is playing on the fill seat is stopped first, in every branch.
        userFillSeatView.stopPlayStream();
        ClassUser upUser = userFillSeatView.getUser();
        // "0" takes the current up user down: the local user gets its preview back in the seat
        // group, and anyone else is returned to their seat through onUserUnUp.
        if (userId.equals("0")) {
            if (upUser != null) {
                userFillSeatView.setUser(null);
                if (upUser.user_id == userMine.user_id) {
                    userSeatViewGroup.startPreView();
                } else {
                    userSeatViewGroup.onUserUnUp(String.valueOf(upUser.user_id));
                }
            }
            userFillSeatView.restore();
            userFillSeatView.setVisibility(View.GONE);
        } else if (userId.equals(String.valueOf(userMine.user_id))) {//去设置上麦
            if (upUser != null) {
                userFillSeatView.setUser(null);
                userSeatViewGroup.onUserUnUp(String.valueOf(upUser.user_id));
            }
            userFillSeatView.setUser(userMine);
            userFillSeatView.setZegoStreamInfo(null);
            // The preview is stopped before the target view changes and started again afterwards,
            // so the camera renders into the fill seat.
            zegoLiveRoom.stopPreview(0);
            userFillSeatView.getTextureView().setVisibility(View.VISIBLE);
            zegoLiveRoom.setPreviewView(userFillSeatView.getTextureView(), 0);
            zegoLiveRoom.startPreview();
            userFillSeatView.setVisibility(View.VISIBLE);
            // The throttle is cleared first, so this call is not dropped when a rotation was applied
            // just before.
            lastRotateTime = 0;
            onOrientationChanged(0);
            userSeatViewGroup.hidePreView();
        } else {
            // For any other id, only the teacher case hides the big view here; the seat group is
            // told which user went up, and per its doc comment showUpUserWithSeatView fills the
            // big seat once that stream is received.
            if (userId.equals(String.valueOf(userTeacher.user_id))) {
                //老师上麦,隐藏老师的流
                if (textureViewTeacher.getVisibility() == View.VISIBLE) {
                    textureViewTeacher.setVisibility(View.GONE);
                }
            }
            userSeatViewGroup.onUserUp(userId);
        }
    }

    /**
     * 上麦收流成功后,刷新上麦视图,并显示
     *
     * @param seatView 设置显示上麦用户
     */
    @Override
    public void showUpUserWithSeatView(UserSeatView seatView) {
        //播放控件显示对应视频流
        userFillSeatView.stopPlayStream();
        final ClassUser classUser = seatView.getClassUser();
        ClassUser upUser = userFillSeatView.getUser();
        // The previous up user is returned: the local user gets its group preview back, and
        // another user is sent back through onUserUnUp unless that same user is being shown again.
        if (upUser != null) {
            if (upUser.user_id == userMine.user_id) {
                userSeatViewGroup.startPreView();
            } else {
                if (classUser != null && classUser.user_id != upUser.user_id)
                    userSeatViewGroup.onUserUnUp(String.valueOf(upUser.user_id));
            }
        }
        if (classUser != null) {
            if (userTeacher.user_id == classUser.user_id) {
                //老师上麦,隐藏老师的流
                if (textureViewTeacher.getVisibility() == View.VISIBLE) {
                    textureViewTeacher.setVisibility(View.GONE);
                }
            }
            // The seat is emptied of user and stream first, then filled with the new user and the
            // stream taken from its seat view.
            userFillSeatView.setUser(null);
            userFillSeatView.setZegoStreamInfo(null);
            userFillSeatView.setUser(classUser);
            userFillSeatView.setZegoStreamInfo(seatView.getZegoStreamInfo());
            userFillSeatView.setVisibility(View.VISIBLE);
            // As on the local-user path, the throttle is cleared so portrait is applied at once,
            // even right after a rotation.
            lastRotateTime = 0;
            onOrientationChanged(0);
        }
    }


    @Override
    public void onReceivePriseMessage(String userId) {
        // Only praise addressed to the local user counts; the id arrives as a string and is
        // compared with userMine's numeric id converted to text.
        if (!TextUtils.isEmpty(userId)) {
            if (userId.equals(String.valueOf(userMine.user_id))) {
                if (animationView.getVisibility() == View.GONE) {
                    animationView.setVisibility(View.VISIBLE);
                }
                // Each praise replays the animation and adds one star on top of the roster's
                // praise_num.
                animationView.playAnimation();
                priseStarNum++;
                showPriseStars();
            }
        }
    }

    public void showPriseStars() {
        // A count of zero or less hides the star icon and text; the text is still updated, so the
        // first praise from 0 shows both with "1".
        if (priseStarNum <= 0) {
            ivStar.setVisibility(View.GONE);
            tvStar.setVisibility(View.GONE);
        } else {
            ivStar.setVisibility(View.VISIBLE);
            tvStar.setVisibility(View.VISIBLE);
        }
        tvStar.setText(String.valueOf(priseStarNum));
    }

    @Override
    public void onReceiveSchoolBellMessage() {
        LogUtil.w("--- EDR ---", "onReceiveSchoolBellMessage()");
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = new ZegoMediaPlayer();
            zegoMediaPlayer.init(0);
        }
        // The clock icon stays visible until it is clicked; the click handler stops the player and
        // hides the icon.
        if (ivClock.getVisibility() == View.GONE) {
            ivClock.setVisibility(View.VISIBLE);
        }
        zegoMediaPlayer.stop();
        zegoMediaPlayer.setVolume(100);
    }

    @Override
    @Deprecated
    public void showOrHideMicTag(boolean micChecked) {

    }

    /**
     * 上麦用户信息更新
     *
     * @param classUser 更新信息
     */
    @Override
    public void onUpUserUpdate(ClassUser classUser) {
        ClassUser upUser = userFillSeatView.getUser();
        // Updates for any user other than the one currently up, or arriving while nobody is up,
        // are ignored.
        if (upUser == null || classUser == null ||
                classUser.user_id != upUser.user_id) return;
        userFillSeatView.setUser(classUser);
    }

    /**
     * 当用户离开房间时,会删除用户之前的流(这里直接对比上麦的用户,和离开的用户是不是同一个)
     *
     * @param seatView 流被删除的用户视图
     */
    @Override
    public void onUpUserStreamDeleted(UserSeatView seatView) {
        ClassUser classUser = seatView.getClassUser();
        ClassUser upUser = userFillSeatView.getUser();
        // The fill seat is cleared only when the deleted stream belongs to the user it shows.
        if (classUser == null ||
                upUser == null || upUser.user_id != classUser.user_id) return;
        userFillSeatView.stopPlayStream();
        userFillSeatView.restore();
        userFillSeatView.setVisibility(View.GONE);
    }

    @Override
    public synchronized void onGroupViewShow() {
        ClassUser upUserSeat = userFillSeatView.getUser();
        // -1 stands for "no up user".
        long netUserId = upUserSeat == null ? -1 : upUserSeat.user_id;
        // While the group is shown, the big teacher view is hidden, and the group previews the
        // teacher unless the teacher is the user up on the fill seat.
        if (textureViewTeacher.getVisibility() == View.VISIBLE) {
            textureViewTeacher.setVisibility(View.GONE);
        }
        if (userTeacher.user_id != netUserId) {
            userSeatViewGroup.startTeacherPreView();
        }
    }

    @Override
    public synchronized void onGroupViewHide() {
        ClassUser upUserSeat = userFillSeatView.getUser();
        long netUserId = upUserSeat == null ? -1 : upUserSeat.user_id;
        // When the group hides, the teacher's main stream moves to the big view, unless the
        // teacher is up or the group reports that it cannot play the teacher stream.
        if (userTeacher.user_id != netUserId && userSeatViewGroup.canPlayTeacherStream()) {
            userSeatViewGroup.stopTeacherPreView();
            textureViewTeacher.setVisibility(View.VISIBLE);
            zegoLiveRoom.startPlayingStream(userTeacher.stream_name_1, textureViewTeacher);
            zegoLiveRoom.setViewMode(1, userTeacher.stream_name_1);
        }
    }

    @Override
    public void onTeacherAuxStreamDeleted() {
        userAuxSeatView.stopPlayStream();
    }

    /**
     * 接收主流流状态变更通知
     *
     * @param state 主流状态
     */
    @Override
    public void onTeacherMainStreamPlayStateUpdate(int state) {
        LogUtil.w("--- EDR ---", "onTeacherMainStreamPlayStateUpdate state:" + state);
        // Acts only in the landscape layout, where the group is hidden: state 1 rebinds the main
        // stream to the big view by stopping and restarting it, and states 2 and 3 hide the big
        // view.
        if (state == 1) {
            if (userSeatViewGroup.getVisibility() == View.GONE) {
                ClassUser upUserSeat = userFillSeatView.getUser();
                long netUserId = upUserSeat == null ? -1 : upUserSeat.user_id;
                if (userTeacher.user_id != netUserId && userSeatViewGroup.canPlayTeacherStream()) {
                    textureViewTeacher.setVisibility(View.VISIBLE);
                    zegoLiveRoom.stopPlayingStream(userTeacher.stream_name_1);
                    zegoLiveRoom.startPlayingStream(userTeacher.stream_name_1, textureViewTeacher);
                    zegoLiveRoom.setViewMode(1, userTeacher.stream_name_1);
                }
            }
        } else if (state == 2) {
            if (userSeatViewGroup.getVisibility() == View.GONE) {
                if (textureViewTeacher.getVisibility() == View.VISIBLE) {
                    textureViewTeacher.setVisibility(View.GONE);
                }
            }
        } else if (state == 3) {
            if (userSeatViewGroup.getVisibility() == View.GONE) {
                if (textureViewTeacher.getVisibility() == View.VISIBLE) {
                    textureViewTeacher.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDisconnect(int i, String s) {

    }

    @Override
    public void onKickOut(int errorCode, String kickRoomId, String s1) {
        // Kicks for other rooms are ignored; an empty reason falls back to a default message
        // before the screen closes.
        if (kickRoomId.equals(roomId)) {
            showToast(TextUtils.isEmpty(s1) ? "您已被踢出房间" : s1);
            finish();
        }
    }

    @Override
    public void onReconnect(int i, String s) {

    }

    @Override
    public void onTempBroken(int i, String s) {
    }

    @Override
    public void onStreamUpdated(int stateType, ZegoStreamInfo[] zegoStreamInfos, String targetRoomId) {
        // Events for another room or with a null list are dropped.
        if (!targetRoomId.equals(roomId)) return;
        if (zegoStreamInfos == null) return;
        //2001: 新增流, 2002: 删除流
        if (2001 == stateType) {
            // The teacher's second stream, matched on both user id and stream name, also goes to
            // the aux seat; every added stream is still handed to the seat group.
            for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
                if (streamInfo.userID.equals(String.valueOf(userTeacher.user_id)) && streamInfo.streamID.equals(userTeacher.stream_name_2)) {
                    userAuxSeatView.setZegoStreamInfo(streamInfo);
                    break;
                }
            }
            userSeatViewGroup.playStreams(zegoStreamInfos);
        } else if (2002 == stateType) {
            userSeatViewGroup.onStreamsDeleted(zegoStreamInfos);
        }
    }

    @Override
    public void onUpdateOnlineCount(String s, int i) {

    }

    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomId) {
        if (!roomId.equals(this.roomId)) return;
        if (zegoStreamInfos == null) return;
        if (userTeacher == null) return;
        for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
            if (streamInfo.streamID.equals(userTeacher.stream_name_2)) {
                String extraInfo = streamInfo.extraInfo;
                return;
            }
        }
    }

    @Override
    public void onRecvCustomCommand(String fromUserId, String fromUserName, String customContent, String targetRoomId) {
        if (!targetRoomId.equals(roomId)) return;
        if (userTeacher == null) return;
        if (!fromUserId.equals(String.valueOf(userTeacher.user_id))) return;
    }

    @Override
    public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

    }

    @Override
    public void onAuxStreamPlayQualityUpdate(ZegoPlayStreamQuality zegoPlayStreamQuality) {
    }

    @Override
    public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

    }

    /**
     * IM消息回调
     *
     * @param roomId       房间号
     * @param roomMessages 房间消息
     */
    @Override
    public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] roomMessages) {
        if (!roomId.equals(this.roomId)) return;
        if (roomMessages == null) return;
        for (ZegoRoomMessage roomMessage : roomMessages) {
            String jsonStr = roomMessage.content;
            // Each message's content is JSON with an integer "type" and a "data" member; data
            // holds a user id string for up-user and praise messages and a ClassUser object for
            // info updates.
            Gson gson = new Gson();
            try {
                JsonObject messageJsonObject = gson.fromJson(jsonStr, JsonObject.class);
                int type = messageJsonObject.get("type").getAsInt();
                if (type == RoomMessage.UPDATE_UP_USER) {//上麦通知
                    onReceiveUpUserUpdate(messageJsonObject.get("data").getAsString());
                } else if (type == RoomMessage.UPDATE_USER_INFO) {//状态更新
                    onReceiveUserUpdateMessage(gson.fromJson(messageJsonObject.get("data"), ClassUser.class));
                } else if (type == RoomMessage.PRISE) {//点赞
                    onReceivePriseMessage(messageJsonObject.get("data").getAsString());
                } else if (type == RoomMessage.SCHOOL_BELL) {//铃声
                    onReceiveSchoolBellMessage();
                }
            } catch (Exception e) {
                // A message that fails to parse or lacks a field is logged and skipped, and the
                // loop continues with the remaining messages.
                LogUtil.w("onRecvRoomMessage", "ERROR");
            }
        }
    }

    private void onOrientationChanged(int orientation) {
        LogUtil.w("--- EDR ---", "onOrientationChanged()"
                + "  orientation:" + orientation);
        // A call with the same angle returns before the throttle check, so it never refreshes
        // lastRotateTime.
        if (mOrientation == orientation) return;

        long now = System.currentTimeMillis();
        // For example, after a rotation to 90 at 10000 ms, a rotation to 0 at 12000 ms is dropped
        // (2000 <= 3000) and mOrientation stays 90, so a later reading of 0 after 13000 ms still
        // applies.
        if (now - lastRotateTime <= 3000) {
            return;
        }
        lastRotateTime = now;

        mOrientation = orientation;
        if (orientation == 90 || orientation == 270) {//横屏
            tvHintRotateRotation.setVisibility(View.GONE);
            if (userSeatViewGroup.getVisibility() == View.VISIBLE) {
                userSeatViewGroup.setVisibility(View.GONE);
            }
        } else {//竖屏
            if (userSeatViewGroup.getVisibility() == View.GONE) {
                userSeatViewGroup.setVisibility(View.VISIBLE);
            }
        }
        try {
            // The mic icon turns against the device: 90 gives 270, 270 gives 90, and 0 stays 0.
            // The catch also covers a null userTeacher, so the layout change above still takes
            // effect.
            ivMicTag.setRotation(orientation == 0 ? 0 : 360 - orientation);
            zegoLiveRoom.setViewRotation(orientation, userTeacher.stream_name_1);
            zegoLiveRoom.setViewRotation(orientation, userTeacher.stream_name_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ib_back, R.id.iv_clock, R.id.ib_back_placeholder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // The header back button goes through the confirmation dialog, while the
                // placeholder's back button, on a view hidden once the room is joined, closes the
                // screen at once.
                onBackPressed();
                break;
            case R.id.iv_clock:
                if (zegoMediaPlayer != null) {
                    zegoMediaPlayer.stop();
                }
                if (ivClock.getVisibility() == View.VISIBLE) {
                    ivClock.setVisibility(View.GONE);
                }
                break;
            case R.id.ib_back_placeholder:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built once and reused; only its tb_end button leads to
        // super.onBackPressed.
        if (backTipsDialog == null) {
            backTipsDialog = new BackTipsDialog(this);
            backTipsDialog.setOnDialogViewClickListener(view -> {
                if (view.getId() == R.id.tb_end) {
                    super.onBackPressed();
                }
            });
        }
        backTipsDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (zegoMediaPlayer != null) {
            zegoMediaPlayer.stop();
            zegoMediaPlayer.uninit();
            zegoMediaPlayer = null;
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (zegoLiveRoom != null) {
            // Publishing, preview and playback stop before logout, and unInitSDK comes last
            // because every earlier call goes through the SDK.
            zegoLiveRoom.stopPublishing(0);
            zegoLiveRoom.stopPreview(0);
            if (userTeacher != null) {
                zegoLiveRoom.stopPlayingStream(userTeacher.stream_name_2);
            }
            userSeatViewGroup.stopPlayStreams();
            zegoLiveRoom.logoutRoom();
            zegoLiveRoom.unInitSDK();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            // Code 201 matches checkCameraPermission's request; two results are required because
            // camera and audio were requested together, in that order.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.joinRoom(zegoLiveRoom,
                        user.user_id,
                        courseHour.curriculum_id + "",
                        courseHour.start_time_interval_data,
                        courseHour.end_time_interval_data,
                        courseHour.t_time_interval_id + "",
                        courseHour.class_begins_time);
            } else {
                // A denial reuses the join error display, with code "-1".
                onJoinRoomError("-1", "请先打开相机,录音权限");
                showToast("进入课堂需要相机,录音权限,请先打开权限后再进入房间");
            }
        }
    }
}
