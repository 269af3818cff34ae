/*
 * Sends two requests for the invitation screen through OkGo. Each request is tagged with the
 * presenter, the key OkGo uses to cancel requests in bulk. getInviteInfo posts with no parameters
 * and hands the InviteEntity to the view when code is 1. Any other code, or a transport error,
 * calls errorData(false) and then message with a text. addShareRecord posts a share event and
 * ignores the reply in both callbacks.
 */
package cn.zenmedor.edr_s.modules.home.main.share.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.modules.home.main.share.viewfeatures.InviteCourtesyView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class InviteCourtesyPresenter extends BasePresenter<InviteCourtesyView> {

    public InviteCourtesyPresenter(InviteCourtesyView view) {
        super(view);
    }

    public void getInviteInfo() {
        OkGo.<DataResponse<InviteEntity>>post("https://www.kids-app.example/api/invite_statistics/inviteCourtesySet").tag(this)
                .execute(new JsonCallback<DataResponse<InviteEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<InviteEntity>> response) {
                        DataResponse<InviteEntity> dataResponse = response.body();
                        // Only code 1 counts as success; the server's msg is shown otherwise.
                        if (1 == dataResponse.code) {
                            mView.showInvite(dataResponse.data);
                        } else {
                            mView.errorData(false);
                            mView.message(dataResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<InviteEntity>> response) {
                        mView.errorData(false);
                        // ExceptionHandle turns the request's exception into a message for
                        // display.
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                    }
                });
    }

    public void addShareRecord(int shareType, String title) {
        HttpParams params = new HttpParams();
        // type is fixed at 1 for every call, while share_type and title come from the caller.
        params.put("type", 1);
        params.put("share_type", shareType);
        params.put("title", title);
        User user = UserDaoHelper.queryLoginUser();
        // With no logged-in user the request is still sent, only without user_id.
        if (user != null) {
            params.put("user_id", user.user_id);
        }
        OkGo.<DataResponse>post("https://www.kids-app.example/api/index/newShare")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    // Neither callback changes any state, so the outcome of the share record is
                    // not reported.
                    @Override
                    public void onSuccess(Response<DataResponse> response) {

                    }

                    @Override
                    public void onError(Response<DataResponse> response) {

                    }
                });
    }
}
