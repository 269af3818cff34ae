/*
 * Two independent requests, both tagged with this presenter. getIndexHowToClass fetches a
 * HowToAttendClassModel with empty parameters. getClaimExperienceClass submits a trial-class claim
 * with signed parameters. Both report to the view, treating a response code of 1 as success and
 * any other code as failure.
 */
package cn.zenmedor.edr_s.modules.home.main.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.ClaimExperienceClassModel;
import cn.zenmedor.edr_s.modules.home.growthchange.model.HowToAttendClassModel;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.HowToAttendClassesView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * HowToAttendClasses-Presenter
 **/

public class HowToAttendClassesPresenter extends BasePresenter<HowToAttendClassesView> {

    public HowToAttendClassesPresenter(HowToAttendClassesView view) {
        super(view);
    }

    public void getIndexHowToClass() {
        // A fresh HttpParams rather than createHttpParams, so none of the parameters that helper
        // would add are sent with this request.
        HttpParams httpParams = new HttpParams();

        PostRequest<DataResponse<HowToAttendClassModel>> postRequest = OkGo.<DataResponse<HowToAttendClassModel>>post("https://www.kidsart.example/api/index/how_to_class").tag(this).params(httpParams);
        postRequest.execute(new JsonCallback<DataResponse<HowToAttendClassModel>>() {
            @Override
            public void onSuccess(Response<DataResponse<HowToAttendClassModel>> response) {
                DataResponse<HowToAttendClassModel> result = response.body();
                if (1 == result.code) {
                    mView.showList(result.data);
                } else {
                    // A rejected response only switches the view into its error state; unlike the
                    // claim path, result.msg is not shown.
                    mView.errorData(false);
                }
            }

            @Override
            public void onError(Response<DataResponse<HowToAttendClassModel>> response) {
                mView.errorData(false);
            }
        });
    }

    /**
     * 领取体验课
     *
     * @param order 订单
     * @param phone 电话
     * @param name  姓名
     */
    public void getClaimExperienceClass(String order, String phone, String name, int age) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("order", order);
        httpParams.put("phone", phone);
        httpParams.put("name", name);
        httpParams.put("age", age);

        // The four fields must be put before this call because it receives httpParams; signParams,
        // not httpParams, is what the request sends.
        HttpParams signParams = createSignHttpParams(httpParams);

        PostRequest<DataResponse<ClaimExperienceClassModel>> postRequest = OkGo.<DataResponse<ClaimExperienceClassModel>>post("https://www.kidsart.example/works/index/live_order_user").tag(this).params(signParams);
        postRequest.execute(new JsonCallback<DataResponse<ClaimExperienceClassModel>>() {
            @Override
            public void onSuccess(Response<DataResponse<ClaimExperienceClassModel>> response) {
                DataResponse<ClaimExperienceClassModel> result = response.body();

                if (1 == result.code) {
                    mView.getClaimExperienceClassModelSuccess(result.data);
                } else {
                    mView.errorData(false);
                    mView.message(result.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse<ClaimExperienceClassModel>> response) {
                mView.errorData(false);
                // A network failure may leave no parsed body, so the server message is shown only
                // when response, body and msg all exist; errorData runs in every case.
                if (response != null && response.body() != null && response.body().msg != null) {
                    mView.message(response.body().msg);
                }
            }
        });
    }

}
