/*
 * Pages through the more-say list for an EveryOneSayMoreView, 20 items per request. A refresh sets
 * the inherited counter mDataPageNum to 1. A load-more increments it before sending. If a
 * load-more fails, the counter is decremented again, so a retry asks for the page that failed
 * rather than skipping it.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.EveryOneSayMoreModel;
import cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures.EveryOneSayMoreView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class EveryOneSayMorePresenter extends BasePresenter<EveryOneSayMoreView> {

    public EveryOneSayMorePresenter(EveryOneSayMoreView view) {
        super(view);
    }

    public void getGrowthChangeDataListData(final boolean isLoadMore){
        HttpParams params = new HttpParams();
        // Example: after a refresh (page 1), a load-more sends 2; if that fails the counter drops
        // back to 1, and the next load-more sends 2 again.
        params.put("page_number", isLoadMore ? (++mDataPageNum) : (mDataPageNum = 1));
        params.put("limit", 20);
        // The presenter is the request's OkGo tag, the key that cancelling by tag matches.
        OkGo.<DataResponse<List<EveryOneSayMoreModel>>>post("https://www.app-host.example/api/index/more_say").tag(this)
                .params(params).execute(new JsonCallback<DataResponse<List<EveryOneSayMoreModel>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<EveryOneSayMoreModel>>> response) {
                DataResponse dataResponse = response.body();
                // isLoadMore is passed through unchanged, so the view can tell a first page from a
                // further one.
                mView.showEveryOneSayMoreListData((List) dataResponse.data, isLoadMore);
            }

            @Override
            public void onError(Response<DataResponse<List<EveryOneSayMoreModel>>> response) {
                if (isLoadMore) {
                    mDataPageNum--;
                }
                mView.errorData(isLoadMore);
            }
        });
    }

}
