/*
 * Requests one page of the user's course-hour data and hands the result to the view. The shared
 * counter mDataPageNum is reset to 1 for a refresh and advanced by one for a load-more. Every
 * failure path on a load-more steps the counter back, so the next attempt asks for the same page
 * again.
 */
package cn.zenmedor.edr_s.modules.personal.coursehour.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.coursehour.entity.SurplusCourseHour;
import cn.zenmedor.edr_s.modules.personal.coursehour.viewfeatures.SurplusCourseHourView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class SurplusCourseHourPresenter extends BasePresenter<SurplusCourseHourView> {

    public SurplusCourseHourPresenter(SurplusCourseHourView surplusChildView) {
        super(surplusChildView);
    }

    public void getSurplusCourseHour(final boolean isLoadMore) {
        HttpParams httpParams = createLoginHttpParams();
        // Example: after page 3 has loaded, a load-more asks for page 4; if that request fails,
        // the counter returns to 3.
        mDataPageNum = isLoadMore ? mDataPageNum + 1 : 1;
        httpParams.put("page_number", mDataPageNum);
        httpParams.put("limit", 20);
        PostRequest<DataResponse<SurplusCourseHour>> request = OkGo.<DataResponse<SurplusCourseHour>>post("https://www.edu-app.example/api/user_info/surplusClassHour").tag(this);
        // The login parameters plus the paging fields go through createSignHttpParams before
        // sending, and tag(this) ties the request to this presenter.
        request.params(createSignHttpParams(httpParams));
        request.execute(new JsonCallback<DataResponse<SurplusCourseHour>>() {
            @Override
            public void onSuccess(Response<DataResponse<SurplusCourseHour>> response) {
                DataResponse<SurplusCourseHour> dataResponse = response.body();
                // Success needs both code 1 and non-null data; otherwise the server's msg is shown
                // and the view is told the load failed.
                if (1 == dataResponse.code && null != dataResponse.data) {
                    mView.showSurplusCourseHourData(dataResponse.data, isLoadMore);
                } else {
                    mView.message(dataResponse.msg);
                    if (isLoadMore) mDataPageNum--;
                    mView.errorData(isLoadMore);
                }
            }

            @Override
            public void onError(Response<DataResponse<SurplusCourseHour>> response) {
                // Transport or parse failures skip the server message and go through
                // expenseErrorData instead.
                if (isLoadMore) mDataPageNum--;
                expenseErrorData(isLoadMore);
            }
        });
    }
}
