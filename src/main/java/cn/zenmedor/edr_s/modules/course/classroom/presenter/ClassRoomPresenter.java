/*
 * Joins a live classroom in three chained asynchronous stages: initialise the ZegoLiveRoom SDK,
 * fetch and check the class index from the server, then log into the teacher's room. Each stage
 * starts only from the previous stage's success callback. Any failure ends the chain with
 * onJoinRoomError, carrying a code whose prefix names the stage: 01 for init, 02 for the index
 * request and its checks, 03 for room login. Success reaches the view twice, first with the index
 * data and then with onJoinRoomCompletion.
 */
package cn.zenmedor.edr_s.modules.course.classroom.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.constants.AppConstants;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassRoomIndex;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroom.viewfeatures.ClassRoomView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zego.zegoliveroom.ZegoLiveRoom;

public class ClassRoomPresenter extends BasePresenter<ClassRoomView> {

    private static final long ZEGO_APP_ID = 0L;

    public ClassRoomPresenter(ClassRoomView mView) {
        super(mView);
    }

    /**
     * Entry point; the later stages are reached only from the init callback, so calling
     * getClassroomIndexData directly skips SDK initialisation.
     */
    public void joinRoom(ZegoLiveRoom zegoLiveRoom,
                         long userId,
                         String curriculumId,
                         String startTimeIntervalData,
                         String endTimeIntervalData,
                         String tTimeIntervalId,
                         String classBeginsTime) {

        zegoLiveRoom.initSDK(ZEGO_APP_ID, AppConstants.ZEGO_APP_SIGN, err -> {
            // A nonzero err is appended to the code; for example, err 5 gives "01-5".
            if (err != 0) {
                //初始化失败
                mView.onJoinRoomError("01-"+err, "初始化失败");
            } else {
                //初始化成功
                zegoLiveRoom.setLatencyMode(2);
                // 获取课堂信息
                getClassroomIndexData(zegoLiveRoom, userId, curriculumId, startTimeIntervalData, endTimeIntervalData, tTimeIntervalId, classBeginsTime);
            }
        });
    }

    /**
     * @param curriculum_id            课程id
     * @param class_begins_time        课堂开始时间
     */
    public void getClassroomIndexData(
            ZegoLiveRoom zegoLiveRoom,
            final long userId,
            String curriculum_id,
            String start_time_interval_data,
            String end_time_interval_data,
            String t_time_interval_id,
            String class_begins_time) {

        // The request fields are added to the base login parameters, and only the signed set
        // returned by createSignHttpParams is sent.
        HttpParams params = createLoginHttpParams();
        params.put("curriculum_id", curriculum_id);
        params.put("start_time_interval_data", start_time_interval_data);
        params.put("end_time_interval_data", end_time_interval_data);
        params.put("t_time_interval_id", t_time_interval_id);
        params.put("class_begins_time", class_begins_time);

        HttpParams signHttpParams = createSignHttpParams(params);

        // The request is tagged with this presenter so it can be cancelled by tag.
        OkGo.<DataResponse<ClassRoomIndex>>post("https://api.classroom.example/api/attend_class/index")
                .tag(this)
                .params(signHttpParams)
                .execute(new JsonCallback<DataResponse<ClassRoomIndex>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<ClassRoomIndex>> response) {
                        DataResponse<ClassRoomIndex> body = response.body();
                        // Success needs both a code of 1 and non-null data; otherwise the server's
                        // code and message go to the view, so code 0 yields "02-01-0".
                        if (1 == body.code && body.data != null) {
                            ClassRoomIndex data = body.data;
                            // The teacher set must exist because its room_number is the room
                            // joined below.
                            if (data.teacher_room_set == null) {
                                mView.onJoinRoomError("02-02", "没有找到老师信息");
                                return;
                            }
                            if (data.student_room_set == null) {
                                mView.onJoinRoomError("02-03", "没有找到学生信息");
                                return;
                            }
                            // A linear scan of the student list for the caller's id that stops at
                            // the first match; an empty list leaves isContain false and ends in
                            // "02-04".
                            boolean isContain = false;
                            for (ClassUser classUser : data.student_room_set) {
                                if (classUser.user_id == userId) {
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                mView.onJoinRoomError("02-04", "您不是该堂课的学生");
                                return;
                            }
                            //显示课堂界面
                            mView.showClassRoomIndexData(body.data);
                            //登录房间
                            loginRoom(zegoLiveRoom, data.teacher_room_set.room_number);
                        } else {
                            mView.onJoinRoomError("02-01-" + body.code, body.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<ClassRoomIndex>> response) {
                        // Every transport failure maps to one fixed code with no server detail.
                        mView.onJoinRoomError("02-(-1)", "网络异常,请检查网络");
                    }
                });
    }

    /**
     * Two failure paths reach the view with different codes. If loginRoom returns false at once,
     * the code is "03-(-1)"; a nonzero err in the later callback gives "03-" plus err. On success,
     * the room id and the stream list from the callback are passed on unchanged.
     */
    private void loginRoom(ZegoLiveRoom zegoLiveRoom, String roomId) {
        zegoLiveRoom.setRoomConfig(false, true);
        boolean success = zegoLiveRoom.loginRoom(roomId,
                1, (err, streamList) -> {
                    if (err != 0) {//登录失败
                        mView.onJoinRoomError("03-"+err , "登录房间失败");
                    } else {//登录成功
                        mView.onJoinRoomCompletion(roomId, streamList);
                    }
                });
        if (!success) {
            mView.onJoinRoomError("03-(-1)", "登录房间失败");
        }
    }

}
