/*
 * Handles phone login with either a password or an SMS code. On code 1 it stores the returned user
 * with the entered password, remembers the phone in preferences, broadcasts a UserEvent on
 * EventBus, and registers the saved device token before reporting success to the view. A transport
 * error sends the same ExceptionHandle message to both the view and the base presenter's
 * expenseErrorData.
 */
package cn.zenmedor.edr_s.modules.start.presenter;

import android.text.TextUtils;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView mView) {
        super(mView);
    }

    /**
     * A non-empty code selects type 2 and sends only the code. Otherwise type 1 sends the
     * password. For example, a code of "" with password "pw" logs in by password.
     */
    public void login(String phone, String password, String code) {
        int loginType = 1;
        if (!TextUtils.isEmpty(code)) {
            loginType = 2;
        }
        HttpParams httpParams = createHttpParams();
        httpParams.put("phone", phone);
        if (loginType == 1) {
            httpParams.put("password", password);
        }
        if (loginType == 2) {
            httpParams.put("code", code);
        }
        httpParams.put("type", loginType);
        OkGo.<DataResponse<User>>post("https://www.app.example/api/login/doLogin").tag(this).params(httpParams).execute(new JsonCallback<DataResponse<User>>() {
            @Override
            public void onSuccess(Response<DataResponse<User>> response) {
                DataResponse<User> signUser = response.body();
                if (1 == signUser.code) {
                    // A code-1 reply with null data still reports success but skips storage, the
                    // event and the token registration.
                    if (signUser.data != null) {
                        User user = signUser.data;
                        user.password = password;
                        user.user_id=signUser.data.user_id;
                        UserDaoHelper.updateLoginUser(user);
                        PreUtils.putString(App.getInstance(), "user_phone", phone);
                        EventBus.getDefault().post(new UserEvent());
                        // Called after the user is stored. It returns early when no device token
                        // is saved.
                        updateToken();
                    }
                    mView.showLoginResult(true, signUser.msg);
                } else {
                    mView.showLoginResult(false, signUser.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse<User>> response) {
                // The failure is reported twice: once as a failed login result and once through
                // expenseErrorData with the same message.
                mView.showLoginResult(false, ExceptionHandle.handleException(response.getException()).message);
                expenseErrorData(ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

    /**
     * Registers the saved device token with type 2 and login_type 3. An empty token skips the
     * request, and any reply is ignored.
     */
    private void updateToken() {
        final String token = PreUtils.getString(App.getInstance(), PreUtils.KEY_UMENG_TOKEN, "");
        if (TextUtils.isEmpty(token)) return;
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("type", 2);
        httpParams.put("login_type",3);
        httpParams.put("device_token", token);
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse>post("https://www.app.example/api/login/getDeviceToken").tag(this).params(httpParams).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {
            }

            @Override
            public void onError(Response<DataResponse> response) {
            }
        });
    }

}
