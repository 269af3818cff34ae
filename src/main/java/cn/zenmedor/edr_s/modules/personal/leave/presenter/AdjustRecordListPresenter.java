/*
 * Serves the leave/adjustment history screen for an AdjustRecordListView. It loads the record
 * list, fetches leave confirmation text, submits a leave request and sends an SMS code. All four
 * requests are signed login-parameter requests tagged with this presenter. The list request
 * follows the success/errorData pattern, while the leave requests return a boolean plus the
 * server's message.
 */
package cn.zenmedor.edr_s.modules.personal.leave.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecordData;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustRecordListView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AdjustRecordListPresenter extends BasePresenter<AdjustRecordListView> {

    public AdjustRecordListPresenter(AdjustRecordListView view) {
        super(view);
    }

    /**
     * 获取记录列表
     */
    public void getAdjustRecordList(){
        HttpParams httpParams = createLoginHttpParams();
        // No fields beyond the login parameters are sent, so the server decides which records are
        // returned.
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<AdjustRecordData>>post("https://www.app.example/api/shift_andadjust/shiftAndadjustList")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<AdjustRecordData>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<AdjustRecordData>> response) {
                        DataResponse<AdjustRecordData> dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            // The whole AdjustRecordData object is handed over, so the view
                            // receives the two flags along with the list.
                            mView.showAdjustRecords(dataResponse.data);
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<AdjustRecordData>> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.errorData(false);
                    }
                });
    }

    /**
     * Sends a GET to the same student_leave path that confirmLeave sends a POST to. The HTTP
     * method alone separates the fetch from the submission.
     */
    public void getLeaveDate(){
        HttpParams httpParams = createLoginHttpParams();
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<String>>get("https://www.app.example/api/shift_Andadjust/student_leave")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        DataResponse<String> dataResponse = response.body();
                        mView.message(dataResponse.msg);
                        // The view gets true only for code 1, along with the data string; the
                        // message is shown either way.
                        mView.getLeaveDateResult(1 == dataResponse.code, dataResponse.data);
                    }

                    @Override
                    public void onError(Response<DataResponse<String>> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        // Errors deliver false and an empty string, so the view never receives
                        // null data from this path.
                        mView.getLeaveDateResult(false, "");
                    }
                });
    }

    /**
     * Submits leave with only student_user_id added; no dates or periods are included.
     */
    public void confirmLeave(){
        User user = UserDaoHelper.queryLoginUser();
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("student_user_id", user.user_id);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.app.example/api/shift_Andadjust/student_leave")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        mView.message(dataResponse.msg);
                        // Reports true only when the code equals 1.
                        mView.confirmLeaveResult(1 == dataResponse.code);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.confirmLeaveResult(false);
                    }
                });
    }

    /**
     * Sends the same signed request to the same sendSms path as AdjustCoursePresenter.sendCode.
     * Only a message reaches the view.
     */
    public void sendCode() {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("phone", UserDaoHelper.queryLoginUser().phone);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.app.example/api/shift_andadjust/sendSms")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        mView.message(dataResponse.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                    }
                });
    }
}
