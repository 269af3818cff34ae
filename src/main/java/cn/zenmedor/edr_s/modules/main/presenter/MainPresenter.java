/*
 * Runs the main screen's server work: it uploads locally stored course logs, checks for a newer
 * app edition and for a class reminder, records whether the user has set up profile info, and
 * fetches the privacy agreement version. Requests go out through OkGo, and results reach the
 * screen through MainView. The log upload queries the database off the UI thread, hands the JSON
 * to uploadLog on the UI thread, and later deletes the sent rows in the background. These Bolts
 * steps share one cancellation token, which detach cancels before the base detach.
 */
package cn.zenmedor.edr_s.modules.main.presenter;

import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.CourseLogDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;
import cn.zenmedor.edr_s.modules.main.entity.ClassNotice;
import cn.zenmedor.edr_s.modules.main.viewfeatures.MainView;
import cn.zenmedor.edr_s.modules.personal.privacy.model.VersionModel;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;
import cn.zenmedor.edr_s.modules.start.entity.IsSetInfo;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * One source for the whole presenter, never replaced. After detach cancels it, any Bolts step
     * not yet started is skipped, including later queryLogs calls.
     */
    private CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    private CancellationToken cancellationToken = cancellationTokenSource.getToken();

    public MainPresenter(MainView mView) {
        super(mView);
    }

    public void queryLogs() {
        // A one-element array lets the background lambda record the last row's id, which the UI
        // continuation passes to uploadLog; a lambda cannot assign a plain local.
        long[] lastId = {0};
        Task.callInBackground(() -> {
            List<CourseLog> courseLogs = CourseLogDaoHelper.queryAll();
            // The id of the last row returned becomes the upper bound for deletion. For example,
            // if rows with ids 4 to 9 are read, lastId is 9.
            if (courseLogs != null && courseLogs.size() > 0) lastId[0] = courseLogs.get(courseLogs.size() - 1).id;
            // Null for an empty or null result, so the continuation sees an empty string and
            // starts no upload.
            return courseLogs != null && courseLogs.size() > 0 ?
                    new Gson().toJson(courseLogs) : null;
        }, cancellationToken)
                .onSuccess(task -> {
                    // Runs on the UI thread only if the query finished without error or
                    // cancellation; a failed query ends the chain here.
                    String logsString = task.getResult();
                    LogUtil.w("--- EDR ---", "queryLogs logsString : " + logsString);
                    if (!TextUtils.isEmpty(logsString))
                        uploadLog(logsString, lastId[0]);
                    return null;
                }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    /**
     * Sends the serialized batch as the data field. lastId decides how far the local table is
     * cleared once any reply arrives.
     */
    private void uploadLog(String logs, long lastId) {
        HttpParams params = createHttpParams();
        params.put("data", logs);
        OkGo.<DataResponse>post("https://www.app.example/api/attend_class/operateLog")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        // The batch's logs are cleared after any reply, so a failed upload is not
                        // sent again later.
                        deleteLogs(lastId);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        LogUtil.w("--- EDR ---", "uploadLog error");
                        deleteLogs(lastId);
                    }
                });
    }

    /**
     * 判断用户是否设置个人资料
     */
    public void issetinfo(String user_id){
        // user_id is added before createSignHttpParams runs, so signing receives the full
        // parameter set.
        HttpParams params = createLoginHttpParams();
        params.put("user_id", user_id);
        params = createSignHttpParams(params);
        OkGo.<IsSetInfo>post("https://www.app.example/api/user_info/isSetInfo")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<IsSetInfo>() {
                    @Override
                    public void onSuccess(Response<IsSetInfo> response) {
                        IsSetInfo isSetInfo = response.body();
                        // The flag is stored under is_set_info only for code 1 with data. Other
                        // replies and network errors leave the saved value as it was.
                        if (1 == isSetInfo.getCode() && isSetInfo.getData() != null) {
                            PreUtils.putInt(App.getInstance(), "is_set_info", isSetInfo.getData().getIsSetInfo());
                        }
                    }

                    @Override
                    public void onError(Response<IsSetInfo> response) {

                    }
                });
    }

    /**
     * Deletes the uploaded logs (ids up to lastId) in the background under the shared token; logs
     * stored since the query stay.
     */
    private void deleteLogs(long lastId) {
        Task.callInBackground(() -> {
            LogUtil.w("--- EDR ---", "deleteLogs");
            CourseLogDaoHelper.deleteUpTo(lastId);
            return null;
        },cancellationToken);
    }

    /**
     * Asks for the newest Android edition with type 1 and prompts the view only when that edition
     * is higher than this build's.
     */
    public void checkUpdate() {
        HttpParams params = createHttpParams();
        params.put("type", 1);
        params = createSignHttpParams(params);
        OkGo.<DataResponse<VersionEntity>>post("https://www.app.example/api/android_edition_config/get")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<VersionEntity>>() {

                    @Override
                    public void onSuccess(Response<DataResponse<VersionEntity>> response) {
                        DataResponse<VersionEntity> dataResponse = response.body();
                        if (1 == dataResponse.code && dataResponse.data != null) {
                            VersionEntity versionEntity = dataResponse.data;
                            // Stays 0 when edition is not a number, so a bad value never passes
                            // the check. "58" gives 58 and a prompt, "57" gives none, "abc" gives
                            // 0 and none.
                            int edition = 0;
                            try {
                                edition = Integer.parseInt(versionEntity.edition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 57 is the version code of this build
                            if (edition > 57) {
                                mView.showUpdate(versionEntity);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<VersionEntity>> response) {

                    }
                });
    }

    @Override
    public void detach() {
        // Cancelling before the base detach stops pending log steps from touching the database or
        // the view afterward. A step that is already running is not interrupted.
        if (cancellationTokenSource != null)
            cancellationTokenSource.cancel();
        super.detach();
    }

    /**
     * 检查是否有班级提醒
     */
    public void getClassNotice() {
        // The login parameters are signed as they are, with no extra fields.
        HttpParams params = createSignHttpParams(createLoginHttpParams());
        OkGo.<DataResponse<ClassNotice>>post("https://www.app.example/api/attend_class/isCurriculumTime")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<ClassNotice>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<ClassNotice>> response) {
                        DataResponse<ClassNotice> dataResponse = response.body();
                        if (1 == dataResponse.code && dataResponse.data != null) {
                            ClassNotice classNotice = dataResponse.data;
                            try {
                                // A reminder is shown only when is_sure is 1 and a course is
                                // attached. An exception thrown by the view is caught and printed
                                // instead of escaping the callback.
                                if (classNotice.is_sure == 1 && classNotice.list != null) {
                                    mView.showClassNotice(classNotice.list);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<ClassNotice>> response) {

                    }
                });
    }

    /**
     * 个人资料版本
     * */
    public void getPrivacyCenterVersionData(String type) {
        // type is added before signing. Unlike the other requests here, this one carries no tag.
        HttpParams params = createLoginHttpParams();
        params.put("type", type);
        params = createSignHttpParams(params);
        OkGo.<VersionModel>post("https://www.app.example/api/agreement_set/index")
                .params(params)
                .execute(new JsonCallback<VersionModel>() {
                    @Override
                    public void onSuccess(Response<VersionModel> response) {
                        VersionModel versionModel = response.body();
                        if (1 == versionModel.getCode()) {
                            mView.showPersonDataVersion(versionModel.getData().getVersionNum());
                        } else {
                            // A code other than 1 shows the server's message instead of a version.
                            mView.message(versionModel.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<VersionModel> response) {
                        // Network and parse failures are mapped by ExceptionHandle to a readable
                        // message for the view.
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                    }
                });
    }
}
