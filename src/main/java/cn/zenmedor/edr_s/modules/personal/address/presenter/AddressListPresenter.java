/*
 * Loads a user's address list and sends delete and set-default requests, reporting to an
 * AddressListView. Each request is built from the base login parameters plus its own fields,
 * signed with createSignHttpParams and posted tagged with the presenter. The list call hands
 * isLoadMore back to showAddressListData or errorData so the view can tell a load-more result from
 * a refresh. Delete and set-default pass only the server's msg to message(), whatever the reply
 * code.
 */
package cn.zenmedor.edr_s.modules.personal.address.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.modules.personal.address.viewfeatures.AddressListView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListView> {
    public AddressListPresenter(AddressListView mView) {
        super(mView);
    }
    /**
     * isLoadMore is final so the callback can read it. It is not sent: the request carries only
     * user_id and the base parameters, with no paging field.
     */
    public void getAddressListData(String user_id , final boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", user_id);

        HttpParams signParams = createSignHttpParams(params);

        PostRequest<DataResponse<List<AddressEditDataModel>>> postRequest = OkGo.<DataResponse<List<AddressEditDataModel>>>post("https://www.shop-host.example/api/shipping_address/index")
                .tag(this)
                .params(signParams);

        postRequest.execute(new JsonCallback<DataResponse<List<AddressEditDataModel>>>() {


            @Override
            public void onSuccess(Response<DataResponse<List<AddressEditDataModel>>> response) {

                DataResponse<List<AddressEditDataModel>> data = response.body();
                // The parsed list is passed on unchecked, so the view gets null when the reply has
                // no data key.
                mView.showAddressListData(data.data, isLoadMore);
            }

            @Override
            public void onError(Response<DataResponse<List<AddressEditDataModel>>> response) {
                mView.errorData(isLoadMore);
            }
        });

    }
    public void getDeleteAddressListData(String shipping_address_id) {
        HttpParams params = createLoginHttpParams();
        params.put("shipping_address_id", shipping_address_id);
        HttpParams signParams = createSignHttpParams(params);
        PostRequest<DataResponse<String>> postRequest = OkGo.<DataResponse<String>>post("https://www.shop-host.example/api/shipping_address/del")
                .tag(this)
                .params(signParams);


        postRequest.execute(new JsonCallback<DataResponse<String>>() {

            @Override
            public void onSuccess(Response<DataResponse<String>> response) {
                // The msg is shown for any reply code, so a refused delete still goes to message()
                // rather than an error path.
                mView.message(response.body().msg);
            }

            @Override
            public void onError(Response<DataResponse<String>> response) {
                expenseErrorData();
            }
        });
    }
    /**
     * Sends only the id and is_default to the edit endpoint. On success the view gets the server's
     * msg, and an error runs expenseErrorData.
     */
    public void SetDefaultAddress(String shipping_address_id , String is_default) {
        HttpParams params = createLoginHttpParams();
        params.put("shipping_address_id", shipping_address_id);
        params.put("is_default", is_default);
        HttpParams signParams = createSignHttpParams(params);
        PostRequest<DataResponse> postRequest = OkGo.<DataResponse>post("https://www.shop-host.example/api/shipping_address/edit")
                .tag(this)
                .params(signParams);

        postRequest.execute(new JsonCallback<DataResponse>() {

            @Override
            public void onSuccess(Response<DataResponse> response) {
                mView.message(response.body().msg);
            }

            @Override
            public void onError(Response<DataResponse> response) {
                // On a network error only expenseErrorData runs, and the view gets no message()
                // call.
                expenseErrorData();
            }
        });
    }
}
