/*
 * Fetches one work's details by id and gives the view two things from the same response: the whole
 * entity through showDetails and its value field through showMore. Code 1 counts as success; any
 * other code, or a network failure, sets the error state and shows a message.
 */
package cn.zenmedor.edr_s.modules.home.main.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkListEntity;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.WorkDetailsView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * WorkDetails-Presenter
 **/

public class WorkDetailsPresenter extends BasePresenter<WorkDetailsView> {
    public WorkDetailsPresenter(WorkDetailsView view) {
        super(view);
    }

    public void getDetails(int id) {
        HttpParams httpParams = createHttpParams();

        httpParams.put("id", id);
        PostRequest<DataResponse<WorkListEntity>> postRequest = OkGo.<DataResponse<WorkListEntity>>post("https://www.kidsart.example/api/student_index/studentWorksDetailsList").tag(this).params(httpParams);
        postRequest.execute(new JsonCallback<DataResponse<WorkListEntity>>() {
            @Override
            public void onSuccess(Response<DataResponse<WorkListEntity>> response) {
                DataResponse<WorkListEntity> result = response.body();
                // showDetails runs even when data is null; the check below only guards showMore.
                if (1 == result.code) {
                    mView.showDetails(result.data);
                    WorkListEntity workListEntity = result.data;
                    if (workListEntity != null && workListEntity.value != null) {
                        mView.showMore(result.data.value);
                    } else {
                        // showMore(null) is sent whenever data or its value is missing, so the
                        // view gets exactly one showMore call per successful response.
                        mView.showMore(null);
                    }

                    // Return keeps a successful response from falling through to the error calls
                    // below.
                    return;
                }
                mView.errorData(false);
                mView.message(result.msg);
            }

            @Override
            public void onError(Response<DataResponse<WorkListEntity>> response) {
                mView.errorData(false);
                mView.message(ExceptionHandle.handleException(response.getException()).message);
            }
        });
    }
}
