/*
 * Reuses LoginByCodePresenter so the same LoginByCodeView receives both SMS and login results.
 * getSmsCode is overridden to send type 1, and register goes on to the inherited login only when
 * the server returns code 1. Any other code, or a network failure, goes straight to
 * showLoginResult(false, ...).
 */
package cn.zenmedor.edr_s.modules.start.presenter;

import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginByCodeView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Registration: the SMS code as for code login, then login/register, then a password login with
 * the new account.
 */
public class RegisterPresenter extends LoginByCodePresenter {

    public RegisterPresenter(LoginByCodeView mView) {
        super(mView);
    }

    /**
     * As for code login, but with type 1 (register), so the phone need not have an account yet.
     */
    @Override
    public void getSmsCode(String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("type", 1);
        OkGo.<DataResponse>post("https://www.app.example/api/login/sendSms").tag(this).params(httpParams).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {
                // Code 1 means success; the server's msg is passed either way, and
                // RegisterActivity shows it only on failure.
                mView.showSmsCodeSuccess(1 == response.body().code, response.body().msg);
            }

            @Override
            public void onError(Response<DataResponse> response) {
                mView.showSmsCodeSuccess(false, ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

    public void register(String phone, String code, String password) {
        // Unlike getSmsCode, which starts from an empty HttpParams, this call starts from
        // createHttpParams.
        HttpParams httpParams = createHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        httpParams.put("password", password);
        OkGo.<DataResponse>post("https://www.app.example/api/login/register").tag(this).params(httpParams).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                if (1 == dataResponse.code) {
                    // The view is not told about the registration yet; the password just sent is
                    // reused for the login that follows, with an empty third argument, and the
                    // loading dialog stays up meanwhile.
                    login(phone, password, "");
                } else {
                    mView.showLoginResult(false, dataResponse.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse> response) {
                // Network and parse failures arrive as ExceptionHandle's readable message.
                mView.showLoginResult(false, ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }
}
