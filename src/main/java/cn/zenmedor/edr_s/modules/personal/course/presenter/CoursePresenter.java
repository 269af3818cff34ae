/*
 * Loads the student's course list and a course's detail records from the server page by page and
 * hands each result to the attached CourseView. Both loaders start from createLoginHttpParams, add
 * the user, the page number and a page size of 20, pass the set through createSignHttpParams, and
 * post the signed result, which JsonCallback parses into a DataResponse wrapping a list. Both read
 * and write the one inherited mDataPageNum counter, so a refresh of either resets paging to 1 for
 * both.
 */
package cn.zenmedor.edr_s.modules.personal.course.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseDetailModel;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseModel;
import cn.zenmedor.edr_s.modules.personal.course.view.CourseView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * description: 课程
 */

public class CoursePresenter extends BasePresenter<CourseView> {

    /**
     * The view is passed on to BasePresenter; the callbacks below report through the inherited
     * mView.
     */
    public CoursePresenter(CourseView view) {
        super(view);
    }

    /**
     * 课程列表数据
     *
     * @param userId
     * @param isLoadMore
     */
    public void getCourseListData(String userId,final boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId);
        // A refresh restarts at page 1; a load-more advances the shared counter, so after pages 1
        // and 2 have loaded the next call asks for page 3.
        mDataPageNum = isLoadMore?mDataPageNum+1:1;
        params.put("page_number", mDataPageNum);
        //每页条数
        params.put("limit", 20);
        HttpParams httpParams = createSignHttpParams(params);
        // Tagging the request with this presenter lets OkGo find or cancel it by that tag.
        OkGo.<DataResponse<List<CourseModel>>>post("https://www.course.example/api/student_curriculum/index")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<CourseModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<CourseModel>>> response) {
                        DataResponse<List<CourseModel>> body = response.body();
                        mView.showCourseListData(body.data, isLoadMore);
                        Log.d("aaa", "onSuccess: "+response.body());
                    }

                    @Override
                    public void onError(Response<DataResponse<List<CourseModel>>> response) {
                        // Rolling the counter back after a failed load-more makes a retry ask for
                        // the same page: page 3 fails, the counter returns to 2, and the next
                        // load-more asks for 3 again.
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                    }
                });
    }

    /**
     * 课程详情数据
     *
     * @param userId
     * @param type
     * @param isLoadMore
     */
    public void getCourseDetailData(String userId, String type,final boolean isLoadMore) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId);
        params.put("type", type);
        // Same paging rule as the course list, on the same counter, with the type value added to
        // the request.
        mDataPageNum = isLoadMore?mDataPageNum+1:1;
        params.put("page_number", mDataPageNum);
        //每页条数
        params.put("limit", 20);
        HttpParams httpParams = createSignHttpParams(params);
        OkGo.<DataResponse<List<CourseDetailModel>>>post("https://www.course.example/api/student_curriculum/classDetails")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<CourseDetailModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<CourseDetailModel>>> response) {
                        DataResponse<List<CourseDetailModel>> body = response.body();
                        mView.showCourseDetailData(body.data, isLoadMore);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<CourseDetailModel>>> response) {
                        // As in the list loader, only a failed load-more gives its page number
                        // back; a failed refresh leaves the counter at 1.
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                    }
                });
    }
}
