/*
 * Requests pages of good works and sends like changes for single works, signing each parameter set
 * and returning the results to StudentGoodWorksView. Paging uses the inherited mDataPageNum, which
 * is advanced before each load-more and restored when that load fails.
 */
package cn.zenmedor.edr_s.modules.workssquare.viewfeatures;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksModel;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class StudentGoodWorksPresenter extends BasePresenter<StudentGoodWorksView> {

    public StudentGoodWorksPresenter(StudentGoodWorksView mView) {
        super(mView);
    }

    /**
     * Sends 20 items per page under the key page, not page_number. worksDate goes out unchanged as
     * type_id and type as is_all. For example, a counter of 2 with isLoadMore true requests page
     * 3.
     */
    public void getStudentGoodWorksListData(final boolean isLoadMore, int worksDate, int type,String userId) {
        HttpParams params = createLoginHttpParams();
        mDataPageNum = isLoadMore ? mDataPageNum + 1 : 1;
        params.put("page", mDataPageNum, new boolean[0]);
        params.put("limit", 20, new boolean[0]);
        params.put("type_id",worksDate, new boolean[0]);
        params.put("is_all",type, new boolean[0]);
        params.put("user_id",userId, new boolean[0]);
        params = createSignHttpParams(params);

        OkGo.<DataResponse<ArrayList<StudentGoodWorksModel>>>post("https://www.artapp.example/api/works/works_list")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<ArrayList<StudentGoodWorksModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<ArrayList<StudentGoodWorksModel>>> response) {
                        DataResponse<ArrayList<StudentGoodWorksModel>> body = response.body();
                        mView.showStudentGoodWorksList(body.data, isLoadMore);

                    }

                    @Override
                    public void onError(Response<DataResponse<ArrayList<StudentGoodWorksModel>>> response) {
                        // Only a failed load-more rolls the counter back; a failed refresh keeps
                        // it at 1.
                        if (isLoadMore) {
                            mDataPageNum--;
                        }
                        mView.errorData(isLoadMore);
                    }
                });
    }

    /**
     * The model and index are not sent to the server. The callback captures them and hands them
     * back with the body's msg, so the view can match the reply to its item. The request carries
     * only state and works_id besides whatever createLoginHttpParams supplies.
     */
    public void worksLikes(final StudentGoodWorksModel studentGoodWorksModel, final int index, int worksId, int state){
        HttpParams params = createLoginHttpParams();
        params.put("state",state,new boolean[0]);
        params.put("works_id",worksId,new boolean[0]);
        params = createSignHttpParams(params);
        OkGo.<DataResponse<Object>>post("https://www.artapp.example/api/works/likes")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<Object>> response) {
                        DataResponse<Object> body = response.body();
                        mView.showWorksLikes(studentGoodWorksModel,index,body.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<Object>> response) {
                        // Failures report false, because a like request is never part of a page
                        // load.
                        mView.errorData(false);
                    }
                });
    }
}
