/*
 * Loads course data for the course screens. It fetches a notice by id, two paged lists from the
 * same contentList endpoint, and the content files of a curriculum within a time interval. Each
 * request starts from the login params, passes them through createSignHttpParams, and posts the
 * result. A reply counts as success only when its code is 1, and other replies reach the view
 * through errorData, mostly together with a message. The paged loaders share the mDataPageNum
 * counter inherited from the base class.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;
import cn.zenmedor.edr_s.modules.course.entity.CourseListEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.modules.course.entity.CourseNoticeModel;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseDataView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class CourseDataPresenter extends BasePresenter<CourseDataView> {
    public CourseDataPresenter(CourseDataView view) {
        super(view);
    }

    public void getCourseNotice(String curriculumHeraldId, String userId) {
        Log.d("aaa", "getCourseNotice: "+curriculumHeraldId);
        HttpParams params = createLoginHttpParams();
        params.put("curriculum_herald_id", curriculumHeraldId, new boolean[0]);
        params.put("user_id", userId, new boolean[0]);
        // The request posts the result of createSignHttpParams, not params itself.
        HttpParams httpParams = createSignHttpParams(params);

        OkGo.<DataResponse<CourseNoticeModel>>post("https://www.course-api.example/api/curriculum_herald/info")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<CourseNoticeModel>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<CourseNoticeModel>> response) {
                        DataResponse<CourseNoticeModel> data = response.body();
                        Log.d("aaa", "onSuccess: "+response.body());
                        if (1 == data.code) {
                            mView.showCourseNoticeData(data.data);
                            return;
                        }
                        // The notice is never paged, so a non-1 code always reports
                        // errorData(false) and then shows the server message.
                        mView.errorData(false);
                        mView.message(data.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<CourseNoticeModel>> response) {
                        String message = ExceptionHandle.handleException(response.getException()).message;
                        // A network error goes through expenseErrorData instead of message,
                        // followed by errorData(false).
                        expenseErrorData(message);
                        mView.errorData(false);
                    }
                });
    }

    /**
     * Loads a page of the course list.
     * @param loadMore whether to load the next page instead of the first
     */
    public void getCourseListData(boolean loadMore) {
        // The first load resets the page to 1 and loadMore advances it before the request. The
        // counter is stepped back if a load-more request fails.
        mDataPageNum = loadMore ? (mDataPageNum + 1) : 1;
        HttpParams params = createLoginHttpParams();
        params.put("page_number", mDataPageNum, new boolean[0]);
        // The page size is fixed at 20 and is shared with getCourseData.
        params.put("limit", 20, new boolean[0]);
        HttpParams httpParams = createSignHttpParams(params);

        // This request is not tagged with the presenter, unlike the others here, so cancelling by
        // this presenter's tag does not reach it.
        OkGo.<CourseListModel>post("https://www.course-api.example/api/attend_class/contentList")
               .params(httpParams).execute(new JsonCallback<CourseListModel>() {
           @Override
           public void onSuccess(Response<CourseListModel> response) {
               CourseListModel data = response.body();
               if (1 == data.getCode()) {
                   mView.showCourseListData(loadMore,data);
               } else {
                   // A server-side failure shows the message and, like the network-error path,
                   // steps the page back and calls errorData.
                   mView.message(data.getMsg());
                   if (loadMore) mDataPageNum--;
                   mView.errorData(loadMore);
               }
           }

           @Override
           public void onError(Response<CourseListModel> response) {
               // Trace: with page 2 loaded, load-more sets 3, and an error restores 2, so the next
               // load-more asks for page 3 again.
               if (loadMore) mDataPageNum--;
               String message = ExceptionHandle.handleException(response.getException()).message;
               mView.message(message);
               mView.errorData(loadMore);
           }
       });
    }

    /**
     * Uses the same endpoint and paging as getCourseListData, but parses a DataResponse wrapper
     * and passes the list, herald, sort and count to the view separately.
     */
    public void getCourseData(boolean loadMore) {
        mDataPageNum = loadMore ? (mDataPageNum + 1) : 1;
        HttpParams params = createLoginHttpParams();
        params.put("page_number", mDataPageNum, new boolean[0]);
        params.put("limit", 20, new boolean[0]);
        HttpParams httpParams = createSignHttpParams(params);

        OkGo.<DataResponse<CourseListEntity>>post("https://www.course-api.example/api/attend_class/contentList")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<CourseListEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<CourseListEntity>> response) {
                        DataResponse<CourseListEntity> data = response.body();
                        if (1 == data.code) {
                            // data.data has to be present when the code is 1, because its fields
                            // are read here without a null check.
                            mView.showCourseItemListData(loadMore, data.data.list,data.data.herald,data.data.sort,data.data.count);
                            return;
                        }
                        mView.errorData(loadMore);
                        mView.message(data.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<CourseListEntity>> response) {
                        String message = ExceptionHandle.handleException(response.getException()).message;
                        mView.message(message);
                        mView.errorData(loadMore);
                    }
                });
    }

    /**
     * time and dddTime are sent as the start and end of the interval; loadMore is not sent and
     * only tells the view whether to append.
     */
    public void getCourseContentFileData(String curriculumId, String time, String dddTime, String type,boolean loadMore) {
      HttpParams params = createLoginHttpParams();
      params.put("curriculum_id", curriculumId, new boolean[0]);
      params.put("start_time_interval_data", time, new boolean[0]);
      params.put("end_time_interval_data", dddTime, new boolean[0]);
      params.put("type", type, new boolean[0]);
      HttpParams httpParams = createSignHttpParams(params);

      OkGo.<CourseContentFile>post("https://www.course-api.example/api/attend_class/curriculumContentFile")
                      .tag(this)
                      .params(httpParams)
                      .execute(new JsonCallback<CourseContentFile>() {
                @Override
                public void onSuccess(Response<CourseContentFile> response) {
                    CourseContentFile data = response.body();
                    // A server failure or missing data ends the view's loading state through
                    // errorData, like a network error.
                    if (1 != data.getCode() || null == data.getData()) {
                        mView.errorData(loadMore);
                        return;
                    }
                    mView.showCourseContentFileData(loadMore, data);
                }

                @Override
                public void onError(Response<CourseContentFile> response) {
                    String message = ExceptionHandle.handleException(response.getException()).message;
                    mView.message(message);
                    mView.errorData(loadMore);
                }
            });
    }
}
