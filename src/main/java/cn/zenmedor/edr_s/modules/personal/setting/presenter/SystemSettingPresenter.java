/*
 * Sends the two settings requests and reports the results to SystemSettingView. The version
 * request goes without login or signing parameters, and every successful reply ends in
 * showVersion. The removal request carries login and signature parameters and reaches the view
 * only on code 1; any other code, or a failed request, goes to the base presenter's error methods.
 */
package cn.zenmedor.edr_s.modules.personal.setting.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;
import cn.zenmedor.edr_s.modules.personal.setting.viewfeatures.SystemSettingView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Settings: the version check and the account removal.
 */
public class SystemSettingPresenter extends BasePresenter<SystemSettingView> {

    public SystemSettingPresenter(SystemSettingView view) {
        super(view);
    }

    public void getVersion() {
        // Built with createHttpParams, without the login and signing steps that removeAccount
        // uses.
        HttpParams params = createHttpParams();
        params.put("type", 1);
        OkGo.<DataResponse<VersionEntity>>post("https://www.app.example/api/android_edition_config/get")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<VersionEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<VersionEntity>> response) {
                        DataResponse<VersionEntity> data = response.body();
                        // Any code other than 1 is passed on as null, which the view turns into
                        // its failure toast.
                        mView.showVersion(1 == data.code ? data.data : null);
                    }

                    @Override
                    public void onError(Response<DataResponse<VersionEntity>> response) {
                        expenseErrorData();
                    }
                });
    }

    public void removeAccount() {
        // The signing step wraps the login parameters directly, and no other field is added.
        HttpParams params = createSignHttpParams(createLoginHttpParams());
        OkGo.<DataResponse>post("https://www.app.example/api/user_info/eliminateUserInfo")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse data = response.body();
                        if (1 == data.code) {
                            mView.showAccountRemoved(data.msg);
                        } else {
                            // A non-1 reply passes the server's msg to the error handler, and the
                            // view is not told.
                            expenseErrorData(data.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        expenseErrorData();
                    }
                });
    }
}
