/*
 * Loads the look-back entries of one curriculum a page at a time and keeps the inherited
 * mDataPageNum counter in step with the last page that loaded successfully.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBack;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseLookBackView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CourseLookBackPresenter extends BasePresenter<CourseLookBackView> {
    public CourseLookBackPresenter(CourseLookBackView view) {
        super(view);
    }

    /**
     * Pages through look-back entries for one curriculum, 20 per page. A non-loadMore call resets
     * the page to 1; loadMore advances it before the request, and a failure steps it back.
     */
    public void getCourseLookBackData(int curriculumId, boolean loadMore) {
        // Trace: after pages 1 and 2, load-more sends 3 and a failure returns the counter to 2,
        // while a refresh sends 1 again.
        mDataPageNum = loadMore ? (mDataPageNum + 1) : 1;
        HttpParams params = createLoginHttpParams();
        params.put("curriculum_id", curriculumId, new boolean[0]);
        params.put("page_number", mDataPageNum, new boolean[0]);
        params.put("limit", 20, new boolean[0]);
        HttpParams httpParams = createSignHttpParams(params);

        OkGo.<DataResponse<List<CourseLookBack>>>post("https://www.course-api.example/api/curriculum_look_back/index")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<CourseLookBack>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<CourseLookBack>>> response) {
                        DataResponse<List<CourseLookBack>> data = response.body();
                        if (1 == data.code) {
                            // The list is passed on as received, so an empty page with code 1
                            // still counts as success.
                            mView.showCourseLookBackData(data.data,loadMore);
                            return;
                        }
                        // A server failure restores the page just as a network error does, so the
                        // next load-more retries the same page.
                        if (loadMore) mDataPageNum--;
                        mView.errorData(loadMore);
                        mView.message(data.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<List<CourseLookBack>>> response) {
                        String message = ExceptionHandle.handleException(response.getException()).message;
                        mView.message(message);
                        if (loadMore) mDataPageNum--;
                        mView.errorData(loadMore);
                    }
                });
    }
}
