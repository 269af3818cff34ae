/*
 * Runs a student's live classroom screen on ZegoExpressEngine. Once camera and microphone are
 * granted, the presenter joins the room, and the student's stream is published while remote
 * streams go to the grid, auxiliary and main-window views. The teacher steers the screen with JSON
 * broadcast messages, which the event handler routes by type to handlers for the main window, user
 * updates, praise, the bell, review questions, shared works, restarts and teacher-assigned video
 * playback. Playback runs in an ExoPlayer, reports state and position to the room every second,
 * and is saved in SPUtils so re-entering the same curriculum can resume it. onReadyDestroy tears
 * down dialogs, players and the engine on destroy and before a restart.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.entity.event.UploadStudentWorksSuccessEvent;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassRoomIndex;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroom.entity.RoomMessage;
import cn.zenmedor.edr_s.modules.course.classroomv2.dialog.ShareWorksPreviewDialog;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.AttendClassQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CheckCastTheScreenStatusEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.ImageQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.SelectStuduentToPlayVideoBean;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.TextQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.presenter.ClassroomPresenter;
import cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures.ClassroomView;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.BackTipsDialogV2;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.PreClassReviewDialog;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.PreClassReviewDialogV2;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserView;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserViewAux;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserViewGroup;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserViewUp;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.personal.works.entity.UploadTask;
import cn.zenmedor.edr_s.modules.personal.works.event.UploadVideoSucccessEvent;
import cn.zenmedor.edr_s.modules.personal.works.presenter.UploadStudentWorksPresenter;
import cn.zenmedor.edr_s.modules.personal.works.viewfeatures.UploadStudentWorksView;
import cn.zenmedor.edr_s.modules.start.activity.ChildModeActivity;
import cn.zenmedor.edr_s.utils.ImageHelper;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.ToastUtil;
import cn.zenmedor.edr_s.widget.ShareWorkListener;
import cn.zenmedor.edr_s.widget.ShareWorksDialog;
import cn.zenmedor.edr_s.widget.WarnDialog;
import cn.zenmedor.edr_s.widget.WarnDialog2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Implements two view contracts: ClassroomView receives room, roster and question results from
 * ClassroomPresenter, and UploadStudentWorksView receives share-works upload results from the
 * separately created UploadStudentWorksPresenter.
 */
public class ClassroomActivity extends BaseCompatActivity<ClassroomPresenter> implements ClassroomView, UploadStudentWorksView {

