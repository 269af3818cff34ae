/*
 * Requests one page of private-club entries per call and reports the result to the view with the
 * caller's isLoadMore flag. The shared mDataPageNum counter records the last page that loaded
 * successfully, and it decides which page load-more asks for next.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.privateclub.model.PrivateClubDataModel;
import cn.zenmedor.edr_s.modules.home.privateclub.viewfeatures.PrivateClubView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PrivateClubPresenter extends BasePresenter<PrivateClubView> {
    public PrivateClubPresenter(PrivateClubView view) {
        super(view);
    }

    public void getPrivateClubDataListData(boolean isLoadMore) {
        HttpParams params = new HttpParams();
        // A refresh always asks for page 1, and load-more asks for one past the stored page. For
        // example, after page 2 succeeds, load-more requests page 3.
        int page = 1;
        if (isLoadMore) {
            page += mDataPageNum;
        }
        // Stored only once the request succeeds, so a failed load-more asks for the same page again.
        final int requestPage = page;
        params.put("page_number", requestPage);
        // Must match the threshold of 20 that the activity uses to detect the last page.
        params.put("limit", 20);
        OkGo.<DataResponse<List<PrivateClubDataModel>>>post("https://www.app.example/api/private_club/dataList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<List<PrivateClubDataModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<PrivateClubDataModel>>> response) {
                        mDataPageNum = requestPage;
                        DataResponse<List<PrivateClubDataModel>> data = response.body();
                        // Passes the unwrapped list, which may be null or empty, with the original
                        // flag so the activity knows whether to append or replace.
                        mView.showPrivateClubListData(data.data,isLoadMore);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<PrivateClubDataModel>>> response) {
                        // The page counter is left unchanged here.
                        mView.errorData(isLoadMore);
                    }
                });
    }

}
