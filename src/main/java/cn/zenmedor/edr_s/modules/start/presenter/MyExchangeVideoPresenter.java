/*
 * Loads pages of the student's exchanged video goods, 20 per page, using the inherited page
 * counter. A fresh load resets to page 1, and load-more advances the counter before the request.
 * The counter steps back when a load-more fails, so a retry asks for the same page. Code 1 passes
 * the list and isLoadMore to the view. Other codes show the server message and call
 * errorData(false), as do transport errors.
 */
package cn.zenmedor.edr_s.modules.start.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.start.entity.MyExchangeVideoModel;
import cn.zenmedor.edr_s.modules.start.viewfeatures.MyExchangeVideoView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyExchangeVideoPresenter extends BasePresenter<MyExchangeVideoView> {

    public MyExchangeVideoPresenter(MyExchangeVideoView mView) {
        super(mView);
    }

    public void apiStudentGoodsOrderVideoGoods(boolean isLoadMore) {
        HttpParams httpParams = createLoginHttpParams();
        mDataPageNum = isLoadMore ? ++mDataPageNum : 1;
        httpParams.put("page_number", mDataPageNum);
        httpParams.put("limit", 20);
        createSignHttpParams(httpParams);

        OkGo.<DataResponse<List<MyExchangeVideoModel>>>post("https://www.app.example/api/student_goods_order/videoGoods").tag(this).params(httpParams).execute(new JsonCallback<DataResponse<List<MyExchangeVideoModel>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<MyExchangeVideoModel>>> response) {
                DataResponse dataResponse = response.body();
                if (1 == dataResponse.code) {
                    // The body's data is cast to the model list before it goes to the view, along
                    // with isLoadMore so the view can append or replace.
                    mView.showExchangeVideoData((List<MyExchangeVideoModel>) dataResponse.data, isLoadMore);
                } else{
                    mView.message(dataResponse.msg);
                    // For example, a load-more from page 4 asks for 5; a non-1 code returns the
                    // counter to 4.
                    if (isLoadMore) mDataPageNum--;
                    mView.errorData(false);
                }
            }
            @Override
            public void onError(Response<DataResponse<List<MyExchangeVideoModel>>> response) {
                if (isLoadMore) mDataPageNum--;
                mView.errorData(false);
            }
        });
    }
}
