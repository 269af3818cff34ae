/*
 * Fetches the invite log and delivers it to InviteRecordView. Request parameters come from
 * createLoginHttpParams, and that result is passed into createSignHttpParams; both helpers belong
 * to BasePresenter. When the reply's code is not 1, the server's message is shown first.
 * showRecords is called in both cases, while transport errors go to expenseErrorData instead.
 */
package cn.zenmedor.edr_s.modules.home.main.share.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteRecordRoot;
import cn.zenmedor.edr_s.modules.home.main.share.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class InviteRecordPresenter extends BasePresenter<InviteRecordView> {

    public InviteRecordPresenter(InviteRecordView view) {
        super(view);
    }

    public void getRecords() {
        // The login parameters are built first and passed into the signing helper, so the request
        // carries both.
        HttpParams httpParams = createSignHttpParams(createLoginHttpParams());
        OkGo.<DataResponse<InviteRecordRoot>>post("https://www.kids-app.example/api/invitation/inviteLog")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<InviteRecordRoot>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<InviteRecordRoot>> response) {
                        DataResponse<InviteRecordRoot> dataResponse = response.body();
                        // Unlike InviteCourtesyPresenter, a code other than 1 does not stop the
                        // flow. The view receives the data of a failed reply too.
                        if (1 != dataResponse.code) {
                            mView.message(dataResponse.msg);
                        }
                        mView.showRecords(dataResponse.data);
                    }

                    @Override
                    public void onError(Response<DataResponse<InviteRecordRoot>> response) {
                        // Errors go through the BasePresenter helper expenseErrorData rather than
                        // to the view directly.
                        expenseErrorData(ExceptionHandle.handleException(response.getException()).message);
                    }
                });
    }
}
