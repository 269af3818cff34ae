/*
 * Fetches the adjustment record list with an OkGo POST and passes the outcome to an
 * AdjustRecordView. createLoginHttpParams builds the base parameters and createSignHttpParams
 * derives the set that is sent. The JsonCallback then routes the parsed DataResponse either to
 * showAdjustRecords or to the message and errorData pair.
 */
package cn.zenmedor.edr_s.modules.personal.leave.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecordData;
import cn.zenmedor.edr_s.modules.personal.leave.viewfeatures.AdjustRecordView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class AdjustRecordPresenter extends BasePresenter<AdjustRecordView> {

    public AdjustRecordPresenter(AdjustRecordView view) {
        super(view);
    }

    public void getAdjustRecordList() {
        HttpParams httpParams = createLoginHttpParams();
        HttpParams extraHttpParams = createSignHttpParams(httpParams);
        // tag(this) ties the request to this presenter, so OkGo can cancel it by that tag.
        PostRequest request = OkGo.<DataResponse<AdjustRecordData>>post("https://www.app.example/api/shift_andadjust/shiftAndadjustList")
                .tag(this)
                .params(extraHttpParams);
        request.execute(new JsonCallback<DataResponse<AdjustRecordData>>() {
            @Override
            public void onSuccess(Response<DataResponse<AdjustRecordData>> response) {
                DataResponse<AdjustRecordData> data = response.body();
                // Only a code of 1 counts as success. Any other code shows the server's msg and
                // calls errorData(false), the same pair the onError path uses.
                if (1 == data.code) {
                    mView.showAdjustRecords(data.data);
                } else {
                    mView.message(data.msg);
                    mView.errorData(false);
                }
            }

            @Override
            public void onError(Response<DataResponse<AdjustRecordData>> response) {
                // onError handles network or conversion failures, and ExceptionHandle turns the
                // exception into a message the view can show.
                mView.message(ExceptionHandle.handleException(response.getException()).message);
                mView.errorData(false);
            }
        });
    }
}
