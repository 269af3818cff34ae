/*
 * Runs the course-adjustment flow for an AdjustCourseView. It fetches adjustable dates, sends an
 * SMS code to the logged-in user's phone, fetches confirmation text for a chosen week and period,
 * and submits the change. Every request starts from login parameters, adds its fields, is signed
 * by createSignHttpParams and is tagged with this presenter. Each method is an independent
 * request: the code enforces no order, so the view decides the sequence. Results come back as a
 * displayed message plus either a success-method call, errorData(false), or a boolean result
 * callback.
 */
package cn.zenmedor.edr_s.modules.personal.leave.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustCourseView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 调课
 */
public class AdjustCoursePresenter extends BasePresenter<AdjustCourseView> {
    public AdjustCoursePresenter(AdjustCourseView view) {
        super(view);
    }

    /**
     * 获取调课日期
     * @param classType 是否是老师班级
     */
    public void getAdjustDate(String classType){
        HttpParams httpParams = createLoginHttpParams();
        // Passed through as the caller's string, unlike the fixed 1 used in
        // AdjustCourseOrLeavePresenter.
        httpParams.put("is_teacher_class",classType);
        httpParams = createSignHttpParams(httpParams);
        // Uses get_adjust_data_new, a different path from the base-data request in
        // AdjustCourseOrLeavePresenter.
        OkGo.<DataResponse<List<AdjustDate>>>post("https://www.app.example/api/shift_andadjust/get_adjust_data_new")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<AdjustDate>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<AdjustDate>>> response) {
                        DataResponse<List<AdjustDate>> dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            mView.showAdjustDate(dataResponse.data);
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<AdjustDate>>> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.errorData(false);
                    }
                });
    }

    /**
     * 发送短信确认码
     */
    public void sendCode() {
        HttpParams httpParams = createLoginHttpParams();
        // The phone number is read from the stored login user at call time.
        httpParams.put("phone", UserDaoHelper.queryLoginUser().phone);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.app.example/api/shift_andadjust/sendSms")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        // The server msg is shown whatever the code. The view gets no success or
                        // failure callback from this request.
                        mView.message(dataResponse.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                    }
                });
    }

    /**
     * 获取调课确认信息
     * @param week_id
     * @param timeInterId
     */
    public void getConfirmAdjustDate(int week_id,String timeInterId){
        HttpParams httpParams = createLoginHttpParams();
        // The parameter is named week but carries the week_id integer.
        httpParams.put("week", week_id);
        httpParams.put("time_inter_id", timeInterId);
        httpParams = createSignHttpParams(httpParams);
        // This request is sent with GET, unlike the other requests in this presenter.
        OkGo.<DataResponse<String>>get("https://www.app.example/api/shift_Andadjust/adjust_curriclum")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        DataResponse<String> dataResponse = response.body();
                        mView.message(dataResponse.msg);
                        // The message is always shown first. The view then gets true only for code
                        // 1, along with the server's data string.
                        mView.getConfirmAdjustDateResult(1 == dataResponse.code, dataResponse.data);
                    }

                    @Override
                    public void onError(Response<DataResponse<String>> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        // On error the view receives an empty string, not null, as the data.
                        mView.getConfirmAdjustDateResult(false, "");
                    }
                });
    }

    /**
     * 调课确认
     */
    public void confirmAdjust(String timeInterId,String week,String classTimeIntervalId,String teacherId){
        // The login user is read once and supplies student_user_id.
        User user = UserDaoHelper.queryLoginUser();
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("student_user_id", user.user_id);
        httpParams.put("time_inter_id", timeInterId);
        httpParams.put("week", week);
        // The argument named classTimeIntervalId is sent as student_teacher_id, and teacherId as
        // teacher_time_interval_id. Callers must pass values in that mapping.
        httpParams.put("student_teacher_id", classTimeIntervalId);
        httpParams.put("teacher_time_interval_id", teacherId);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<String>>post("https://www.app.example/api/shift_andadjust/student_shift_v1")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        DataResponse<String> dataResponse = response.body();
                        mView.message(dataResponse.msg);
                        // The result is true only when the code is exactly 1. The message is shown
                        // in both cases.
                        mView.confirmAdjustResult(1 == dataResponse.code);
                    }

                    @Override
                    public void onError(Response<DataResponse<String>> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.confirmAdjustResult(false);
                    }
                });
    }
}
