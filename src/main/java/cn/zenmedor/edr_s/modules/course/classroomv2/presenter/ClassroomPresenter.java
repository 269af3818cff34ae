/*
 * Runs the live-classroom screen's server work and hands each result to ClassroomView. The HTTP
 * calls post login parameters, most of them also signed, to classroom endpoints. Joining a Zego
 * room is a chain: joinRoom, then getClassroomIndexData, then getZegoToken, then loginRoom, and
 * each step runs only after the previous server reply has code 1. Course logs depend on
 * teacherCurriculumId: insertLog holds entries in memory until that id is known, then writes them
 * to the database, and queryLogs uploads the stored rows and deletes the sent batch. The log timer
 * and every background task share one cancellation token, and detach stops them.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.presenter;

import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.CourseLogDaoHelper;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassRoomIndex;
import cn.zenmedor.edr_s.modules.course.classroom.entity.ClassUser;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.AttendClassQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CheckCastTheScreenStatusEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;
import cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures.ClassroomView;
import cn.zenmedor.edr_s.modules.course.entity.BuKeSendLogResultEntity;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.Timer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.List;

public class ClassroomPresenter extends BasePresenter<ClassroomView> {

    /**
     * The value "0" or an empty string means the curriculum id is not known yet. While it is
     * unknown, insertLog buffers entries in tempLogs and getTeacherCourseId asks the server for
     * it. It is set from the classroom index reply or from the getTeacherCurriculumId reply.
     */
    private String teacherCurriculumId = "0";
    /**
     * At most one timer is kept: startLogTimer replaces it and detach cancels it.
     */
    private Timer logTimer;
    /**
     * Stays null until the first log arrives while the curriculum id is unknown. Entries here live
     * only in memory and are never written to the database until they are replayed through
     * insertLog.
     */
    private List<CourseLog> tempLogs;

    /**
     * A single token source serves queryLogs, deleteLogs and insertLog. After detach cancels it,
     * Bolts marks any task that uses this token as cancelled instead of running its work,
     * including tasks started later.
     */
    private final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    private final CancellationToken cancellationToken = cancellationTokenSource.getToken();

    public ClassroomPresenter(ClassroomView mView) {
        super(mView);
    }

    /**
     * Uploads pending logs at once, then sets up a timer of 15 * 60 * 1000 = 900,000 ms whose
     * onFinish runs another upload. Calling it again cancels the old timer first, so two timers
     * never fire side by side.
     */
    public void startLogTimer() {
        if (logTimer != null) {
            logTimer.cancel();
            logTimer = null;
        }
        // The first upload does not wait for the timer period to pass.
        queryLogs();

        logTimer = (Timer) new Timer(15 * 60 * 1000, true) {
            @Override
            public void onFinish() {
                queryLogs();
            }
        }.start();
    }

    @Override
    public void detach() {
        // The timer is cancelled before super.detach so that a late onFinish cannot start an
        // upload after the view is released.
        if (logTimer != null) {
            logTimer.cancel();
            logTimer = null;
        }
        if (cancellationTokenSource != null) {
            // Cancelling the token also skips the UI-thread continuation in queryLogs, so a
            // database read that is still running will not go on to upload.
            cancellationTokenSource.cancel();
        }
        super.detach();
    }

    /**
     * Fetches a single attend-class question for the logged-in student and shows it when the code
     * is 1. Any other code calls errorData(false) and shows the server message. A network failure
     * calls expenseErrorData and then errorData(false).
     */
    public void getAttendClassQuestion(int curriculumId, String teacherTimeIntervalId) {
        HttpParams httpParams = createLoginHttpParams();
        // queryLoginUser is dereferenced directly, so a logged-in user must exist before this is
        // called.
        httpParams.put("student_id", UserDaoHelper.queryLoginUser().user_id);
        httpParams.put("curriculum_id", curriculumId);
        httpParams.put("teacher_time_interval_id", teacherTimeIntervalId);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<AttendClassQuestionEntity>>post("https://www.classroom.example/api/attend_class/question")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<AttendClassQuestionEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<AttendClassQuestionEntity>> response) {
                        DataResponse<AttendClassQuestionEntity> body = response.body();
                        if (1 == body.code) {
                            mView.showAttendClassQuestion(body.data);
                        } else {
                            mView.errorData(false);
                            mView.message(body.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<AttendClassQuestionEntity>> response) {
                        expenseErrorData();
                        mView.errorData(false);
                    }
                });
    }

    /**
     * Sends only the login parameters plus user_id, with no signing step. A reply whose code is
     * not 1 is ignored without a word to the view; only a transport failure shows the OkGo
     * response message.
     */
    public void checkCastTheScreenStatus(long studentId) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("user_id", studentId);
        OkGo.<DataResponse<CheckCastTheScreenStatusEntity>>post("https://www.classroom.example/api/index/checkCastTheScreenStatus")
                //
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<DataResponse<CheckCastTheScreenStatusEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<CheckCastTheScreenStatusEntity>> response) {
                        if (1 == response.body().code) {
                            mView.checkCastTheScreenStatus(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<CheckCastTheScreenStatusEntity>> response) {
                        mView.message(response.message());
                    }
                });
    }

    /**
     * Reports to the server that the video for this time interval has finished. A code other than
     * 1 is only logged and the view is not told; a transport failure shows the OkGo message.
     */
    public void videoPlayEnd(long studentId, String tTimeIntervalId) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("user_id", studentId);
        httpParams.put("t_time_interval_id", tTimeIntervalId);
        OkGo.<DataResponse<BuKeSendLogResultEntity>>post("https://www.classroom.example/api/index/videoPlayEnd")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<DataResponse<BuKeSendLogResultEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<BuKeSendLogResultEntity>> response) {
                        if (1 != response.body().code) {
                            LogUtil.d(TAG, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<BuKeSendLogResultEntity>> response) {
                        mView.message(response.message());
                    }
                });
    }

    /**
     * Sends the already encoded answers string as it is, keyed by user_id, to the same endpoint as
     * the older per-question call. Every failure path ends with
     * showAttendClassAnswerQuestion(false), so the view always gets a result.
     */
    public void attendClassAnswerQuestionV2(String answers) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("user_id", UserDaoHelper.queryLoginUser().getUser_id());
        httpParams.put("answers", answers);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<AttendClassQuestionEntity>>post("https://www.classroom.example/api/attend_class/answer_question")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<AttendClassQuestionEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<AttendClassQuestionEntity>> response) {
                        DataResponse<AttendClassQuestionEntity> body = response.body();
                        if (1 == body.code) {
                            mView.showAttendClassAnswerQuestion(true);
                        } else {
                            mView.errorData(false);
                            mView.message(body.msg);
                            mView.showAttendClassAnswerQuestion(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<AttendClassQuestionEntity>> response) {
                        // When the error response still carries a parsed body, the server's msg is
                        // preferred over the generic OkGo message.
                        mView.message(response.body() != null ? response.body().msg : response.message());
                        mView.errorData(false);
                        mView.showAttendClassAnswerQuestion(false);
                    }
                });
    }

    /**
     * Sends one answer per request: question_id, answer and is_right go to the server as separate
     * fields, keyed by student_id rather than user_id. The success and failure handling match
     * attendClassAnswerQuestionV2.
     */
    @Deprecated
    public void attendClassAnswerQuestion(int curriculum_id, String teacher_time_interval_id, int question_id, int answer, int is_right) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("student_id", UserDaoHelper.queryLoginUser().getUser_id());
        httpParams.put("curriculum_id", curriculum_id);
        httpParams.put("teacher_time_interval_id", teacher_time_interval_id);
        httpParams.put("question_id", question_id);
        httpParams.put("answer", answer);
        httpParams.put("is_right", is_right);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<AttendClassQuestionEntity>>post("https://www.classroom.example/api/attend_class/answer_question")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<AttendClassQuestionEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<AttendClassQuestionEntity>> response) {
                        DataResponse<AttendClassQuestionEntity> body = response.body();
                        if (1 == body.code) {
                            mView.showAttendClassAnswerQuestion(true);
                        } else {
                            mView.errorData(false);
                            mView.message(body.msg);
                            mView.showAttendClassAnswerQuestion(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<AttendClassQuestionEntity>> response) {
                        mView.message(response.body() != null ? response.body().msg : response.message());
                        mView.errorData(false);
                        mView.showAttendClassAnswerQuestion(false);
                    }
                });
    }

    /**
     * Fetches a list of questions from question_more. Unlike the single-question call, a code
     * other than 1 calls only errorData(false) and shows no message.
     */
    public void getAttendClassQuestionV2(int curriculumId, String teacherTimeIntervalId) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("student_id", UserDaoHelper.queryLoginUser().user_id);
        httpParams.put("curriculum_id", curriculumId);
        httpParams.put("teacher_time_interval_id", teacherTimeIntervalId);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<List<AttendClassQuestionEntity>>>post("https://www.classroom.example/api/attend_class/question_more")
                //
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<List<AttendClassQuestionEntity>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<AttendClassQuestionEntity>>> response) {
                        DataResponse<List<AttendClassQuestionEntity>> body = response.body();
                        if (1 == body.code) {
                            mView.showAttendClassQuestionV2(body.data);
                        } else {
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<AttendClassQuestionEntity>>> response) {
                        expenseErrorData();
                        mView.errorData(false);
                    }
                });
    }

    /**
     * 加入房间
     *
     * @param liveZegoExpressEngineImpl 引擎, 为空时新建
     * @param stuId                     学生id
     * @param curriculumId              课程id
     * @param start                     开始时间
     * @param end                       结束时间
     * @param tTimeId                   时间段id
     * @param firstTime                 开始时间
     */
    public void joinRoom(ZegoExpressEngine liveZegoExpressEngineImpl, long stuId, String curriculumId, String start, String end, String tTimeId, String firstTime) {
        // An engine the caller passes in is reused. Otherwise a new one is created with the
        // GENERAL scenario and the App instance as its application, so the caller does not receive
        // the engine made here.
        ZegoExpressEngine zegoExpressEngine = null;
        if (liveZegoExpressEngineImpl != null) {
            zegoExpressEngine = liveZegoExpressEngineImpl;
        } else {
            ZegoEngineProfile profile = new ZegoEngineProfile();
            profile.appID = 0L; // Zego app id
            profile.scenario = ZegoScenario.GENERAL; // General scenario, initialize SDK
            profile.application = App.getInstance();
            zegoExpressEngine = ZegoExpressEngine.createEngine(profile, null);
        }
        // The engine is carried down the whole chain until loginRoom uses it.
        getClassroomIndexData(zegoExpressEngine, stuId, curriculumId, start, end, tTimeId, firstTime);
    }

    /**
     * Loads the classroom index for this time slot. The firstTime argument is sent as
     * class_begins_time. This step is the gate that decides whether the student may enter the
     * room.
     */
    public void getClassroomIndexData(ZegoExpressEngine zegoExpressEngine, long stuId, String curriculumId, String start, String end, String tTimeId, String firstTime) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_id", curriculumId);
        httpParams.put("start_time_interval_data", start);
        httpParams.put("end_time_interval_data", end);
        httpParams.put("t_time_interval_id", tTimeId);
        httpParams.put("class_begins_time", firstTime);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<ClassRoomIndex>>post("https://www.classroom.example/api/attend_class/index")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<ClassRoomIndex>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<ClassRoomIndex>> response) {
                        DataResponse<ClassRoomIndex> body = response.body();
                        if (1 == body.code) {
                            if (body.data != null) {
                                ClassRoomIndex index = body.data;
                                // A resource_mode of zero or below is stored as 1. For example, 0
                                // is saved as 1 and 2 is saved as 2.
                                PreUtils.putInt(App.getInstance(), PreUtils.KEY_RESOURCE_MODE, index.resource_mode > 0 ? index.resource_mode : 1);
                                // The value may be null or empty. The isEmpty check below then
                                // leaves the buffered logs in place.
                                teacherCurriculumId = index.student_curriculum_id;
                                //拿到课程id后插入暂存的日志
                                if (tempLogs != null && !TextUtils.isEmpty(teacherCurriculumId) && !"0".equals(teacherCurriculumId)) {
                                    // tempLogs is cleared before the replay, and because the id is
                                    // now known, each insertLog call goes to the database. The
                                    // rebuilt entries take the current curriculum id and rt_pr
                                    // "0", not the rt_pr they were buffered with.
                                    List<CourseLog> buffered = tempLogs;
                                    tempLogs = null;
                                    for (CourseLog l : buffered) {
                                        insertLog(l.user_id, l.content, "0");
                                    }
                                }
                                // Three checks are made in order: a teacher room set must exist, a
                                // student room set must exist, and stuId must appear in that set.
                                // Only when all three pass is the index shown and the token
                                // requested; each failed check reports its own message.
                                boolean inSet = false;
                                if (index.teacher_room_set != null) {
                                    if (index.student_room_set != null) {
                                        for (ClassUser c : index.student_room_set) {
                                            if (c.user_id == stuId) {
                                                inSet = true;
                                                break;
                                            }
                                        }
                                        if (inSet) {
                                            mView.showClassroomIndexData(body.data);
                                            getZegoToken(zegoExpressEngine, stuId, index.teacher_room_set.room_number);
                                        } else {
                                            mView.onJoinRoomFailed("您不是该堂课的学生");
                                        }
                                    } else {
                                        mView.onJoinRoomFailed("没有找到学生信息");
                                    }
                                    return;
                                }
                                mView.onJoinRoomFailed("没有找到老师信息");
                                return;
                            }
                        }
                        // Reached when the code is not 1 or the data is null; the server's msg is
                        // passed on as the reason.
                        mView.onJoinRoomFailed(body.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<ClassRoomIndex>> response) {
                        mView.onJoinRoomFailed("网络异常,请检查网络");
                    }
                });
    }

    /**
     * Asks the server for a room token for this user and room. Only a non-empty token moves the
     * chain on to loginRoom.
     */
    private void getZegoToken(ZegoExpressEngine zegoExpressEngine, long studentUserId, String roomNumber) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("user_id", studentUserId);
        httpParams.put("room_id", roomNumber);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<JsonObject>>post("https://www.classroom.example/api/login/getJGToken")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<JsonObject>> response) {
                        DataResponse<JsonObject> body = response.body();
                        if (1 == body.code) {
                            if (body.data != null) {
                                JsonObject jsonObject = body.data;
                                String token = null;
                                try {
                                    // A missing "token" field or one that is not a string throws
                                    // an exception. The exception is swallowed, token stays null,
                                    // and the isEmpty check reports "TOKEN异常".
                                    token = jsonObject.get("token").getAsString();
                                } catch (Exception e) {
                                }
                                if (TextUtils.isEmpty(token)) {
                                    mView.onJoinRoomFailed("TOKEN异常");
                                    return;
                                }
                                loginRoom(zegoExpressEngine, studentUserId, roomNumber, token);
                                return;
                            }
                        }
                        mView.onJoinRoomFailed(body.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<JsonObject>> response) {
                        mView.onJoinRoomFailed("网络异常,请检查网络");
                    }
                });
    }

    /**
     * Logs into the Zego room with the user id turned into a string. The display name is the
     * user's true_name, or "student" when that is empty.
     */
    private void loginRoom(ZegoExpressEngine zegoExpressEngine, long studentUserId, String roomNumber, String token) {
        ZegoUser user = new ZegoUser(String.valueOf(studentUserId));
        user.userName = TextUtils.isEmpty(UserDaoHelper.queryLoginUser().true_name) ? "student" : UserDaoHelper.queryLoginUser().true_name;
        ZegoRoomConfig config = new ZegoRoomConfig();
        // With this setting, the room sends notifications when other users join or leave.
        config.isUserStatusNotify = true;
        config.token = token;
        zegoExpressEngine.loginRoom(roomNumber, user, config, (error, extendedData) -> {
            // Zego uses an error code of 0 for success. Any other code is appended to the failure
            // message, so an error of 1002 would show as "登录房间失败:1002".
            if (error == 0) {
                mView.onJoinRoomCompletion(roomNumber);
            } else {
                mView.onJoinRoomFailed("登录房间失败:" + error);
            }
        });
    }

    /**
     * Reads every stored log on a background thread and turns the list into JSON with Gson. The
     * upload then starts from the UI thread. An empty or null result gives a null string, and then
     * nothing is uploaded.
     */
    private void queryLogs() {
        // A one-element array lets the background lambda record the batch boundary for the
        // continuation, since captured locals must be effectively final. The continuation runs
        // only after the background work has finished, so it reads the value that was written.
        long[] lastId = {0};
        Task.callInBackground(() -> {
            String logsString = null;
            List<CourseLog> logs = CourseLogDaoHelper.queryAll();
            if (logs != null && logs.size() > 0) {
                logsString = new Gson().toJson(logs);
                // The id of the last row in the query result marks the end of this batch and is
                // what deleteLogs later receives.
                lastId[0] = logs.get(logs.size() - 1).id;
            }
            return logsString;
        }, cancellationToken).onSuccess(task -> {
            String logsString = task.getResult();
            LogUtil.w("--- EDR ---", "queryLogs logsString : " + logsString);
            if (!TextUtils.isEmpty(logsString)) {
                uploadLog(logsString, lastId[0]);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    /**
     * Uses createHttpParams rather than the login or signed parameter builders. The batch is sent
     * as a single "data" field.
     */
    private void uploadLog(String logsString, long lastId) {
        HttpParams httpParams = createHttpParams();
        httpParams.put("data", logsString);
        OkGo.<DataResponse>post("https://www.classroom.example/api/attend_class/operateLog")//
                .tag(this)//
                .params(httpParams)//
                .execute(new JsonCallback<DataResponse>() {
                    // Both outcomes delete the logs of this batch, so a batch is sent at most
                    // once whatever the server answers. Logs stored since then stay.
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        deleteLogs(lastId);
                    }

                    // This path also deletes the batch's logs, the same as success.
                    @Override
                    public void onError(Response<DataResponse> response) {
                        deleteLogs(lastId);
                    }
                });
    }

    /**
     * Deletes the stored logs up to the batch's last id through CourseLogDaoHelper.deleteUpTo, off
     * the UI thread. It is skipped once the token is cancelled, in which case the batch stays
     * stored.
     */
    private void deleteLogs(long lastId) {
        Task.callInBackground(() -> {
            LogUtil.w("--- EDR ---", "deleteLogs");
            CourseLogDaoHelper.deleteUpTo(lastId);
            return null;
        }, cancellationToken);
    }

    /**
     * Does nothing once a curriculum id is known, so repeated calls send at most one request per
     * unknown period. On code 1 it stores the id, replays the buffered logs and then uploads.
     */
    public void getTeacherCourseId(String start, String end, String tTimeIntervalId, String teacherStudentId, String curriculumId) {
        if (!TextUtils.isEmpty(teacherCurriculumId) && !"0".equals(teacherCurriculumId)) {
            return;
        }
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("start_time_interval_data", start);
        httpParams.put("end_time_interval_data", end);
        httpParams.put("t_time_interval_id", tTimeIntervalId);
        httpParams.put("teacher_user_id", teacherStudentId);
        httpParams.put("curriculum_id", curriculumId);
        HttpParams params = createSignHttpParams(httpParams);
        OkGo.<DataResponse<String>>post("https://www.classroom.example/api/attend_class/getTeacherCurriculumId")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        DataResponse<String> body = response.body();
                        if (1 == body.code) {
                            // The id is taken as the server gives it. If body.data is empty or
                            // "0", the id is still treated as unknown by the checks elsewhere.
                            teacherCurriculumId = body.data;
                            //拿到课程id后插入暂存的日志
                            if (tempLogs != null && tempLogs.size() > 0) {
                                for (CourseLog l : tempLogs) {
                                    insertLog(l.user_id, l.content, "0");
                                }
                                tempLogs.clear();
                                tempLogs = null;
                            }
                            //上传课程日志
                            queryLogs();
                        }
                    }

                    // A failure leaves the id unknown, so a later call to getTeacherCourseId tries
                    // again.
                    @Override
                    public void onError(Response<DataResponse<String>> response) {

                    }
                });
    }

    /**
     * Builds a CourseLog stamped with the current curriculum id. While that id is unknown the log
     * is held in tempLogs; once the id is known the log is inserted on a background thread. Insert
     * errors there are only printed, so a failed log is lost without any report.
     */
    public void insertLog(long stuId, String content, String rt_pr) {
        LogUtil.w("--- EDR ---","insertLog:" + content);
        CourseLog log = new CourseLog(stuId, teacherCurriculumId, content, rt_pr);
        if (TextUtils.isEmpty(teacherCurriculumId) || "0".equals(teacherCurriculumId)) {
            if (tempLogs == null) {
                tempLogs = new ArrayList<>();
            }
            tempLogs.add(log);
        } else {
            Task.callInBackground(() -> {
                try {
                    CourseLogDaoHelper.insert(log);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }, cancellationToken);
        }
    }
}
