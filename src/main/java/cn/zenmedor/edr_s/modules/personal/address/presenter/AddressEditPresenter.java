/*
 * Sends edit, add and delete requests for shipping addresses and reports each outcome to an
 * AddressEditView. Each method starts from the base login parameters, adds its own fields, passes
 * them through createSignHttpParams and posts the returned set, tagged with the presenter. All
 * three callbacks treat reply code 1 as success and any other code as failure, and pass the
 * server's msg to the view. A transport or parse error instead passes the response message, then
 * runs expenseErrorData.
 */
package cn.zenmedor.edr_s.modules.personal.address.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.address.viewfeatures.AddressEditView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class AddressEditPresenter extends BasePresenter<AddressEditView> {

    public AddressEditPresenter(AddressEditView addressEditView) {
        super(addressEditView);

    }

    /**
     * Updates an existing address. The id selects which one, and all six values travel as strings.
     */
    public void EditAddress(String shippingAddressId, String receivingName, String receivingPhone, String region, String detailedAddress, String isDefault) {
        HttpParams params = createLoginHttpParams();
        params.put("shipping_address_id", shippingAddressId);
        params.put("receiving_name", receivingName);
        params.put("receiving_phone", receivingPhone);
        params.put("region", region);
        params.put("detailed_address", detailedAddress);
        params.put("is_default", isDefault);

        // createSignHttpParams receives params only after every field is put. The request sends
        // the returned set, not params itself.
        HttpParams signParams = createSignHttpParams(params);

        // Tagging with the presenter lets OkGo cancel this request by that tag, for example
        // through OkGo.getInstance().cancelTag(presenter).
        PostRequest<DataResponse> postRequest = OkGo.<DataResponse>post("https://www.shop-host.example/api/shipping_address/edit")
                .tag(this)
                .params(signParams);


        postRequest.execute(new JsonCallback<DataResponse>() {

            @Override
            public void onSuccess(Response<DataResponse> response) {
                DataResponse addressEditResponse = response.body();
                Log.d("aaa", "onSuccess: " + response.body());
                // Only code 1 is success. For example, a reply with code 0 leads to
                // showAddressEditResult(false, msg) with the server's message.
                if (1 == addressEditResponse.code) {
                    mView.showAddressEditResult(true, addressEditResponse.msg);
                } else {
                    mView.showAddressEditResult(false, addressEditResponse.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse> response) {
                // response.message() is OkGo's error text, not a server msg, yet the view receives
                // it through the same callback as a refused request.
                mView.showAddressEditResult(false, response.message());
                expenseErrorData();
            }
        });
    }
    /**
     * Same flow as EditAddress but with no id, posted to the add endpoint.
     */
    public void AddAddress( String receivingName, String receivingPhone, String region, String detailedAddress, String isDefault) {
        HttpParams params = createLoginHttpParams();
        params.put("receiving_name", receivingName);
        params.put("receiving_phone", receivingPhone);
        params.put("region", region);
        params.put("detailed_address", detailedAddress);
        params.put("is_default", isDefault);

        HttpParams signParams = createSignHttpParams(params);

        PostRequest<DataResponse> postRequest = OkGo.<DataResponse>post("https://www.shop-host.example/api/shipping_address/add")
                .tag(this)
                .params(signParams);


        postRequest.execute(new JsonCallback<DataResponse>() {

            @Override
            public void onSuccess(Response<DataResponse> response) {
                DataResponse addressEditResponse = response.body();
                Log.d("aaa", "onSuccess: " + response.body());
                if (1 == addressEditResponse.code) {
                    mView.showAddressEditResult(true, addressEditResponse.msg);
                } else {
                    mView.showAddressEditResult(false, addressEditResponse.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse> response) {
                mView.showAddressEditResult(false, response.message());
                expenseErrorData();
            }

        });

    }
    /**
     * Sends only the id to the delete endpoint. It reports through showAddressEditResult, the same
     * callback that edits and adds use, so the call alone does not say which action finished.
     */
    public void DeleteAddress(String shipping_address_id) {
        HttpParams params = createLoginHttpParams();
        params.put("shipping_address_id", shipping_address_id);
        HttpParams signParams = createSignHttpParams(params);
        PostRequest<DataResponse> postRequest = OkGo.<DataResponse>post("https://www.shop-host.example/api/shipping_address/del")
                .tag(this)
                .params(signParams);


        postRequest.execute(new JsonCallback<DataResponse>() {

            @Override
            public void onSuccess(Response<DataResponse> response) {
                DataResponse addressEditResponse = response.body();
                Log.d("aaa", "onSuccess: " + response.body());
                if (1 == addressEditResponse.code) {
                    mView.showAddressEditResult(true, addressEditResponse.msg);
                } else {
                    mView.showAddressEditResult(false, addressEditResponse.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse> response) {
                mView.showAddressEditResult(false, response.message());
                expenseErrorData();
            }
        });
    }
}
