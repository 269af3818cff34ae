/*
 * Loads the more-curriculum list from the server one page at a time and passes each page to its
 * CurriculumShowMoreView. A refresh resets the inherited page counter mDataPageNum to 1. A
 * load-more call advances the counter before sending, and a failed load-more steps it back so the
 * same page is asked for again. Each request asks for 20 items.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.CurriculumShowMoreModel;
import cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures.CurriculumShowMoreView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CurriculumShowMorePresenter extends BasePresenter<CurriculumShowMoreView> {

    public CurriculumShowMorePresenter(CurriculumShowMoreView view) {
        super(view);
    }

    public void getGrowthChangeDataListData(final boolean isLoadMore){
        HttpParams params = new HttpParams();
        // Example: a refresh sends page 1, then two load-mores send 2 and 3; if page 3 fails, the
        // counter returns to 2 and the next load-more sends 3 again.
        params.put("page_number", isLoadMore ? (++mDataPageNum) : (mDataPageNum = 1));
        params.put("limit", 20);
        // Tags the request with this presenter, the key OkGo uses to cancel requests by tag.
        OkGo.<DataResponse<List<CurriculumShowMoreModel>>>post("https://www.app-host.example/api/index/more_curriculum").tag(this)
                .params(params).execute(new JsonCallback<DataResponse<List<CurriculumShowMoreModel>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<CurriculumShowMoreModel>>> response) {
                DataResponse dataResponse = response.body();
                mView.showCurriculumShowMoreeListData((List) dataResponse.data, isLoadMore);
            }

            @Override
            public void onError(Response<DataResponse<List<CurriculumShowMoreModel>>> response) {
                if (isLoadMore) {
                    // A failed refresh leaves the counter at 1, so only load-more needs undoing.
                    mDataPageNum--;
                }
                mView.errorData(isLoadMore);
            }
        });
    }

}
