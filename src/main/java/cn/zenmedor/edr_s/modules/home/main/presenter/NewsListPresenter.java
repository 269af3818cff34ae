/*
 * Pages through the information list twenty entries at a time, keeping the current page in the
 * inherited mDataPageNum. A refresh restarts at page 1 and a load-more advances the counter before
 * sending. If a load-more fails, the counter rolls back, so it stays where it was.
 */
package cn.zenmedor.edr_s.modules.home.main.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.NewsListView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * NewsList-Presenter
 **/

public class NewsListPresenter extends BasePresenter<NewsListView> {

    public NewsListPresenter(NewsListView view) {
        super(view);
    }

    public void getNewsList(boolean isLoadMore) {
        HttpParams params = new HttpParams();

        // Example: after pages 1 to 3 have loaded, load-more asks for 4; if it fails, the counter
        // returns to 3 and the next load-more asks for 4 again.
        mDataPageNum = (isLoadMore ? (1 + mDataPageNum) : 1);
        params.put("page_number", mDataPageNum);
        params.put("limit", 20);

        PostRequest<DataResponse<List<HomeModuleEntity>>> postRequest = OkGo.<DataResponse<List<HomeModuleEntity>>>post("https://www.kidsart.example/api/student_index/studentInformationList").tag(this).params(params);
        postRequest.execute(new JsonCallback<DataResponse<List<HomeModuleEntity>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<HomeModuleEntity>>> response) {
                DataResponse<List<HomeModuleEntity>> result = response.body();
                if (1 == result.code) {
                    mView.showList(isLoadMore, result.data);
                } else {
                    if (isLoadMore) mDataPageNum--;
                    mView.errorData(isLoadMore);
                    mView.message(result.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse<List<HomeModuleEntity>>> response) {
                if (isLoadMore) mDataPageNum--;
                mView.errorData(isLoadMore);
                // ExceptionHandle turns the callback's exception into a displayable message; a
                // rejected code shows the server's msg instead.
                mView.message(ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

}
