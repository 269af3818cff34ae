/*
 * Pages through the works list twenty entries at a time, optionally filtered by work tag, using
 * the inherited mDataPageNum as the page counter. A refresh resets to page 1 and a load-more
 * advances the counter before sending. Any failure on a load-more steps the counter back, so the
 * same page is requested next time.
 */
package cn.zenmedor.edr_s.modules.home.main.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.WorkListView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * WorkList-Presenter
 **/

public class WorkListPresenter extends BasePresenter<WorkListView> {

    public WorkListPresenter(WorkListView view) {
        super(view);
    }

    public void getWorkList(boolean isLoadMore, int workTag) {
        HttpParams params = new HttpParams();

        mDataPageNum = (isLoadMore ? (1 + mDataPageNum) : 1);
        // Only a positive workTag is sent; 0 or a negative value omits work_tag from the request
        // altogether.
        if (workTag > 0) {
            params.put("work_tag", workTag);
        }

        params.put("page_number", mDataPageNum);
        params.put("limit", 20);

        PostRequest<DataResponse<List<HomeModuleEntity>>> postRequest = OkGo.<DataResponse<List<HomeModuleEntity>>>post("https://www.kidsart.example/api/student_index/studentWorksList").tag(this).params(params);
        postRequest.execute(new JsonCallback<DataResponse<List<HomeModuleEntity>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<HomeModuleEntity>>> response) {
                DataResponse<List<HomeModuleEntity>> result = response.body();
                if (1 == result.code) {
                    mView.showList(isLoadMore, result.data);
                } else {
                    // Decrement only on load-more: a failed refresh leaves the counter at 1, which
                    // is already where the next refresh starts.
                    if (isLoadMore) mDataPageNum--;
                    mView.errorData(isLoadMore);
                    mView.message(result.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse<List<HomeModuleEntity>>> response) {
                if (isLoadMore) mDataPageNum--;
                mView.errorData(isLoadMore);
                mView.message(ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }

}