    @BindView(R.id.user_view_group)
    UserViewGroup userViewGroup;
    @BindView(R.id.user_view_aux)
    UserViewAux userViewAux;
    @BindView(R.id.user_view_up)
    UserViewUp userViewUp;
    @BindView(R.id.view_placeholder)
    ConstraintLayout viewPlaceholder;
    @BindView(R.id.tb_exit)
    TextView tbExit;
    @BindView(R.id.ib_back_placeholder)
    ImageView ibBackPlaceholder;
    @BindView(R.id.ib_switch_camera)
    ImageView ibSwitchCamera;
    @BindView(R.id.ib_listen_to_other)
    ImageView ibListenToOther;
    @BindView(R.id.ib_update_look_other)
    ImageView ibUpdateLookOther;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_placeholder)
    ImageView ivPlaceholder;
    @BindView(R.id.tv_hint_placeholder)
    TextView tvHintPlaceholder;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.animation_view)
    ImageView animationView;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.iv_clock)
    ImageView ivClock;
    @BindView(R.id.player_view)
    StyledPlayerView playerControlView;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.playerBox)
    ConstraintLayout playerBox;
    /**
     * A new instance is built in initView and again each time a video is started with state 0, so
     * any reference held elsewhere can go stale. It is released on cancel and during teardown.
     */
    ExoPlayer exoPlayer;
    ZegoMediaPlayer zegoMediaPlayer;
    CourseHomeEntity courseHour;
    ZegoExpressEngine zegoEngine;
    String roomId;
    /**
     * Stays -1 until the first publisher quality report arrives, then holds the latest reported
     * level. insertLog attaches this value to every log entry it sends.
     */
    int publishStreamQuality = -1;
    boolean frontCamera = true;

    /**
     * Local toggle for hearing other students. The listen button shows the "silence" icon only
     * when this is true and the teacher's is_student_mutual_listen equals 1.
     */
    boolean listenToOther = true;
    /**
     * userTeacher comes from the classroom index and is replaced when a user update for the
     * teacher's id arrives. userMine stays null if the roster has no entry with this student's id,
     * and in that case onJoinRoomCompletion does not publish.
     */
    ClassUser userMine, userTeacher;

    /**
     * Roster of students from the classroom index, with this student's own entry removed once it
     * is found.
     */
    List<ClassUser> userStudentList;
    /**
     * Star count, seeded from praise_num when the roster loads and incremented by one for each
     * praise message addressed to this student.
     */
    int priseStarNum;
    /**
     * Created once and reused, so removeCallbacks can find the pending hide action and cancel it
     * before a new message restarts the timer.
     */
    Runnable messageRunnable;
    private PreClassReviewDialog preClassReviewDialog;
    private PreClassReviewDialogV2 preClassReviewDialogV2;
    BackTipsDialogV2 backTipsDialog;
    private UploadStudentWorksPresenter uploadStudentWorksPresenter;
    private ShareWorksDialog shareWorksDialog;
    private ShareWorksPreviewDialog shareWorksPreviewDialog;
    /**
     * Request code that links the album picker's result in onActivityResult to the share-works
     * upload.
     */
    private static final int CODE_UPLOAD_STUDEND_WORKS = 550;
    private WarnDialog warnDialog;
    ClassRoomIndex classRoomIndex;
    WarnDialog2 warnCloseVideoDialog;
    private WarnDialog2 warnCloseQuestionDialog;
    /**
     * Local path of the picked image, kept so its pixel size can be measured after the upload
     * returns a URL.
     */
    private String uploadShareStudentWorkPath;
    /**
     * Launch source from the intent. When it equals "CourseListActivity" (any case), a failed join
     * does not redirect to ChildModeActivity.
     */
    private String from;
    /**
     * Installed in onJoinRoomCompletion only after roomId is set, and removed in onReadyDestroy
     * before logout, so callbacks arrive only while a room is joined.
     */
    private final IZegoEventHandler zegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
            // Events from any room other than the one joined are ignored.
            if (!roomID.equals(roomId)) {
                return;
            }
            // When this student is kicked out, a toast is shown, the activity finishes, and the
            // course evaluation screen is opened.
            if (reason == ZegoRoomStateChangedReason.KICK_OUT) {
                showToast("您已被踢出房间");
                finish();
                goStudentCourseEvaluationActivity();
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            if (!roomID.equals(roomId) || streamList == null) {
                return;
            }

            // On ADD, the teacher's auxiliary stream (stream_name_2) is sent to userViewAux and
            // the presenter is asked for the teacher's course id. Its extra info is applied at
            // once because no separate update event comes for a stream that is already present.
            // The whole list, including the auxiliary stream, is still passed to the grid.
            if (updateType == ZegoUpdateType.ADD) {
                for (ZegoStream zegoStreamInfo : streamList) {
                    if (zegoStreamInfo.streamID.equals(userTeacher.stream_name_2)) {
                        userViewAux.setZegoStreamInfo(zegoStreamInfo, playVideoBean);
                        mPresenter.getTeacherCourseId(courseHour.start_time_interval_data, courseHour.end_time_interval_data, courseHour.t_time_interval_id, String.valueOf(userTeacher.user_id), String.valueOf(courseHour.curriculum_id));
                        onRoomStreamExtraInfoUpdate(roomID, streamList);
                        break;
                    }
                }
                userViewGroup.playStreams(streamList);
            } else if (updateType == ZegoUpdateType.DELETE) {
                userViewGroup.onStreamsDeleted(streamList);
            }
        }

        /**
         * the updated event of room stream extra info
         *
         * @param roomID roomID
         * @param streamList Stream update information, including information such as stream ID
         */
        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            // Only the teacher's auxiliary stream is considered. A null or empty list, or a list
            // without that stream, changes nothing.
            if (streamList == null || streamList.size() <= 0) return;
            for (ZegoStream zegoStream : streamList) {
                String streamID = zegoStream.streamID;
                if (TextUtils.isEmpty(streamID)) {
                    continue;
                }
                //只看老师的
                if (streamID.equals(userTeacher.stream_name_2)) {
                    String extraInfo = zegoStream.extraInfo;
                    insertLog("流扩展信息变更 " + streamID + " " + extraInfo);
                    // Extra info "video" hides the student grid and widens the auxiliary view to
                    // the full width (percent 1). Any other value, including null, shows the grid
                    // and sets the auxiliary view back to 0.835 of the width. The visibility
                    // checks mean that repeating the same extra info does not touch the layout
                    // again.
                    if ("video".equals(extraInfo)) {
                        //看视频
                        if (userViewGroup.getVisibility() == View.VISIBLE) {
                            userViewGroup.setVisibility(View.GONE);
                            //修改视频占比
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) userViewAux.getLayoutParams();
                            layoutParams.matchConstraintPercentWidth = 1;
                            userViewAux.setLayoutParams(layoutParams);
                        }
                    } else {
                        //不看视频
                        if (userViewGroup.getVisibility() == View.GONE) {
                            userViewGroup.setVisibility(View.VISIBLE);
                            //修改视频占比
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) userViewAux.getLayoutParams();
                            layoutParams.matchConstraintPercentWidth = 0.835f;
                            userViewAux.setLayoutParams(layoutParams);
                        }
                    }
                    // Stops after the first match, so any streams later in the list are not
                    // examined.
                    return;
                }
            }
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            LogUtil.d(this, "onIMRecvCustomCommand");
            if (!roomID.equals(roomId)) {

            }

        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            LogUtil.d(this, "onIMRecvBroadcastMessage");
            if (!roomID.equals(roomId)) {
                return;
            }
            // Each message is parsed on its own, so one malformed entry does not stop the ones
            // after it.
            for (ZegoBroadcastMessageInfo zegoBroadcastMessageInfo : messageList) {

                String message = zegoBroadcastMessageInfo.message;
                insertLog("收到消息 " + message);
                LogUtil.d(this, "onIMRecvBroadcastMessage，收到消息：" + message);
                try {

                    // The payload is JSON with an integer "type" and an optional "data" field.
                    // Depending on the type, data is read either as a string (a user id or a
                    // share-works value) or as an object deserialised into ClassUser or
                    // SelectStuduentToPlayVideoBean.
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(message, JsonObject.class);
                    int type = jsonObject.get("type").getAsInt();
                    LogUtil.d(this, "onIMRecvBroadcastMessage，收到消息：type：" + type);
                    if (type == RoomMessage.UPDATE_UP_USER) {//主窗口指向学生
                        String data = jsonObject.get("data").getAsString();
                        onReceiveUpUserUpdate(data);
                    } else if (type == RoomMessage.UPDATE_USER_INFO) {//更新用户信息
                        ClassUser classUser = gson.fromJson(jsonObject.get("data"), ClassUser.class);
                        onReceiveUserUpdateMessage(classUser);
                    } else if (type == RoomMessage.PRISE) {//赞
                        String data = jsonObject.get("data").getAsString();
                        onReceivePriseMessage(data);
                    } else if (type == RoomMessage.SCHOOL_BELL) {//打下课铃
                        onReceiveSchoolBellMessage();
                    } else if (type == RoomMessage.PRE_CLASS_REVIEW) {
                        onReceivePreClassReviewMessage();
                    } else if (type == RoomMessage.MSG_SHARE_STUDENT_WORKS) {//展示学生作品
                        String data = jsonObject.get("data").getAsString();
                        onReceiveShareWorksMessage(data);
                    } else if (type == RoomMessage.MSG_CLOSE_SHARE_STUDENT_WORKS) {//关闭展示学生作品
                        onReceiveCloseShareWorksMessage();
                    } else if (type == RoomMessage.MSG_TEACHER_TO_STUDENT_PLAY_VIDEO_INFO) {//选择学生发起视频播放
                        SelectStuduentToPlayVideoBean selectStuduentToPlayVideoBean = gson.fromJson(jsonObject.get("data"), SelectStuduentToPlayVideoBean.class);
                        onReceiveSelectStudentToPlayVideo(type, selectStuduentToPlayVideoBean);
                    } else if (type == RoomMessage.MSG_CLOSE_STUDENT_STUDENT_PLAY_VIDEO_INFO) {//视频播放完毕，通知关闭
                        cancelPlayVideo(type);
                    } else if (type == RoomMessage.MSG_TEACHER_GET_ALL_STUDENT_PLAY_VIDEO_INFO) {//老师主动查询视频信息
                        SelectStuduentToPlayVideoBean selectStuduentToPlayVideoBean = gson.fromJson(jsonObject.get("data"), SelectStuduentToPlayVideoBean.class);
                        onReceiveGetPlayVideoInfo(selectStuduentToPlayVideoBean);
                    } else if (type == RoomMessage.RESTART) {//刷新
                        String data = jsonObject.get("data").getAsString();
                        onReceiveRestart(data);
                    }


                } catch (Exception ex) {
                    // A missing "type", invalid JSON or a wrong data shape throws here. The error
                    // is only logged and that message is dropped.
                    LogUtil.w("onRecvRoomMessage", "ERROR:" + ex.getMessage());
                }

            }
        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
            if (userViewGroup != null) {
                userViewGroup.onStreamQualityUpdate(streamID, streamQuality);
            }
        }

        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            LogUtil.w("--- EDR ---", "onPublishQualityUpdate() streamId:" + streamID + " quality:" + quality.level.value());
            // Only levels above 0 are logged to the server. Every report, including level 0,
            // updates publishStreamQuality and is passed to the grid.
            if (quality.level.value() > 0) {
                insertLog(String.format("网络质量波动%s", quality.level.value()));
            }
            publishStreamQuality = quality.level.value();

            if (userViewGroup != null) {
                userViewGroup.onPublishQualityUpdate(streamID, quality);
            }
        }
    };
    /**
     * Counter behind the rotate button. Each click adds one and uses the remainder mod 4 to choose
     * the orientation.
     */
    int orientationValue = ZegoOrientation.ORIENTATION_0.value();
    Gson gson;
    /**
     * A single instance that holds the current video assignment. The same object is handed to
     * userViewAux and userViewUp and is changed in place, never replaced. Its playState is read by
     * onReceiveUpUserUpdate, onResume and teardown.
     */
    SelectStuduentToPlayVideoBean playVideoBean = new SelectStuduentToPlayVideoBean();
    /**
     * 当前主窗口的学生
     */
    private String onUpUserId = null;
    /**
     * Created while the activity is being built, so the one-second progress runnable is posted to
     * that thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        uploadStudentWorksPresenter = new UploadStudentWorksPresenter(this);
        // A player is attached to the view up front so the view always has one, even before any
        // video has been assigned.
        exoPlayer = new ExoPlayer.Builder(ClassroomActivity.this).build();
        playerControlView.setPlayer(exoPlayer);
    }

    @Override
    protected void initData() {
        gson = new Gson();
        // courseHour must be in the intent. The join, question, share and evaluation calls all
        // read its ids without null checks.
        courseHour = (CourseHomeEntity) getIntent().getSerializableExtra("courseHour");
        from = getIntent().getStringExtra("from");
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = 0L; // Zego app ID
        profile.scenario = ZegoScenario.GENERAL;
        profile.application = App.getInstance();
        // The engine is created before the permission check because joinRoom and the three stream
        // views all take this instance.
        zegoEngine = ZegoExpressEngine.createEngine(profile, null);
        ZegoEngineConfig config = new ZegoEngineConfig();
        // Asks the engine to report the initial device status of remote users.
        config.advancedConfig.put("notify_remote_device_init_status", "true");
        ZegoExpressEngine.setEngineConfig(config);

        userViewAux.setZegoEngine(zegoEngine);
        userViewUp.setZegoEngine(zegoEngine, playVideoBean);
        userViewGroup.init(ClassroomActivity.this, zegoEngine);
        // Joining waits on permissions. The screen-capture policy is fetched at the same time and
        // applied in checkCastTheScreenStatus.
        checkCameraPermission();
        mPresenter.checkCastTheScreenStatus(user.user_id);
    }

    @Override
    public void checkCastTheScreenStatus(CheckCastTheScreenStatusEntity checkData) {
        // An allowStatus of 2 sets FLAG_SECURE, which blocks screenshots and screen recording of
        // this window. Any other value clears the flag.
        if (checkData.allowStatus == 2) {
            //不允许录屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            //允许录屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void checkCameraPermission() {
        int camera = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int audio = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        // The room is joined only when camera and microphone are both granted. Otherwise they are
        // requested, and onRequestPermissionsResult handles the answer.
        if (camera == PackageManager.PERMISSION_GRANTED && audio == PackageManager.PERMISSION_GRANTED) {
            //有声音权限和摄像头权限
            mPresenter.joinRoom(zegoEngine, user.user_id, String.valueOf(courseHour.curriculum_id), courseHour.start_time_interval_data, courseHour.end_time_interval_data, String.valueOf(courseHour.t_time_interval_id), courseHour.class_begins_time);
        } else {
            //请求权限
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            PermissionsUtils.checkAndRequestPermissions(this, permissions, PermissionsUtils.REQUEST_PERMISSION_CODE);
            // Records that both permissions have been requested.
            PreUtils.putString(getApplicationContext(), "checkper_record_audio", "1");
            PreUtils.putString(getApplicationContext(), "checkper_camera", "1");
        }
    }


    @Override
    @Deprecated
    public void showAttendClassQuestion(AttendClassQuestionEntity data) {
        // A nonzero is_answer means the question is already answered, so any open dialog is closed
        // and dropped.
        if (data.is_answer != 0) {
            //已做过题
            if (preClassReviewDialog != null) {
                preClassReviewDialog.dismiss();
                preClassReviewDialog = null;
            }
            return;
        }
        // An existing but hidden dialog is shown again and then refreshed with the new data
        // further down, not rebuilt.
        if (preClassReviewDialog != null && !preClassReviewDialog.isShowing()) {
            preClassReviewDialog.show();
        }
        if (preClassReviewDialog == null) {
            preClassReviewDialog = new PreClassReviewDialog(this, data);
            preClassReviewDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
                @Override
                public void onDialogViewClick(@NonNull View view) {
                    switch (view.getId()) {
                        case R.id.iv_close:
                            showCloseQuestionHintDialog();
                            break;
                        case R.id.tb_submit:
                            // Type 1 is an image question and type 2 a text question. Any other
                            // type makes submit do nothing.
                            if (preClassReviewDialog.getType() == 1) {
                                ImageQuestionEntity selImageQuestionEntity = preClassReviewDialog.getSelImageQuestionEntity();
                                if (selImageQuestionEntity == null) {
                                    //请选择左侧问题答案
                                    showSelectQuestionHintDialog();
                                    return;
                                }
                                showAppLoadingDialog(true);
                                // The answer sent is the 1-based option number, and the last
                                // argument is 1 when it matches final_answer and 2 otherwise. For
                                // example, selected index 2 sends answer 3; with final_answer 3
                                // the flag is 1, and with final_answer 1 it is 2.
                                mPresenter.attendClassAnswerQuestion(courseHour.curriculum_id, courseHour.t_time_interval_id, selImageQuestionEntity.question_id, selImageQuestionEntity.index + 1, selImageQuestionEntity.index + 1 == selImageQuestionEntity.final_answer ? 1 : 2);
                            } else if (preClassReviewDialog.getType() == 2) {
                                TextQuestionEntity selTextQuestionEntity = preClassReviewDialog.getSelTextQuestionEntity();
                                if (selTextQuestionEntity == null) {
                                    //请选择左侧问题答案
                                    showSelectQuestionHintDialog();
                                    return;
                                }
                                showAppLoadingDialog(true);
                                mPresenter.attendClassAnswerQuestion(courseHour.curriculum_id, courseHour.t_time_interval_id, selTextQuestionEntity.question_id, selTextQuestionEntity.index + 1, selTextQuestionEntity.index + 1 == selTextQuestionEntity.final_answer ? 1 : 2);
                            }
                            break;
                    }
                }
            });
            preClassReviewDialog.show();
        } else {
            preClassReviewDialog.refreshData(data);
        }
    }

    @Override
    public void showAttendClassQuestionV2(List<AttendClassQuestionEntity> data) {
        // All are treated as answered when no entry has is_answer 0. An empty list therefore also
        // counts as answered and closes the dialog.
        boolean isAllAnswer = !data.stream().anyMatch(n -> n.is_answer == 0);
        if (isAllAnswer) {
            //已做过题
            if (preClassReviewDialogV2 != null) {
                preClassReviewDialogV2.dismiss();
                preClassReviewDialogV2 = null;
            }
            return;
        }
        // An existing dialog is only shown again. Its question data is not replaced by the new
        // list.
        if (preClassReviewDialogV2 != null && !preClassReviewDialogV2.isShowing()) {
            preClassReviewDialogV2.show();
        }
        if (preClassReviewDialogV2 == null) {

            preClassReviewDialogV2 = new PreClassReviewDialogV2(this, data, courseHour);
            preClassReviewDialogV2.setOnDialogViewClickListener(new PreClassReviewDialogV2.OnDialogViewClickListener() {
                @Override
                public void onDialogViewClick(@NonNull View view, @NonNull String answer) {
                    switch (view.getId()) {
                        case R.id.iv_close:
                            // Closing V2 dismisses the dialog but keeps the reference, so the next
                            // review message shows the same dialog again.
                            preClassReviewDialogV2.dismiss();
                            break;
                        case R.id.tb_submit:
                            showAppLoadingDialog(true);
                            // The answer string comes from the dialog. The loading indicator is
                            // cleared in showAttendClassAnswerQuestion.
                            mPresenter.attendClassAnswerQuestionV2(answer);
                            break;
                    }
                }
            });
            preClassReviewDialogV2.show();
        }
    }

    @Override
    @Deprecated
    public void showAttendClassAnswerQuestion(boolean isSuccess) {
        // The loading indicator is hidden whatever the result. Only a success closes and clears
        // the V2 dialog and shows a confirmation toast.
        hideAppLoadingDialog();
        if (isSuccess) {
            if (preClassReviewDialogV2 != null) {
                preClassReviewDialogV2.dismiss();
                preClassReviewDialogV2 = null;
            }
            ToastUtil.showToast(this, "已完成作答");
        }
    }

    private void showCloseQuestionHintDialog() {
        // Any previous warning is dismissed first, so at most one of these dialogs is open at a
        // time.
        if (warnCloseQuestionDialog != null) {
            warnCloseQuestionDialog.dismiss();
            warnCloseQuestionDialog = null;
        }
        warnCloseQuestionDialog = new WarnDialog2(this, 0.4f)
                .btLeftText("取消")
                .btRightText("确定")
                .title("提示")
                .content("你还未进行作答，确定关闭吗？");
        warnCloseQuestionDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(@NonNull View view) {
                // Only the confirm button acts. It closes the warning and the version-1 review
                // dialog, and the cancel button is left to the dialog itself.
                if (view.getId() == R.id.tb_sure) {
                    warnCloseQuestionDialog.dismiss();
                    warnCloseQuestionDialog = null;
                    preClassReviewDialog.dismiss();
                    preClassReviewDialog = null;
                }
            }
        });
        warnCloseQuestionDialog.show();
    }

    private void showSelectQuestionHintDialog() {
        if (warnDialog != null) {
            warnDialog.dismiss();
            warnDialog = null;
        }
        warnDialog = new WarnDialog(this, 0.4f)
                .btText("确定")
                .title("提示")
                .content("请先选取你的答案选项");
        warnDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(@NonNull View view) {
                if (view.getId() == R.id.tb_sure) {
                    warnDialog.dismiss();
                    warnDialog = null;
                }
            }
        });
        warnDialog.show();
    }

    @Override
    public void onJoinRoomFailed(String msg) {
        insertLog("加入房间 失败 " + msg);
        // Also reached when permissions are refused. Callers other than the course list are sent
        // on to ChildModeActivity.
        if (!"CourseListActivity".equalsIgnoreCase(from)) {
            goChildModeActivity();
        }

    }

    @Override
    public void onTeacherNotInClassRoom(String msg) {
        goChildModeActivity();
    }

    private void goChildModeActivity() {
        try {
            // Blocks the calling thread for 1.5 seconds before switching screens.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, ChildModeActivity.class));
        finish();
    }

    @Override
    public void showClassroomIndexData(ClassRoomIndex data) {
        classRoomIndex = data;
        // The teacher entry from the index becomes userTeacher, and all teacher-dependent button
        // states below are computed from it.
        userTeacher = data.teacher_room_set;

        ibListenToOther.setImageResource(listenToOther && userTeacher.is_student_mutual_listen == 1 ? R.drawable.icon_total_silence_students : R.drawable.icon_open_the_lockdown_students);
        // Looking at other students' video needs both the system flag "1" and the teacher's
        // is_students_see equal to 1. Otherwise the button is disabled and shows the off icon.
        if ("1".equals(data.system_is_students_see) && 1 == userTeacher.is_students_see) {
            //系统允许学生看视频
            //老师允许学生看视频
            ibUpdateLookOther.setImageResource(R.drawable.icon_look_other_on);
            ibUpdateLookOther.setEnabled(true);
        } else {
            ibUpdateLookOther.setImageResource(R.drawable.icon_look_other_off);
            ibUpdateLookOther.setEnabled(false);
        }
        userViewGroup.setUserTeacher(userTeacher);

        userStudentList = data.student_room_set;

        // The grid receives the full roster, including this student, before this student's own
        // entry is removed from the list below.
        userViewGroup.setUsers(data.teacher_room_set, userStudentList, data.max_num, user.user_id);
        userViewGroup.setVideoEnable("1".equals(classRoomIndex.system_is_students_see));
        // Finds this student by user_id and sends the entry to the three views. The star count
        // comes from praise_num, and a non-numeric value leaves the previous count.
        for (ClassUser classUser : userStudentList) {
            if (classUser.user_id == user.user_id) {
                userMine = classUser;
                try {
                    priseStarNum = Integer.parseInt(classUser.praise_num);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                showPriseStars();

                userViewGroup.setUserMine(userMine);
                userViewAux.setUserMine(userMine, playVideoBean);
                userViewUp.setUserMine(userMine);
                // Removing the entry is safe inside the for-each only because the loop breaks
                // right after. Continuing to iterate would throw ConcurrentModificationException.
                userStudentList.remove(classUser);
                break;
            }
        }
        // A saved video for the same curriculum is resumed in two passes. The first call with
        // state 0 builds and starts the player, then seeks to the saved position. The second call
        // puts back the saved state; a saved 2, for example, stops the player again.
        SelectStuduentToPlayVideoBean playVideoInfo = getPlayVideoInfo();
        if (playVideoInfo != null) {
            //保存当前的播放视频状态
            int playState = playVideoInfo.playState;
            //设置为播放状态
            playVideoInfo.playState = 0;
            //发起播放
            onReceiveSelectStudentToPlayVideo(0, playVideoInfo);

            if (playVideoInfo.playTime > 0) {
                try {
                    // playTime is stored in whole seconds, so a saved 12 seeks to 12000 ms.
                    exoPlayer.seekTo(playVideoInfo.playTime * 1000);
                    exoPlayer.play();
                    zegoEngine.muteAllPlayStreamAudio(true);
                    zegoEngine.muteMicrophone(true);
                } catch (Exception ex) {
                }
            }
            playVideoInfo.playState = playState;
            //刷新成原状态
            onReceiveSelectStudentToPlayVideo(0, playVideoInfo);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showPriseStars() {
        // Zero or a negative count hides the star icon and label. The label text is set either
        // way.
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
    public void onJoinRoomCompletion(String roomID) {
        insertLog("加入房间 成功");
        mPresenter.startLogTimer();
        // roomId must be set before the handler is installed, because every callback compares its
        // room against this field.
        roomId = roomID;
        // Enables AI noise suppression, echo cancellation (including with headphones) and
        // automatic gain control for the student's microphone.
        zegoEngine.enableANS(true);
        zegoEngine.setANSMode(ZegoANSMode.AI);
        zegoEngine.enableAEC(true);
        zegoEngine.enableAGC(true);
        zegoEngine.enableHeadphoneAEC(true);
        viewPlaceholder.setVisibility(View.GONE);
        zegoEngine.setEventHandler(zegoEventHandler);
        zegoEngine.setVideoMirrorMode(ZegoVideoMirrorMode.BOTH_MIRROR);
        zegoEngine.setAppOrientation(ZegoOrientation.ORIENTATION_90);

        // Sets the starting small-window profile: 960x540 capture encoded at 320x180, 15 fps, 300
        // kbps. onReceiveUpUserUpdate later switches it depending on who is in the main window.
        loadResolution();

        userViewGroup.startLocalPreView();
        // Only a student found in the roster publishes, on stream_name, with the microphone state
        // set by enableMic first.
        if (userMine != null) {
            enableMic();
            zegoEngine.startPublishingStream(userMine.stream_name);
        }
        // The camera switch becomes clickable only after the room is joined and the preview is
        // running.
        ibSwitchCamera.setClickable(true);
    }

    private void loadResolution() {
        LogUtil.w("--- EDR ---", "修改分辨率 160 * 90 loadResolution");
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 960;
        videoConfig.captureHeight = 540;
        videoConfig.encodeWidth = 320;
        videoConfig.encodeHeight = 180;
        videoConfig.fps = 15;
        videoConfig.bitrate = 300;
        zegoEngine.setVideoConfig(videoConfig);
    }

    private void enableMic() {
        // The microphone is on only when this student's is_forbidden_words is 2 and the teacher's
        // is_mute is 2. Any other value on either side mutes it.
        boolean open = userMine.is_forbidden_words == 2 && userTeacher.is_mute == 2;
        zegoEngine.muteMicrophone(!open);//是否关闭mic
        ivVoice.setImageResource(open ? R.drawable.icon_mic_tag_enable : R.drawable.icon_mic_tag_disenable);
    }

    @Override
    public void onUpUserUpdate(ClassUser classUser) {
        ClassUser upUser = userViewUp.getUser();
        // Refreshes the main window only when the update is for the user already shown there.
        if (upUser != null && classUser != null && classUser.user_id == upUser.user_id) {
            userViewUp.setUser(classUser);
        }
    }

    @Override
    public void onUpUserStreamDeleted(UserView userView) {
        ClassUser deletedUser = userView.getUser();
        ClassUser upUser = userViewUp.getUser();
        // When the main-window user's stream is deleted, that window stops playing, is reset and
        // is hidden.
        if (deletedUser != null && upUser != null && upUser.user_id == deletedUser.user_id) {
            userViewUp.stopPlayStream();
            userViewUp.restore();
            userViewUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTeacherAuxStreamDeleted() {
        userViewAux.stopPlayStream();
    }

    @Override
    public void showStreamQualityMessage(String userName, boolean isBadQuality) {
        Drawable dr;
        // Bad quality shows the fixed network hint in red. Otherwise an orange banner names the
        // user whose network is poor.
        if (isBadQuality) {
            tvMessage.setText(getString(R.string.hint_network_quality));
            tvMessage.setTextColor(Color.RED);
            dr = getResources().getDrawable(R.drawable.icon_warn_red);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvMessage.setCompoundDrawables(dr, null, null, null);
            flMessage.setBackgroundResource(R.drawable.shape_radius8_solid_red_ffd3d3);
        } else {
            tvMessage.setText(String.format("%s%s", userName, "的网络状况不佳"));
            tvMessage.setTextColor(ContextCompat.getColor(this, R.color.colorOrangeFF8A00));
            dr = getResources().getDrawable(R.drawable.icon_warn_orange);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvMessage.setCompoundDrawables(dr, null, null, null);
            flMessage.setBackgroundResource(R.drawable.shape_radius8_solid_orange_fff0cd);
        }

        // A pending hide is removed before a new one is posted, so each new message gets a full
        // 4000 ms on screen. The view's handler is null while the view is detached, and then no
        // removal happens.
        Handler handler = flMessage.getHandler();
        if (handler != null && messageRunnable != null) {
            handler.removeCallbacks(messageRunnable);
        }
        if (messageRunnable == null) {
            messageRunnable = () -> {
                if (flMessage != null) {
                    flMessage.setVisibility(View.GONE);
                }
            };
        }
        flMessage.setVisibility(View.VISIBLE);
        flMessage.postDelayed(messageRunnable, 4000);
    }

    @Override
    public void switchCamera() {
        // Switches to the other camera and flips the flag, so the flag always names the camera
        // currently in use.
        zegoEngine.useFrontCamera(!frontCamera);
        frontCamera = !frontCamera;
    }

    @Override
    public void insertLog(String message) {
        // Every log line carries this student's id and the last publish quality level, which is -1
        // before the first report.
        mPresenter.insertLog(user.user_id, message, String.valueOf(publishStreamQuality));
    }

    @Override
    public void showUpUserWithUserView(UserView userView) {
        ClassUser newUpUser = userView.getUser();
        ClassUser oldUpUser = userViewUp.getUser();
        // The previous main-window user goes back to the grid. If it was this student, the local
        // preview restarts in the grid; if it was another user, the grid is told that user is no
        // longer up, unless the same user is being shown again.
        if (oldUpUser != null) {
            if (oldUpUser.user_id == userMine.user_id)//还原自己
            {
                userViewGroup.startLocalPreView();
            } else if (newUpUser.user_id != oldUpUser.user_id) {
                userViewGroup.onUserUnUp(String.valueOf(oldUpUser.user_id));
            }
        }
        if (newUpUser != null) {
            // The main window's user and stream are cleared before the new ones are set.
            userViewUp.setUser(null);
            userViewUp.setZegoStreamInfo(null);
            userViewUp.setUser(newUpUser);
            userViewUp.setZegoStreamInfo(userView.getZegoStreamInfo());
            userViewUp.setVisibility(View.VISIBLE);
        }


    }

    private void hiddenShareWorksDialog() {
        if (shareWorksDialog != null) {
            shareWorksDialog.dismiss();
            shareWorksDialog = null;
        }
    }

    private void showShareWorksDialog() {
        hiddenShareWorksDialog();
        // The dialog is scoped to the current time slot, and its upload action opens the album
        // picker.
        shareWorksDialog = new ShareWorksDialog(this, courseHour.t_time_interval_id, new ShareWorkListener() {
            @Override
            public void onUploadWorks() {
                uploadShareWorks();
            }
        });
        shareWorksDialog.show();
    }

    private void uploadShareWorks() {
        Intent intent = new Intent(this, MultipleAlbumsActivity.class);
        // Only one image can be picked, and cropping is turned off.
        int maxNum = 1;
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("isClip", false);
        startActivityForResult(intent, CODE_UPLOAD_STUDEND_WORKS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or cancelled results, are ignored.
        if (resultCode == RESULT_OK && requestCode == CODE_UPLOAD_STUDEND_WORKS) {//选图之后回调
            if (data != null) {
                List<String> imagePaths = data.getStringArrayListExtra("images");
                if (imagePaths != null && imagePaths.size() > 0) {
                    // Only the first path is used. It is kept so upSdutentWroksImageSuccess can
                    // read the image size.
                    uploadShareStudentWorkPath = imagePaths.get(0);
                    uploadStudentWorksPresenter.upSdutentWroksImage(uploadShareStudentWorkPath);
                } else {
                    ToastUtil.showToast(this, "未选择图片");
                }
            } else ToastUtil.showToast(this, "未选择图片");
        }
    }

    @Override
    public void upSdutentWroksImageSuccess(String upSdutentImageUrl, String upSdutentImageKey) {
        // The picked file's width and height go with the uploaded URL when the shared work is
        // registered for this time slot.
        int[] size = ImageHelper.getImageDimensions(uploadShareStudentWorkPath);
        uploadStudentWorksPresenter.addClassRoomShareWorks(courseHour.t_time_interval_id, upSdutentImageUrl, size[0], size[1]);
    }

    @Override
    public void upSdutentWroksImageFailed() {
        hideAppLoadingDialog();
        ToastUtil.showToast(this, "上传失败");

    }

    @Override
    public void upSdutentWroksImage(boolean isSuccess) {
        // On success the share dialog reloads its list and the other screens are notified through
        // EventBus. The loading indicator is hidden only on failure here.
        if (isSuccess) {
            //图片上传成功
            ToastUtil.showToast(this, "上传成功");
            setResult(RESULT_OK);
            if (shareWorksDialog != null) {
                shareWorksDialog.onRefresh(null);
            }
            EventBus.getDefault().post(new UploadStudentWorksSuccessEvent());
        } else {
            hideAppLoadingDialog();
            ToastUtil.showToast(this, "上传失败");
        }
    }

    @Override
    public void onUploadImageProgress(int progress) {
    }

    @Override
    public void uploadCoverFailed() {
        hideAppLoadingDialog();
        ToastUtil.showToast(this, "上传失败,请重试");
    }

    @Override
    public void setThumbImageSuccess(UploadTask task) {

    }

    @Override
    public void onTaskUpdated(UploadTask task) {
        // Status 4 shows a failure toast, 6 a cancel toast and 5 a success toast, and 5 also posts
        // the refresh event and closes the activity. Other statuses do nothing.
        if (task.status == 4) {
            hideAppLoadingDialog();
            ToastUtil.showToast(this, "上传失败,请重试");
        } else if (task.status == 6) {
            hideAppLoadingDialog();
            ToastUtil.showToast(this, "上传取消");
        } else if (task.status == 5) {
            hideAppLoadingDialog();
            ToastUtil.showToast(this, "上传成功");
            //发送消息,刷新作品信息
            EventBus.getDefault().post(new UploadVideoSucccessEvent());
            finish();
        }
    }

    @OnClick({R.id.tb_exit, R.id.ib_back_placeholder, R.id.ib_switch_camera, R.id.ib_listen_to_other, R.id.ib_update_look_other, R.id.ib_share_works, R.id.ib_switch_screen, R.id.iv_clock, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_exit:
                // Exit goes through onBackPressed, so the confirmation dialog appears instead of
                // closing at once.
                onBackPressed();
                break;
            case R.id.ib_back_placeholder:
                finish();
                break;
            case R.id.ib_switch_camera:
                switchCamera();
                break;
            case R.id.ib_listen_to_other:
                // Flips the local listen preference and updates the icon and grid. The icon still
                // depends on the teacher's is_student_mutual_listen.
                listenToOther = !listenToOther;
                ibListenToOther.setImageResource(listenToOther && userTeacher.is_student_mutual_listen == 1 ? R.drawable.icon_total_silence_students : R.drawable.icon_open_the_lockdown_students);
                userViewGroup.setListenToOther(listenToOther);
                break;
            case R.id.ib_update_look_other:
                // The grid owns the look-other state, and the icon is read back from it after the
                // toggle.
                userViewGroup.updateLookOther();
                ibUpdateLookOther.setImageResource(userViewGroup.isLookOther() ? R.drawable.icon_look_other_on : R.drawable.icon_look_other_off);
                break;
            case R.id.ib_share_works:
                showShareWorksDialog();
                break;
            case R.id.ib_switch_screen:
                // Each click increments the counter and uses the remainder. For example, a stored
                // 5 becomes 6, and 6 % 4 = 2 selects ORIENTATION_180.
                setZegoOrientation(++orientationValue % 4);
                break;
            case R.id.iv_clock:
                // Stops the bell player if one exists and hides the bell icon.
                if (zegoMediaPlayer != null) {
                    zegoMediaPlayer.stop();
                }
                if (ivClock.getVisibility() == View.VISIBLE) {
                    ivClock.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close:
                showCloseVideoDialog();
                break;
        }
    }

    private void goStudentCourseEvaluationActivity() {
        // Passes the curriculum id and name to the evaluation screen, which is opened after a
        // kick-out.
        startActivity(new Intent(ClassroomActivity.this, StudentCourseEvaluationActivity.class)
                .putExtra("curriculum_id", courseHour.curriculum_id)
                .putExtra("curriculumName", courseHour.curriculum_name)
        );
    }


    /**
     * Maps 0, 1, 2 and 3 to 0, 90, 180 and 270 degrees. Any other value keeps ORIENTATION_0.
     */
    private void setZegoOrientation(int orientation) {
        ZegoOrientation zegoOrientation = ZegoOrientation.ORIENTATION_0;
        if (orientation == 0) {
            zegoOrientation = ZegoOrientation.ORIENTATION_0;
        } else if (2 == orientation) {
            zegoOrientation = ZegoOrientation.ORIENTATION_180;
        } else if (3 == orientation) {
            zegoOrientation = ZegoOrientation.ORIENTATION_270;
        } else if (1 == orientation) {
            zegoOrientation = ZegoOrientation.ORIENTATION_90;
        }

        LogUtil.d(TAG, "orientation:" + zegoOrientation);

        ZegoExpressEngine.getEngine().setAppOrientation(zegoOrientation);
    }


    /**
     * 教师通知学生主窗口变更
     */
    private void onReceiveUpUserUpdate(String userId) {
        LogUtil.w("onReceiveUpUserUpdate", "userId:" + userId);
        // While a video is playing (1) or paused (2), the auxiliary and main streams are only
        // stopped and the requested id is kept in onUpUserId. The change is then applied by
        // cancelPlayVideo or playEndVideo once the video stops.
        if (playVideoBean != null && (playVideoBean.playState == 1 || playVideoBean.playState == 2)) {
            this.userViewAux.stopPlayStream();
            this.userViewUp.stopPlayStream();
            this.onUpUserId = userId;
            return;
        }

        // Gives userViewAux the engine and this student's data again, since it may have been
        // stopped while a video played.
        userViewAux.setZegoEngine(zegoEngine);
        userViewAux.setUserMine(userMine, playVideoBean);


        userViewUp.stopPlayStream();
        userViewUp.setZegoStreamInfo(null);
        ClassUser upUser = userViewUp.getUser();
        // When this student is in the main window, video is encoded at 960x540, 1200 kbps and 30
        // fps. Otherwise it drops to 160x90, 200 kbps and 15 fps. Capture stays at 960x540 in both
        // cases.
        if (String.valueOf(userMine.user_id).equals(userId)) {
            LogUtil.w("--- EDR ---", "修改分辨率 960 * 540");

            ZegoVideoConfig videoConfig = new ZegoVideoConfig();
            videoConfig.captureWidth = 960;
            videoConfig.captureHeight = 540;
            videoConfig.encodeWidth = 960;
            videoConfig.encodeHeight = 540;
            videoConfig.bitrate = 1200;
            videoConfig.setVideoFPS(30);
            zegoEngine.setVideoConfig(videoConfig);
        } else {
            LogUtil.w("--- EDR ---", "修改分辨率 160 * 90");
            ZegoVideoConfig videoConfig = new ZegoVideoConfig();
            videoConfig.captureWidth = 960;
            videoConfig.captureHeight = 540;
            videoConfig.encodeWidth = 160;
            videoConfig.encodeHeight = 90;
            videoConfig.bitrate = 200;
            videoConfig.setVideoFPS(15);
            zegoEngine.setVideoConfig(videoConfig);
        }
        // An id of "0" clears the main window. The previous user goes back to the grid, and this
        // student's local preview restarts there if the student was that user.
        if (userId.equals("0")) {
            if (upUser != null) {
                userViewUp.setUser(null);
                if (upUser.user_id == userMine.user_id) {
                    userViewGroup.startLocalPreView();
                } else {
                    userViewGroup.onUserUnUp(String.valueOf(upUser.user_id));
                }
            }
            userViewUp.restore();
            userViewUp.setVisibility(View.GONE);
        } else if (userId.equals(String.valueOf(userMine.user_id))) {

            // This student takes the main window. Any other user there is first returned to the
            // grid, then the local preview is stopped and restarted on the main window's texture
            // view, and the grid's copy of the preview is hidden.
            if (upUser != null) {
                userViewUp.setUser(null);
                userViewGroup.onUserUnUp(String.valueOf(upUser.user_id));
            }
            userViewUp.setUser(userMine);
            userViewUp.setZegoStreamInfo(null);

            // The preview can only render to one canvas, so it is stopped before being restarted
            // on the main-window view.
            zegoEngine.stopPreview(ZegoPublishChannel.MAIN);
            TextureView textureView = userViewUp.getTextureView();
            textureView.setVisibility(View.VISIBLE);
            ZegoCanvas canvas = new ZegoCanvas(textureView);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            canvas.backgroundColor = 16777215;
            zegoEngine.startPreview(canvas);

            userViewUp.setVisibility(View.VISIBLE);
            userViewGroup.hideLocalPreView();

        } else {
            // Any other id is handled by the grid, which finds that user's view and raises it.
            userViewGroup.onUserUp(userId);
        }
    }

    private void onReceiveUserUpdateMessage(ClassUser user) {
        if (user == null) return;
        LogUtil.w("onReceiveUserUpdateMessage()", "classUser:" + user);
        // A teacher update can change the mute, mutual-listen and students-see flags, so the
        // microphone, grid and both buttons are recomputed from the new teacher entry.
        if (userTeacher != null && user.user_id == userTeacher.user_id) {
            userTeacher = user;
            enableMic();
            userViewGroup.setUserTeacher(user);
            ibListenToOther.setImageResource(listenToOther && userTeacher.is_student_mutual_listen == 1 ? R.drawable.icon_total_silence_students : R.drawable.icon_open_the_lockdown_students);
            // Unlike the initial load, the icon here follows the grid's current look-other state
            // instead of always showing on.
            if ("1".equals(classRoomIndex.system_is_students_see) && 1 == userTeacher.is_students_see) {
                //系统允许学生看视频
                //老师允许学生看视频
                ibUpdateLookOther.setImageResource(userViewGroup.isLookOther() ? R.drawable.icon_look_other_on : R.drawable.icon_look_other_off);
                ibUpdateLookOther.setEnabled(true);
            } else {
                ibUpdateLookOther.setImageResource(R.drawable.icon_look_other_off);
                ibUpdateLookOther.setEnabled(false);
            }
        } else if (userMine != null && user.user_id == userMine.user_id) {
            // A change to this student's entry can lift or impose a ban on speaking, so the
            // microphone is re-evaluated and all three views get the new entry.
            userMine = user;
            enableMic();
            userViewUp.setUserMine(userMine);
            userViewGroup.setUserMine(userMine);
            userViewAux.setUserMine(userMine, playVideoBean);
        } else {
            // Updates for any other student only refresh that student's tile in the grid.
            userViewGroup.setUser(user);
        }
    }


    /**
     * 老师给学生点赞
     */
    private void onReceivePriseMessage(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        // Only praise addressed to this student shows the GIF and counts a star. The star is
        // counted even if the GIF fails to load.
        if (userId.equals(String.valueOf(userMine.user_id))) {
            if (animationView.getVisibility() == View.GONE) animationView.setVisibility(View.VISIBLE);
            try {
                GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.dianzan);
                animationView.setImageDrawable(gifFromResource);
                // Stops the GIF and hides its view when a loop completes.
                gifFromResource.addAnimationListener(loopNumber -> {
                    gifFromResource.stop();
                    animationView.setVisibility(View.GONE);
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            priseStarNum++;
            showPriseStars();
        }
    }

    private void onReceiveRestart(String true_user_id) {
        // Only a restart addressed to this student acts. It tears everything down, then runs
        // initView and initData again, which creates a new engine and player and rejoins the room.
        if (!TextUtils.isEmpty(true_user_id) && true_user_id.equals(String.valueOf(userMine.user_id))) {
            LogUtil.d(TAG, "onReceiveRestart and initData 3");
            onReadyDestroy();
            initView(null);
            initData();
        }
    }

    private void hiddenShareWorksPreviewDialog() {
        if (shareWorksPreviewDialog != null) {
            shareWorksPreviewDialog.dismiss();
            shareWorksPreviewDialog = null;
        }
    }

    private void showShareWorksPreviewDialog(String shareWorks) {
        hiddenShareWorksPreviewDialog();
        // Any earlier preview is dismissed first, so a new share message replaces what is on
        // screen instead of stacking.
        shareWorksPreviewDialog = new ShareWorksPreviewDialog(this);
        shareWorksPreviewDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(@NonNull View view) {
                switch (view.getId()) {
                    // Both the close and confirm buttons just dismiss the preview.
                    case R.id.iv_close:
                    case R.id.tb_sure:
                        hiddenShareWorksPreviewDialog();
                        break;
                }
            }
        });
        shareWorksPreviewDialog.setShareWorks(shareWorks);
        shareWorksPreviewDialog.show();

    }

    /**
     * 展示学生作品
     */
    private void onReceiveShareWorksMessage(String shareWorks) {
        LogUtil.w("--- EDR ---", "onReceiveShareWorksMessage()");
        showShareWorksPreviewDialog(shareWorks);
    }

    private void onReceiveCloseShareWorksMessage() {
        LogUtil.w("--- EDR ---", "onReceiveCloseShareWorksMessage()");
        hiddenShareWorksPreviewDialog();
    }

    private void onReceiveGetPlayVideoInfo(SelectStuduentToPlayVideoBean selectStuduentToPlayVideoBean) {
        LogUtil.w("--- EDR ---", "onReceiveGetPlayVideoInfo:" + selectStuduentToPlayVideoBean);
        LogUtil.d(TAG, "sendUserId:" + selectStuduentToPlayVideoBean.sendUserId + ",playVideoBean:" + playVideoBean);
        // The stored state is answered only once a video has been started (playState not 0), and
        // only when the query's sendToUserId matches this student, stored as sendUserId in playVideoBean.
        if (playVideoBean != null && playVideoBean.playState != 0 && selectStuduentToPlayVideoBean.sendToUserId == playVideoBean.sendUserId) {
            sendStudentPlayVideoInfo(playVideoBean);
        }
    }

    private void onReceiveSelectStudentToPlayVideo(int messageType, SelectStuduentToPlayVideoBean selectStuduentToPlayVideoBean) {
        LogUtil.w("--- EDR ---", "onReceiveUpUserUpdate:" + selectStuduentToPlayVideoBean);
        LogUtil.d(TAG, "content_file:" + selectStuduentToPlayVideoBean.videoUrl + ",sendUserId:" + selectStuduentToPlayVideoBean.sendUserId + ",sendToUserId:" + selectStuduentToPlayVideoBean.sendToUserId + ",playState:" + selectStuduentToPlayVideoBean.playState);
        // Messages not addressed to this student are ignored. The stored ids are then swapped, so
        // sendUserId is this student and sendToUserId is the teacher who sent the message, and
        // outgoing reports are addressed back to that teacher.
        if (userMine.user_id != selectStuduentToPlayVideoBean.sendToUserId) return;
        this.playVideoBean.sendUserId = userMine.user_id;
        this.playVideoBean.sendToUserId = selectStuduentToPlayVideoBean.sendUserId;
        this.playVideoBean.videoName = selectStuduentToPlayVideoBean.videoName;
        this.playVideoBean.videoUrl = selectStuduentToPlayVideoBean.videoUrl;

        // playState: 0 start, 1 play, 2 pause, 4 cancel
        if (selectStuduentToPlayVideoBean.playState == 0) {

            try {

                // The previous player is stopped and released before a new one is built. Errors
                // from a player that was already released are swallowed.
                exoPlayer.stop();
                exoPlayer.release();
            } catch (Exception ex) {
            }
            try {
                exoPlayer = new ExoPlayer.Builder(ClassroomActivity.this).build();
                playerControlView.setPlayer(exoPlayer);

                exoPlayer.clearMediaItems();
                // Build the media item.
                MediaItem mediaItem = MediaItem.fromUri(selectStuduentToPlayVideoBean.videoUrl);
                // Set the media item to be played.
                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.prepare();
                // A seek reports the new position at once instead of waiting for the next
                // one-second tick. Reaching STATE_ENDED runs the end-of-video sequence.
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPositionDiscontinuity(int reason) {
                        updatePlayTime();
                    }

                    @Override
                    public void onPlaybackStateChanged(int state) {
                        if (state == Player.STATE_ENDED) {
                            //视频播放完毕
                            playEndVideo();
                        }
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        Player.Listener.super.onIsPlayingChanged(isPlaying);

                    }
                });
                exoPlayer.prepare();
                exoPlayer.play();
                // All remote room audio and this student's microphone are muted while the video
                // plays. cancelPlayVideo and playEndVideo unmute both.
                zegoEngine.muteAllPlayStreamAudio(true);
                zegoEngine.muteMicrophone(true);
            } catch (Exception ex) {
            }


            // The state is set to 1 and reported even if building the player threw, because those
            // exceptions are swallowed above.
            playVideoBean.playState = 1;
            sendStudentPlayVideoInfo(playVideoBean);
            playerBox.setVisibility(View.VISIBLE);
            startUpdatePlayTimeTask();
            savePlayVideoInfo();
        } else if (selectStuduentToPlayVideoBean.playState == 1) {


            // Resumes the existing player without rebuilding it, then restarts the progress loop
            // and reports the new state.
            playVideoBean.playState = 1;

            try {
                exoPlayer.prepare();
                exoPlayer.play();
                zegoEngine.muteAllPlayStreamAudio(true);
                zegoEngine.muteMicrophone(true);
            } catch (Exception ex) {
            }

            startUpdatePlayTimeTask();
            sendStudentPlayVideoInfo(playVideoBean);
            savePlayVideoInfo();
        } else if (selectStuduentToPlayVideoBean.playState == 2) {

            try {
                // Pausing stops the player and the progress loop before reporting state 2. The
                // ordering matters because startUpdatePlayTimeTask would set the state back to 1.
                exoPlayer.stop();
            } catch (Exception ex) {
            }

            stopUpdatePlayTimeTask();
            if (playVideoBean != null) {
                playVideoBean.playState = 2;
                sendStudentPlayVideoInfo(playVideoBean);
            }
            savePlayVideoInfo();

        } else if (selectStuduentToPlayVideoBean.playState == 4) {
            // Cancelling passes on the incoming message type, which decides where the main window
            // goes afterwards.
            cancelPlayVideo(messageType);

        }


    }

    /**
     * Cancel stops the progress reports, reports state 4, unmutes, hides the player, forgets the saved video and restores the
     * main window before releasing the player.
     */
    private void cancelPlayVideo(int messageType) {

        stopUpdatePlayTimeTask();
        if (playVideoBean != null) {
            playVideoBean.playState = 4;
            zegoEngine.muteAllPlayStreamAudio(false);
            zegoEngine.muteMicrophone(false);
            sendStudentPlayVideoInfo(playVideoBean);
        }

        playerBox.setVisibility(View.GONE);
        removePlayVideoInfo();
        // A messageType of 12 sends "0" and clears the main window. Any other type, including 0
        // from the close dialog, restores the id deferred during playback or falls back to the
        // teacher.
        if (messageType != 12) {
            onReceiveUpUserUpdate(getUpUserId());
        } else {
            onReceiveUpUserUpdate("0");
        }
        // Cleared after being used, so a main-window change deferred during this video does not
        // carry over to the next one.
        onUpUserId = null;

        try {
            // The player is released here, so a later state 1 or 2 message has no usable player
            // until a new state 0 builds one.
            exoPlayer.stop();
            exoPlayer.release();
        } catch (Exception ex) {
            LogUtil.e(TAG, "cancelPlayVideo ERROR!" + ex.getMessage());
        }
    }

    private String getUpUserId() {
        // Falls back from the deferred id, to the teacher's id, to "0", which clears the main
        // window.
        if (onUpUserId != null) return onUpUserId;
        if (userTeacher != null) return userTeacher.user_id + "";
        return "0";
    }


    /**
     * This is called when the player reaches STATE_ENDED. It stops the progress reports, forgets the saved video, reports
     * state 4, restores audio and the main window, and notifies the presenter.
     */
    private void playEndVideo() {
        stopUpdatePlayTimeTask();
        playVideoBean.playState = 4;
        playerBox.setVisibility(View.GONE);
        removePlayVideoInfo();
        zegoEngine.muteAllPlayStreamAudio(false);
        zegoEngine.muteMicrophone(false);
        sendStudentPlayVideoInfo(playVideoBean);
        onReceiveUpUserUpdate(getUpUserId());
        onUpUserId = null;
        // Unlike cancel, the player is not released here, and the presenter is told that the video
        // finished for this time slot.
        mPresenter.videoPlayEnd(user.user_id, courseHour.t_time_interval_id);
    }

    private SelectStuduentToPlayVideoBean getPlayVideoInfo() {
        // A saved video is returned only when it was saved under the same student_curriculum_id
        // (case-insensitive). With no index, no id or a different course, the result is null.
        String old_curriculum_id = SPUtils.getInstance().getString(KEY_PLAY_VIDEO_CURRICULUM_ID, "");
        if (classRoomIndex != null && classRoomIndex.student_curriculum_id != null && classRoomIndex.student_curriculum_id.equalsIgnoreCase(old_curriculum_id)) {
            //继续播放
        } else {
            return null;
        }

        String videoInfo = SPUtils.getInstance().getString(KEY_PLAY_VIDEO, "");
        // An empty value means nothing was saved. Otherwise the saved JSON is read back as a bean,
        // with its ids already in incoming-message order.
        if (!TextUtils.isEmpty(videoInfo)) {
            SelectStuduentToPlayVideoBean videoBean = gson.fromJson(videoInfo, SelectStuduentToPlayVideoBean.class);
            return videoBean;
        } else {
            return null;
        }
    }

    /**
     * Keys in the default SPUtils store. One holds the bean as JSON and the other the curriculum
     * it belongs to; both are removed together.
     */
    private static final String KEY_PLAY_VIDEO = "KEY_PLAY_VIDEO";
    private static final String KEY_PLAY_VIDEO_CURRICULUM_ID = "KEY_PLAY_VIDEO_CURRICULUM_ID";

    private void savePlayVideoInfo() {
        if (classRoomIndex != null) {
            // The clone keeps the live bean's ids unchanged while the saved copy swaps them back
            // to the incoming layout. For example, with this student 7 and the teacher 3, the live
            // bean holds 7→3 and the saved copy holds 3→7, so replaying it passes the check that
            // sendToUserId equals this student.
            SelectStuduentToPlayVideoBean newVideo = this.playVideoBean.clone();
            newVideo.sendUserId = this.playVideoBean.sendToUserId;
            newVideo.sendToUserId = this.playVideoBean.sendUserId;
            SPUtils.getInstance().put(KEY_PLAY_VIDEO, gson.toJson(newVideo));

            // Nothing is saved before the classroom index has loaded, since the curriculum id
            // comes from it.
            SPUtils.getInstance().put(KEY_PLAY_VIDEO_CURRICULUM_ID, classRoomIndex.student_curriculum_id);
        }
    }

    private void removePlayVideoInfo() {
        SPUtils.getInstance().remove(KEY_PLAY_VIDEO);
        SPUtils.getInstance().remove(KEY_PLAY_VIDEO_CURRICULUM_ID);
    }

    private void updatePlayTime() {
        long time = exoPlayer.getCurrentPosition();
        if (playVideoBean != null) {
            // The position is truncated to whole seconds. For example, 12345 ms is stored as 12,
            // and each update is both broadcast and saved.
            playVideoBean.playTime = time / 1000;
            sendStudentPlayVideoInfo(playVideoBean);
            savePlayVideoInfo();
        }
    }


    private void startUpdatePlayTimeTask() {
        if (playVideoBean != null) playVideoBean.playState = 1;
        // Removing the runnable before posting it keeps exactly one progress loop running, however
        // many times this is called.
        handler.removeCallbacks(updatePlayTimeRunnable);
        handler.post(updatePlayTimeRunnable);
    }

    private void stopUpdatePlayTimeTask() {
        handler.removeCallbacks(updatePlayTimeRunnable);
    }

    private Runnable updatePlayTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayTime();
            // Reposts itself every 1000 ms until stopUpdatePlayTimeTask removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A paused video whose player is still visible starts again on resume, with both mutes
        // back on, and the play state is reported.
        if (playVideoBean.playState == 2) {
            if (playerBox.getVisibility() == View.VISIBLE) {
                playVideoBean.playState = 1;
                exoPlayer.prepare();
                exoPlayer.play();
                zegoEngine.muteAllPlayStreamAudio(true);
                zegoEngine.muteMicrophone(true);
                startUpdatePlayTimeTask();
                sendStudentPlayVideoInfo(playVideoBean);
            }
        }
    }

    public void sendStudentPlayVideoInfo(SelectStuduentToPlayVideoBean playVideoBean) {
        // Locks on the bean passed in, so two sends of the same bean do not run at the same time.
        synchronized (playVideoBean) {
            insertLog("发送消息 发送课播放视频信息:" + playVideoBean);

            // The report is wrapped in a RoomMessage of the student-to-teacher type and broadcast
            // to the joined room. The send result is only logged.
            RoomMessage<SelectStuduentToPlayVideoBean> messageSend = new RoomMessage<>(RoomMessage.MSG_STUDENT_TO_TEACHER_PLAY_VIDEO_INFO, playVideoBean);
            zegoEngine.sendBroadcastMessage(roomId, gson.toJson(messageSend), (errorCode, messageId) -> {
                LogUtil.w("sendStudentPlayVideoInfo", "errorCode:" + errorCode + ",s:messageId:" + messageId);
            });
        }

    }

    private void onReceivePreClassReviewMessage() {
        LogUtil.w("--- EDR ---", "onReceivePreClassReviewMessage()");
        // Fetches the V2 question list. The result arrives in showAttendClassQuestionV2.
        mPresenter.getAttendClassQuestionV2(courseHour.curriculum_id, courseHour.t_time_interval_id);
    }

    private void onReceiveSchoolBellMessage() {
        LogUtil.w("--- EDR ---", "onReceiveSchoolBellMessage()");
        // The bell player is created once and reused. The bell icon is shown, and the icon's click
        // stops the player.
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = zegoEngine.createMediaPlayer();
        }
        if (ivClock.getVisibility() == View.GONE) {
            ivClock.setVisibility(View.VISIBLE);
        }
        zegoMediaPlayer.stop();
        zegoMediaPlayer.setVolume(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == PermissionsUtils.REQUEST_PERMISSION_CODE) {
            // Results are read by position, matching the order of the request: camera first, then
            // audio. Both must be granted, and fewer than two results count as denied.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                mPresenter.joinRoom(zegoEngine, user.user_id, String.valueOf(courseHour.curriculum_id), courseHour.start_time_interval_data, courseHour.end_time_interval_data, String.valueOf(courseHour.t_time_interval_id), courseHour.class_begins_time);
            } else {
                //授权失败
                onJoinRoomFailed("请先打开相机,录音权限");
                showToast("进入课堂需要相机,录音权限,请先打开权限后再进入房间");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog is built once and reused for later back presses.
        if (backTipsDialog == null) {
            backTipsDialog = new BackTipsDialogV2(this);
            backTipsDialog.setOnDialogViewClickListener(view -> {
                switch (view.getId()) {
                    case R.id.tb_end:
                        // Inside the lambda, super refers to the activity's superclass, so only
                        // the end button goes through the normal back handling and closes the
                        // screen.
                        super.onBackPressed();
                        break;
                }
            });
        }
        backTipsDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Tears down before the superclass's onDestroy runs, while the views and engine are still
        // there.
        onReadyDestroy();
        super.onDestroy();

    }

    private void onReadyDestroy() {
        try {
            // Cancels a pending banner-hide so it does not run after the view is gone.
            if (flMessage != null && flMessage.getHandler() != null && messageRunnable != null)
                flMessage.removeCallbacks(messageRunnable);

            if (preClassReviewDialogV2 != null) {

                preClassReviewDialogV2.dismiss();
                preClassReviewDialogV2 = null;
            }
            // The bell player is destroyed through the engine, so this must happen before the
            // engine is destroyed below.
            if (zegoMediaPlayer != null) {
                zegoMediaPlayer.stop();
                zegoEngine.destroyMediaPlayer(zegoMediaPlayer);
                zegoMediaPlayer = null;
            }
            // A video not yet cancelled is persisted first, so the next entry can resume it. It is
            // then reported as state 4 to the other side, if it was started.
            if (playVideoBean != null && playVideoBean.playState != 4) {
                savePlayVideoInfo();
                if (playVideoBean.playState != 0) {
                    playVideoBean.playState = 4;
                    sendStudentPlayVideoInfo(playVideoBean);
                }
            }
            // Streams and preview are stopped, the teacher's auxiliary stream is dropped, and the
            // handler is removed before logout and destroy, so no callback reaches the views
            // during teardown.
            if (zegoEngine != null) {
                userViewGroup.stopPlayStreams();
                zegoEngine.stopPublishingStream();
                zegoEngine.stopPreview();

                if(userTeacher!=null){
                    zegoEngine.stopPlayingStream(userTeacher.stream_name_2);
                }
                zegoEngine.setEventHandler(null);
                zegoEngine.logoutRoom();
                ZegoExpressEngine.destroyEngine(null);
            }
            hiddenShareWorksDialog();
            hiddenShareWorksPreviewDialog();

            // The progress loop is stopped before the player is released, so no tick reads a
            // released player.
            stopUpdatePlayTimeTask();
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "onReadyDestroy error:" + ex.getMessage());
        }
    }

    private void showCloseVideoDialog() {
        // The old dialog is dismissed and replaced, so only one close confirmation is shown at a
        // time.
        if (warnCloseVideoDialog != null) {
            warnCloseVideoDialog.dismiss();
        }
        warnCloseVideoDialog = new WarnDialog2(this, 0.4f)
                .btLeftText("取消")
                .btRightText("确定")
                .title("提示")
                .content("确定关闭视频吗？");
        warnCloseVideoDialog.show();
        warnCloseVideoDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(@NonNull View view) {
                if (view.getId() == R.id.tb_sure) {
                    warnCloseVideoDialog.dismiss();
                    warnCloseVideoDialog = null;
                    // Confirming cancels with message type 0, so the main window goes back to the
                    // deferred id or the teacher instead of being cleared.
                    cancelPlayVideo(0);
                }
            }
        });
    }
}
