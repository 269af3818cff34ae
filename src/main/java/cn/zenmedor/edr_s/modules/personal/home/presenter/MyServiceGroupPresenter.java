/*
 * Requests the user's service team from the server and hands the result to MyServiceGroupView. The
 * request is signed from the login parameters and sent asynchronously, and each outcome ends in a
 * view callback or in expenseErrorData.
 */
package cn.zenmedor.edr_s.modules.personal.home.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.home.entity.ServiceGroup;
import cn.zenmedor.edr_s.modules.personal.home.viewfeatures.MyServiceGroupView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyServiceGroupPresenter extends BasePresenter<MyServiceGroupView> {
    public MyServiceGroupPresenter(MyServiceGroupView myServiceGroupView) {
        super(myServiceGroupView);
    }

    public void getServiceGroupInfo() {
        HttpParams loginHttpParams = createLoginHttpParams();
        // Signing takes the login parameters as input, so they are built first.
        HttpParams signHttpParams = createSignHttpParams(loginHttpParams);

        // Tagging the request with the presenter lets OkGo cancel it by that tag; the body is
        // parsed into a DataResponse that holds a list of ServiceGroup.
        OkGo.<DataResponse<List<ServiceGroup>>>post("https://www.app-host.example/api/user_info/service_team")
                .tag(this)
                .params(signHttpParams)
                .execute(new JsonCallback<DataResponse<List<ServiceGroup>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<ServiceGroup>>> response) {
                        DataResponse<List<ServiceGroup>> dataResponse = response.body();
                        // Code 1 means success and passes the list on as received. Any other code
                        // shows the server's msg and calls errorData(false). Transport failures go
                        // to onError instead.
                        if (1 == dataResponse.code) {
                            mView.showServiceTeamData(dataResponse.data);
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                        Log.d("aaa", "onSuccess: " + response.body());
                    }

                    @Override
                    public void onError(Response<DataResponse<List<ServiceGroup>>> response) {
                        expenseErrorData();
                    }
                });
    }
}
