/*
 * Sends this screen's invite, share and audition requests through OkGo and reports each result to
 * an InviteRecordView. Every request is tagged with the presenter object. Most requests start from
 * login parameters passed through createSignHttpParams, while getInviteInfo sends none and
 * addShareRecord builds its own. Most success handlers branch on a response code of 1 and forward
 * data or messages to the view. Depending on the call, a failure notifies the view, is only
 * logged, or is ignored.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class InviteRecordPresenter extends BasePresenter<InviteRecordView> {

    public InviteRecordPresenter(InviteRecordView view) {
        super(view);
    }

    /**
     * isLoadMore is never sent to the server; it is only carried back to whichever view callback
     * ends the request.
     */
    public void getInviteRecordDataListData(final boolean isLoadMore) {

        HttpParams params = createLoginHttpParams();
        // createSignHttpParams receives the finished login params, and its return value replaces
        // them.
        params = createSignHttpParams(params);
        // 请求网络
        OkGo.<DataResponse<List<InviteRecordDataModel>>>post("https://www.edu-app.example/api/student_invite_set/record").tag(this).params(params)
                .execute(new JsonCallback<DataResponse<List<InviteRecordDataModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<InviteRecordDataModel>>> response) {
                        DataResponse<List<InviteRecordDataModel>> dataResponse = response.body();
                        // The body's data goes to the view without checking the response code.
                        mView.showInviteRecordListData(dataResponse.data, isLoadMore);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<InviteRecordDataModel>>> response) {
                        mView.errorData(isLoadMore);
                    }
                });
    }

    public void getHomeInviteRecordDataListData() {

        HttpParams params = createLoginHttpParams();
        params = createSignHttpParams(params);
        // 请求网络
        OkGo.<HomeInviteRecordDataModel>post("https://www.edu-app.example/api/student_invite_set/index").tag(this).params(params)
                .execute(new JsonCallback<HomeInviteRecordDataModel>() {
                    @Override
                    public void onSuccess(Response<HomeInviteRecordDataModel> response) {
                        HomeInviteRecordDataModel dataResponse = response.body();
                        // Both view calls happen only for code 1 with non-null data, the activity
                        // image first and then the whole model; any other outcome leaves the view
                        // unchanged.
                        if (1 == dataResponse.getCode()) {
                            if (dataResponse.getData() != null) {
                                Log.d("aaa", "onSuccess: " + response.body());
                                mView.showHomeInviteRecordData(dataResponse.getData().getActivityImg());
                                mView.showHomeInviteRecordDetailData(dataResponse);
                            }

                        }

                    }

                    @Override
                    public void onError(Response<HomeInviteRecordDataModel> response) {
                        // Failures are only logged, so the view is not told and keeps whatever it
                        // showed.
                        Log.d("aaa", "onSuccess: " + response.body());
                    }
                });
    }

    /**
     * 获取邀请信息
     */
    public void getInviteInfo() {

        // Posted with no parameters, so neither login nor signing data is attached.
        OkGo.<DataResponse<InviteEntity>>post("https://www.edu-app.example/api/invite_statistics/inviteCourtesySet").tag(this)
                .execute(new JsonCallback<DataResponse<InviteEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<InviteEntity>> response) {
                        DataResponse<InviteEntity> dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            mView.showInvite(dataResponse.data);
                            return;
                        }
                        // On any code other than 1, the view first gets errorData(false) and then
                        // the server's message.
                        mView.errorData(false);
                        mView.message(dataResponse.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<InviteEntity>> response) {
                        mView.errorData(false);
                        // ExceptionHandle turns the failure's exception into an object whose
                        // message is passed to the view.
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                    }
                });
    }


    /**
     * 邀请有礼：记录分享数据
     **/
    public void addShareRecord(int shareType, String title) {
        // Built from a fresh HttpParams, so no login or signing parameters are added; type is
        // fixed at 1.
        HttpParams params = new HttpParams();
        params.put("type", 1);
        params.put("share_type", shareType);
        params.put("title", title);
        User user = UserDaoHelper.queryLoginUser();
        // user_id is added only when a logged-in user is stored; otherwise the share is recorded
        // without it.
        if (user != null) {
            params.put("user_id", user.user_id);
        }
        // Both callbacks are empty, so the outcome of recording a share never reaches the view.
        OkGo.<DataResponse>post("https://www.edu-app.example/api/index/newShare").tag(this).params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {

                    }

                    @Override
                    public void onError(Response<DataResponse> response) {

                    }
                });
    }

    /**
     * 领取试听课
     */
    public void getAuditionTicket() {

        // A logged-in user is required: with none stored, user.phone throws NullPointerException
        // before any request is sent.
        User user = UserDaoHelper.queryLoginUser();
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("phone", user.phone);
        httpParams.put("type", 2);
        // phone and type 2 are added before createSignHttpParams is called, so they are among the
        // params it receives.
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.edu-app.example/api/audition_ticket/draw").tag(this).params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        // Code 1 reports success with the server message, and any other code
                        // reports failure with that same message.
                        if (1 == dataResponse.code) {
                            mView.showTicket(true, dataResponse.msg);
                            return;
                        }
                        mView.showTicket(false, dataResponse.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        // expenseErrorData runs first, then the view gets a failure with fixed
                        // local text instead of a server message.
                        expenseErrorData();
                        mView.showTicket(false, "领取失败");
                    }
                });
    }

}
