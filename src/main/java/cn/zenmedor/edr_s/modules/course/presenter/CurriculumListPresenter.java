/*
 * Loads the paged course list and a separate course URL for a CurriculumListView, and sends each
 * result or failure back to that view. getCourseData keeps the page counter mDataPageNum,
 * inherited from BasePresenter, in step with what the view has shown: a refresh resets it, a
 * load-more advances it, and a failed load-more steps it back. getCourseUrl is independent of the
 * counter and sends no parameters. Both requests are tagged with this presenter and report through
 * the view's errorData and message callbacks.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseListEntity;
import cn.zenmedor.edr_s.modules.course.entity.EdrUrlEntity;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CurriculumListView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class CurriculumListPresenter extends BasePresenter<CurriculumListView> {
    public CurriculumListPresenter(CurriculumListView mView) {
        super(mView);
    }

    /**
     * Requests one page of 20 courses. isLoadMore true fetches the next page and false reloads
     * from page 1, and the same flag goes back to the view so it knows whether to append or
     * replace.
     */
    public void getCourseData(boolean isLoadMore) {
        // The prefix increment updates the field before it is assigned back, so a load-more after
        // page 3 asks for page 4, while a refresh always asks for page 1.
        mDataPageNum = isLoadMore ? ++mDataPageNum : 1;

        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("page_number", mDataPageNum);
        httpParams.put("limit", 20);

        // All parameters are put before signing, and only the returned params are attached to the
        // request.
        HttpParams localHttpParams = createSignHttpParams(httpParams);

        OkGo.<DataResponse<CourseListEntity>>post("https://www.school.example/api/attend_class/contentList")
                .tag(this)
                .params(localHttpParams)
                .execute(new JsonCallback<DataResponse<CourseListEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<CourseListEntity>> response) {
                        DataResponse<CourseListEntity> resultBeanServerResponse = response.body();
                        if (1 == resultBeanServerResponse.code) {
                            mView.showCourseData(isLoadMore, resultBeanServerResponse.data.list, resultBeanServerResponse.data.sort, resultBeanServerResponse.data.count, resultBeanServerResponse.data.url);
                        } else {
                            // Rolls back the advance made for this load-more. If the request for
                            // page 4 fails, the counter returns to 3 and the next load-more asks
                            // for page 4 again.
                            if (isLoadMore) mDataPageNum--;
                            mView.errorData(isLoadMore);
                            mView.message(resultBeanServerResponse.msg);
                        }

                    }

                    @Override
                    public void onError(Response<DataResponse<CourseListEntity>> response) {
                        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(response.getException());
                        mView.message(responseThrowable.message);
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                    }
                });
    }

    /**
     * 查询edr的URL
     */
    public void getCourseUrl() {
        OkGo.<DataResponse<EdrUrlEntity>>post("https://www.school.example/api/attend_class/curriculumContent")
                .tag(this)
                .execute(new JsonCallback<DataResponse<EdrUrlEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<EdrUrlEntity>> response) {

                        DataResponse<EdrUrlEntity> resultBeanServerResponse = response.body();
                        if (1 == resultBeanServerResponse.code) {
                            mView.showUrl(resultBeanServerResponse.data);
                        } else {
                            mView.errorData(false);
                            mView.message(resultBeanServerResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<EdrUrlEntity>> response) {
                        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(response.getException());
                        expenseErrorData(responseThrowable.message);
                        mView.errorData(false);
                    }
                });
    }
}
