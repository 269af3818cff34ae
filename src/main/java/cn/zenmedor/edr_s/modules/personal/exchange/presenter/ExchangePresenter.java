/*
 * Requests one page of star-log entries for a user and start type, then hands the list or the
 * failure back to ExchangeView. The page counter mDataPageNum from BasePresenter is shared across
 * calls. A refresh resets it to 1, a load-more advances it, and a failed load-more rolls it back,
 * so a retry asks for the same page.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.exchange.model.ExchangeDetailsModel;
import cn.zenmedor.edr_s.modules.personal.exchange.view.ExchangeView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExchangePresenter extends BasePresenter<ExchangeView> {

    public ExchangePresenter(ExchangeView mView) {
        super(mView);
    }

    public void getExchangeListData(String userId,String start_type, final boolean isLoadMore) {
        // The login params are the base; createSignHttpParams builds the sent params from them, so
        // anything put into params after signing would not be sent.
        HttpParams params = createLoginHttpParams();
        Log.d("aaa", "getExchangeListData: "+userId);
        params.put("user_id", userId);
        params.put("start_type",  start_type);
        // For example, after page 3 a load-more asks for page 4, while a refresh always asks for
        // page 1.
        mDataPageNum = isLoadMore ? mDataPageNum + 1 : 1;
        params.put("page_number", mDataPageNum);
        // The fragment compares page length against this same 20 to decide when load-more ends.
        params.put("limit", 20);
        HttpParams signParams = createSignHttpParams(params);
        // The request is tagged with this presenter, so OkGo calls that select requests by tag can
        // find it.
        OkGo.<DataResponse<List<ExchangeDetailsModel>>>post("https://www.app-host.example/api/student_stars_log/index")
                .tag(this)
                .params(signParams)
                .execute(new JsonCallback<DataResponse<List<ExchangeDetailsModel>>>() {

                    @Override
                    public void onSuccess(Response<DataResponse<List<ExchangeDetailsModel>>> response) {
                        DataResponse<List<ExchangeDetailsModel>> dataResponse = response.body();
                        // data may be null; the fragment treats that like an empty page.
                        mView.showExchangeListData(dataResponse.data, isLoadMore);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<ExchangeDetailsModel>>> response) {
                        if (isLoadMore) {
                            // Undoes the earlier increment so the next load-more requests the
                            // failed page again; refresh failures leave the counter at 1.
                            mDataPageNum--;
                        }
                        mView.errorData(isLoadMore);
                    }
                });
    }
}
