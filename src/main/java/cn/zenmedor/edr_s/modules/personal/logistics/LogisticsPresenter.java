/*
 * Issues the two POST requests for this module through OkGo and turns the replies into view
 * callbacks. Both start from createLoginHttpParams, add their own fields, then pass the set
 * through createSignHttpParams last, so every field is in place for that step.
 * getLogisticsListData pages the order list through the shared mDataPageNum counter;
 * getLogisticsData sends one tracking number and company code and reports a code other than 1 as a
 * message.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class LogisticsPresenter  extends BasePresenter<LogisticsDataView>{
    public LogisticsPresenter(LogisticsDataView view) {
        super(view);
    }

    public void getLogisticsListData(boolean isLoadMore){
        // The isLoadMore flag is passed back by both callbacks so the view knows whether to append
        // or replace.
        HttpParams httpParams = createLoginHttpParams();
        // A refresh resets to page 1, and each load more adds one, e.g. 1 → 2 → 3. A failed
        // load more takes the increment back.
        mDataPageNum=isLoadMore?mDataPageNum+1:1;
        httpParams.put("page_number",mDataPageNum);
        // A page size of 20, the same number both screens compare against to detect the last page.
        httpParams.put("limit", 20);
        httpParams= createSignHttpParams(httpParams);
        // Tagging with this presenter lets the request be cancelled by tag.
        OkGo.<DataResponse<List<LogisticsModel>>>post("https://www.app.example/api/student_goods_order/logisticsInfo")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<LogisticsModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<LogisticsModel>>> response) {
                        DataResponse<List<LogisticsModel>> dataResponse = response.body();
                        // Only code 1 reaches the view with data. Other codes are reported as an
                        // error, so the refresh spinner and load-more state finish.
                        if (1 == dataResponse.code) {
                            mView.showLogisticsData(dataResponse.data, isLoadMore);
                        } else {
                            if (isLoadMore) mDataPageNum--;
                            mView.errorData(isLoadMore);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<LogisticsModel>>> response) {
                        // A failed request takes the same path as a code other than 1.
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                    }
                });
    }

    public void getLogisticsData(String logisticsNum, String comCode, boolean isLoadMore){

        mDataPageNum=isLoadMore?mDataPageNum+1:1;
        HttpParams httpParams = createLoginHttpParams();
        // Both values come from the row the user tapped on the list screen, read back from
        // PreUtils.
        httpParams.put("logistics_num", logisticsNum);
        httpParams.put("com_code", comCode);
        httpParams= createSignHttpParams(httpParams);
        // Unlike the list request, this one has no tag.
        OkGo.<LogisticsDetailModel>post("https://www.app.example/api/student_goods_order/seeLogisticsInfo")
                .params(httpParams)
                .execute(new JsonCallback<LogisticsDetailModel>() {
                    @Override
                    public void onSuccess(Response<LogisticsDetailModel> response) {
                        LogisticsDetailModel logisticsDetailModel = response.body();
                        // For codes other than 1, the user sees the body's msg.
                        if (logisticsDetailModel.getCode().intValue() == 1) {
                            mView.showLogisticsDetailData(logisticsDetailModel, isLoadMore);
                        }  else {
                            mView.message(logisticsDetailModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<LogisticsDetailModel> response) {
                        // ExceptionHandle turns the request's exception into text for the user,
                        // then errorData lets the screen end its loading state.
                        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(response.getException());
                        mView.message(responseThrowable.message);
                        mView.errorData(isLoadMore);
                    }
                });
    }
}
