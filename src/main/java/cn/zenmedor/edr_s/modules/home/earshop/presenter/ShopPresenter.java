/*
 * Drives the star-market screens. Each public method posts one form request through OkGo, receives
 * the reply as a typed model through a JsonCallback, and reports the result to the ShopGoodView
 * held in mView. A reply code of 1 counts as success throughout, but how other codes and network
 * failures reach the view varies by method. Most calls start from createLoginHttpParams and finish
 * with createSignHttpParams once every field is put, while checkPhone and getSmsCode send plain
 * params. The only state kept across calls is the page counter mDataPageNum, and getShopListData
 * alone changes it.
 */
package cn.zenmedor.edr_s.modules.home.earshop.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopConfirmExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopExchangeModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodDetailModel;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;
import cn.zenmedor.edr_s.modules.home.earshop.view.ShopGoodView;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * Views receive results only through mView callbacks; no method here returns data.
 */
public class ShopPresenter extends BasePresenter<ShopGoodView> {

    public ShopPresenter(ShopGoodView view) {
        super(view);
    }

    /**
     * 验证手机号
     *
     * @param phone  手机号
     * @param code   验证码
     * @param userId 用户id
     */
    public void checkPhone(String phone, String code, long userId) {
        // Only user_id, phone and code are sent, with no login or sign fields added. A server
        // reply gives the view its own msg for both outcomes, while a network failure gives OkGo's
        // response message instead and then runs expenseErrorData.
        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        params.put("phone", phone);
        params.put("code", code);
        OkGo.<DataResponse>post("https://www.kids-app.example/api/index/check_phone")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            mView.checkPhoneSuccess(true, dataResponse.msg);
                        } else {
                            mView.checkPhoneSuccess(false, dataResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.checkPhoneSuccess(false, response.message());
                        expenseErrorData();
                    }
                });
    }

    /**
     * 发送短信
     *
     * @param phone  手机号
     * @param userId 用户id
     */
    public void getSmsCode(String phone, long userId) {
        // Same flow as checkPhone, without the code field. The type value is fixed at 4 by this
        // method, and callers cannot change it.
        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        params.put("phone", phone);
        params.put("type", 4);
        OkGo.<DataResponse>post("https://www.kids-app.example/api/login/sendSms")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            mView.showSmsCodeSuccess(true, dataResponse.msg);
                        } else {
                            mView.showSmsCodeSuccess(false, dataResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.showSmsCodeSuccess(false, response.message());
                        expenseErrorData();
                    }
                });
    }

    /**
     * Sends no page number: the login params are signed as they are, and isLoadMore only tells the
     * view which way to show the result.
     */
    public void getAddressListData(boolean isLoadMore) {
        HttpParams params = createSignHttpParams(createLoginHttpParams());
        OkGo.<DataResponse<List<AddressEditDataModel>>>post("https://www.kids-app.example/api/shipping_address/index")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<List<AddressEditDataModel>>>() {

                    @Override
                    public void onSuccess(Response<DataResponse<List<AddressEditDataModel>>> response) {
                        DataResponse dataResponse = response.body();
                        // The reply code is not checked here, so whatever data holds, including
                        // null, goes straight to the view. The raw List cast drops the element
                        // type.
                        mView.showAddressListData((List) dataResponse.data, isLoadMore);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<AddressEditDataModel>>> response) {
                        mView.errorData(isLoadMore);
                        Log.d("aaa", "onSuccessTT: ");
                    }
                });
    }

    public void getShopListData(String goodsType, boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("goods_type", goodsType);
        // A refresh resets the counter to 1, and load-more adds one. For example, after pages 1
        // and 2 a load-more asks for page 3, and a refresh then asks for 1 again. The counter
        // changes before the reply arrives, and a network failure on load-more steps it back.
        mDataPageNum = isLoadMore ? mDataPageNum + 1 : 1;
        params.put("page_number", mDataPageNum);
        // Page size is fixed at 20 items per request.
        params.put("limit", 20);

        HttpParams httpParams = createSignHttpParams(params);
        OkGo.<DataResponse<List<ShopGoodModel>>>post("https://www.kids-app.example/api/student_goods/index")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<ShopGoodModel>>>() {

                    @Override
                    public void onSuccess(Response<DataResponse<List<ShopGoodModel>>> response) {
                        DataResponse dataResponse = response.body();
                        // When code is not 1 the view gets errorData instead of the list.
                        if (1 == dataResponse.code) {
                            mView.showShopGoodListData((List) dataResponse.data, isLoadMore);
                        } else {
                            mView.errorData(isLoadMore);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<ShopGoodModel>>> response) {
                        // The > 1 guard keeps the counter at 1 or more. A failed load-more from
                        // page 2 to 3 returns it to 2, so the next load-more asks for page 3
                        // again.
                        if (isLoadMore && mDataPageNum > 1) {
                            mDataPageNum--;
                        }
                        mView.errorData(isLoadMore);
                    }
                });

    }

    /**
     * Signs user_id on top of the login params. isLoadMore is only forwarded, and no page number
     * is sent.
     */
    public void getEarShopData(String userId, boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId);
        HttpParams httpParams = createSignHttpParams(params);
        OkGo.<EarShopModel>post("https://www.kids-app.example/api/student_stars_set/listData")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<EarShopModel>() {

                    @Override
                    public void onSuccess(Response<EarShopModel> response) {
                        EarShopModel earShopModel = response.body();
                        // A code other than 1, or a null data object, reaches no view method at
                        // all, unlike a network failure, which calls errorData.
                        if (1 == earShopModel.getCode() && earShopModel.getData() != null) {
                            mView.showEarShopData(earShopModel, isLoadMore);
                        }
                    }

                    @Override
                    public void onError(Response<EarShopModel> response) {
                        mView.errorData(isLoadMore);
                    }
                });
    }

    /**
     * Unlike most calls here, this request has no tag, so cancelling OkGo requests by this
     * presenter's tag does not stop it.
     */
    public void getShopGoodDetail(String studentGoodsId, boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("student_goods_id", studentGoodsId);
        HttpParams httpParams = createSignHttpParams(params);
        OkGo.<ShopGoodDetailModel>post("https://www.kids-app.example/api/student_goods/info")
                .params(httpParams)
                .execute(new JsonCallback<ShopGoodDetailModel>() {

                    @Override
                    public void onSuccess(Response<ShopGoodDetailModel> response) {
                        ShopGoodDetailModel shopGoodDetailModel = response.body();
                        if (1 == shopGoodDetailModel.getCode()) {
                            mView.showShopGoodDetailData(shopGoodDetailModel, isLoadMore);
                        } else {
                            mView.message(shopGoodDetailModel.getMsg());
                            mView.errorData(isLoadMore);
                        }
                    }

                    @Override
                    public void onError(Response<ShopGoodDetailModel> response) {
                        // ExceptionHandle turns the OkGo exception into a message string, and the
                        // view gets that string before errorData.
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.errorData(isLoadMore);
                    }
                });
    }

    public void getShopConfirmExchange(String studentGoodsId, int type, boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("student_goods_id", studentGoodsId);
        // Only type 3 adds is_exchange_video=1. For any other type the key is left out entirely
        // rather than sent as 0.
        if (type == 3) {
            params.put("is_exchange_video", 1);
        }
        HttpParams httpParams = createSignHttpParams(params);
        OkGo.<ShopConfirmExchangeModel>post("https://www.kids-app.example/api/student_goods/exchangeInfo")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<ShopConfirmExchangeModel>() {

                    @Override
                    public void onSuccess(Response<ShopConfirmExchangeModel> response) {
                        ShopConfirmExchangeModel confirmExchangeModel = response.body();
                        if (1 == confirmExchangeModel.getCode() && confirmExchangeModel.getData() != null) {
                            mView.showShopConfirmExchangeData(confirmExchangeModel, isLoadMore);
                        }
                        // Runs on every server reply, success included, so the view shows msg even
                        // after showShopConfirmExchangeData. A code other than 1, or a null data,
                        // gives only this message.
                        mView.message(confirmExchangeModel.getMsg());
                    }

                    @Override
                    public void onError(Response<ShopConfirmExchangeModel> response) {
                        // Passes false whatever isLoadMore was, then sends the fixed string "0" to
                        // showMsg.
                        mView.errorData(false);
                        mView.showMsg("0");
                        Log.d("aaaTT", "showShopConfirmExchangeData: ");
                    }
                });
    }

    /**
     * Sends both student_goods_id and user_id and, like getShopGoodDetail, is untagged. A code
     * other than 1 shows the server msg and then calls errorData.
     */
    public void getShopExchange(String studentGoodsId, String userId, boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("student_goods_id", studentGoodsId);
        params.put("user_id", userId);
        HttpParams httpParams = createSignHttpParams(params);
        OkGo.<ShopExchangeModel>post("https://www.kids-app.example/api/student_goods/exchange")
                .params(httpParams)
                .execute(new JsonCallback<ShopExchangeModel>() {

                    @Override
                    public void onSuccess(Response<ShopExchangeModel> response) {
                        ShopExchangeModel shopExchangeModel = response.body();
                        if (1 == shopExchangeModel.getCode()) {
                            mView.showShopExchangeData(shopExchangeModel, isLoadMore);
                        } else {
                            mView.message(shopExchangeModel.getMsg());
                            mView.errorData(isLoadMore);
                        }
                    }

                    @Override
                    public void onError(Response<ShopExchangeModel> response) {
                        mView.message(ExceptionHandle.handleException(response.getException()).message);
                        mView.errorData(isLoadMore);
                    }
                });

    }

}
