/*
 * Fetches growth-case entries page by page for a GrowthChangeView, 20 per request. Refresh and
 * load-more share the inherited counter mDataPageNum: a refresh resets it to 1, a load-more
 * advances it first. A load-more that fails moves the counter back, so the next attempt repeats
 * the failed page.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.GrowthChangeDataModel;
import cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures.GrowthChangeView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class GrowthChangePresenter extends BasePresenter<GrowthChangeView> {

    public GrowthChangePresenter(GrowthChangeView view) {
        super(view);
    }

    public void getGrowthChangeDataListData(final boolean isLoadMore){
        HttpParams params = new HttpParams();
        // Example: refresh sends 1; load-mores send 2 and 3; a failure on 3 returns the counter to
        // 2, so the following load-more sends 3 once more.
        params.put("page_number", isLoadMore ? (++mDataPageNum) : (mDataPageNum = 1));
        params.put("limit", 20);
        // Tagging with this presenter lets the request be cancelled through OkGo by that tag.
        OkGo.<DataResponse<List<GrowthChangeDataModel>>>post("https://www.app-host.example/api/growth_change/dataList").tag(this)
                .params(params).execute(new JsonCallback<DataResponse<List<GrowthChangeDataModel>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<GrowthChangeDataModel>>> response) {
                DataResponse dataResponse = response.body();
                mView.showGrowthChangeListData((List) dataResponse.data, isLoadMore);
            }

            @Override
            public void onError(Response<DataResponse<List<GrowthChangeDataModel>>> response) {
                if (isLoadMore) {
                    mDataPageNum--;
                }
                // Both a refresh and a load-more report failure here, and the flag tells the view
                // which one failed.
                mView.errorData(isLoadMore);
            }
        });
    }

}
