/*
 * Loads the signed-in user's profile for the personal home screen. Both methods post the same
 * signed parameters to the same endpoint but parse the body differently. getPeronsonData reads it
 * as a User, shows it and saves it as the local login user. getNewVersionData reads it as UserInfo
 * and only shows it. Each reports failures through the view and tags its request with the
 * presenter.
 */
package cn.zenmedor.edr_s.modules.personal.home.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.personal.home.viewfeatures.PersonHomeView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.net.ResultCode;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class PersonHomePresenter extends BasePresenter<PersonHomeView> {
    public PersonHomePresenter(PersonHomeView createSuccessAccountHomePageView) {
        super(createSuccessAccountHomePageView);
    }

    public void getPeronsonData() {
        HttpParams loginHttpParams = createLoginHttpParams();
        // The signature is computed from the login parameters, so those are created first.
        HttpParams signHttpParams = createSignHttpParams(loginHttpParams);

        OkGo.<DataResponse<User>>post("https://www.app-host.example/api/user_info/index")
                .tag(this)
                .params(signHttpParams)
                .execute(new JsonCallback<DataResponse<User>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<User>> response) {
                        DataResponse<User> dataResponse = response.body();
                        // On code 1 the profile is shown and then stored through UserDaoHelper, so
                        // the local login user follows the server's copy after each successful
                        // load. loginUser is the same object that was passed to showPersonData.
                        if (1 == dataResponse.code) {
                            mView.showPersonData(dataResponse.data);
                            User loginUser = dataResponse.data;
                            loginUser.user_id = dataResponse.data.user_id;
                            loginUser.true_name = dataResponse.data.true_name;
                            loginUser.sex = dataResponse.data.sex;
                            loginUser.date_of_birth = dataResponse.data.date_of_birth;
                            loginUser.phone = dataResponse.data.phone;
                            UserDaoHelper.updateLoginUser(loginUser);
                        } else if (ResultCode.FAIL_NO_USER == dataResponse.code) {
                            mView.showEmpty();
                        } else {
                            // Any other code shows the server's msg and calls errorData(false).
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                        Log.d("aaa", "onSuccess: " + response.body());
                    }

                    @Override
                    public void onError(Response<DataResponse<User>> response) {
                        // Failures that yield no usable body go to the inherited expenseErrorData.
                        expenseErrorData();
                    }
                });
    }

    public void getNewVersionData() {
        HttpParams loginHttpParams = createLoginHttpParams();
        HttpParams signHttpParams = createSignHttpParams(loginHttpParams);

        // Same endpoint and parameters as getPeronsonData. Only the parsed type differs, and
        // nothing is saved locally.
        OkGo.<DataResponse<UserInfo>>post("https://www.app-host.example/api/user_info/index")
                .tag(this)
                .params(signHttpParams)
                .execute(new JsonCallback<DataResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<UserInfo>> response) {
                        DataResponse<UserInfo> dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            // Success only forwards the UserInfo to the view.
                            mView.showNewVersionPersonData(dataResponse.data);
                        } else {
                            mView.message(dataResponse.msg);
                            // Unlike getPeronsonData, FAIL_NO_USER has no special case here and
                            // goes down the error path.
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<UserInfo>> response) {
                        expenseErrorData();
                    }
                });
    }
}
