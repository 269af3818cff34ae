/*
 * Loads the base leave/adjustment data and submits leave requests, reporting results to an
 * AdjustCourseOrLeaveView. Each call builds login parameters, adds its own fields, passes the full
 * set to createSignHttpParams, and then sends an OkGo POST tagged with this presenter. A response
 * code of exactly 1 goes to the view's success method. Any other code, and any network or parse
 * error, shows a message and calls errorData(false).
 */
package cn.zenmedor.edr_s.modules.personal.leave.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustCourseOrLeaveView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 请假调课 首页 获取基础数据
 */
public class AdjustCourseOrLeavePresenter extends BasePresenter<AdjustCourseOrLeaveView> {
    public AdjustCourseOrLeavePresenter(AdjustCourseOrLeaveView view) {
        super(view);
    }

    /**
     * 请假调课 获取基础数据
     */
    public void getAdjustDate(){
        HttpParams httpParams = createLoginHttpParams();
        // Fixed at 1 here, whereas AdjustCoursePresenter passes this field in from its caller.
        httpParams.put("is_teacher_class", 1);
        // The returned object is used from here on, so all fields must be put before this call for
        // the signing step to see them.
        httpParams = createSignHttpParams(httpParams);
        // Tagging with this presenter lets OkGo requests be cancelled by that tag.
        OkGo.<DataResponse<List<AdjustDate>>>post("https://www.app.example/api/shift_andadjust/get_adjust_data")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<AdjustDate>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<AdjustDate>>> response) {
                        DataResponse<List<AdjustDate>> dataResponse = response.body();
                        // Only code 1 counts as success. Every other value shows the server's msg
                        // instead of the data.
                        if (1 == dataResponse.code) {
                            mView.showAdjustDate(dataResponse.data);
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<AdjustDate>>> response) {
                        // Network and parse failures end here. ExceptionHandle turns the exception
                        // into a displayable message.
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.errorData(false);
                    }
                });
    }

    /**
     * 发送 请假 申请
     * @param studentTeacherIdStr
     */
    public void askForLeave(String studentTeacherIdStr) {
        HttpParams httpParams = createLoginHttpParams();
        // Sent unchanged as one string; the caller builds its format.
        httpParams.put("student_teacher_id_str", studentTeacherIdStr);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<List<JsonObject>>>post("https://www.app.example/api/shift_andadjust/student_leave_v1")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<JsonObject>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<JsonObject>>> response) {
                        DataResponse<List<JsonObject>> dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            // Success forwards only the server's msg. The List<JsonObject> data in
                            // the response is not used.
                            mView.askForLeaveSuccess(dataResponse.msg);
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<JsonObject>>> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.errorData(false);
                    }
                });
    }
}
