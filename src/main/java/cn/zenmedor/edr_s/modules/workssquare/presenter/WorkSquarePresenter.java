/*
 * Sends signed POST requests to the works-square, painting-exhibition and good-works endpoints and
 * hands each parsed result to the WorkSquareView given at construction. Most methods build their
 * parameters the same way: they start from createLoginHttpParams, add the request fields, and only
 * then pass the full set through createSignHttpParams before posting. The two paged list methods
 * share the inherited mDataPageNum counter. They advance it before the request and roll it back
 * when a load-more fails, so a call to one shifts the page seen by the other. Each result arrives
 * asynchronously through a JsonCallback; successes mostly go to a show or init method, and every
 * failure goes to errorData or message.
 */
package cn.zenmedor.edr_s.modules.workssquare.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.WorkSquareView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own: mView and mDataPageNum are inherited from BasePresenter and are set
 * up by the super call.
 */
public class WorkSquarePresenter extends BasePresenter<WorkSquareView> {
    public WorkSquarePresenter(WorkSquareView mView) {
        super(mView);
    }

    /**
     * Fetches the good-works categories for userId, adding user_id on top of whatever the login
     * params already carry.
     */
    public void getStudentGoodWorksType(String userId) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        // Runs after every field has been put, so createSignHttpParams sees the complete set; a
        // field added after this line would bypass it.
        params = createSignHttpParams(params);
        // Tagging with this presenter groups the request under it in OkGo, so it can be handled by
        // tag, for example when cancelling.
        OkGo.<DataResponse<ArrayList<StudentGoodWorksTypeModel>>>post("https://www.artapp.example/api/works/works_type")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<ArrayList<StudentGoodWorksTypeModel>>>() {

                    @Override
                    public void onSuccess(Response<DataResponse<ArrayList<StudentGoodWorksTypeModel>>> response) {
                        DataResponse<ArrayList<StudentGoodWorksTypeModel>> body = response.body();
                        // Only code 1 counts as success. Any other code shows the message from
                        // the body.
                        if (body.code != 1) {
                            mView.message(body.msg);
                            return;
                        }
                        mView.initStudentGoodWorksByTypes(body.data);
                    }

                    @Override
                    public void onError(Response<DataResponse<ArrayList<StudentGoodWorksTypeModel>>> response) {
                        // A failure here always reports false, because this request is not part of
                        // any paged load.
                        mView.errorData(false);
                    }
                });
    }


    /**
     * Posts with no login or sign params at all; isLoadMore is used only to echo back to errorData
     * on failure.
     */
    public void getWorkSquareBannerData(final boolean isLoadMore) {
        OkGo.<DataResponse<List<WorkSquareModel>>>post("https://www.artapp.example/api/student_painting_exhibition/banner")
                .tag(this)

                .execute(new JsonCallback<DataResponse<List<WorkSquareModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<WorkSquareModel>>> response) {
                        DataResponse<List<WorkSquareModel>> body = response.body();
                        // No code check is made here: body.data goes to the view as received,
                        // together with an empty message string.
                        mView.showWorkSquaBannerResult(body.data, "");
                    }

                    @Override
                    public void onError(Response<DataResponse<List<WorkSquareModel>>> response) {
                        mView.errorData(isLoadMore);
                    }
                });

    }

    /**
     * Loads one page of 20 works-square entries. Worked paging: with mDataPageNum at 3, isLoadMore
     * true sends page_number 4, while false always sends 1.
     */
    public void getWorkSquareListData(final boolean isLoadMore, final String isLikes, final String worksType, String userId) {
        HttpParams params = createLoginHttpParams();
        mDataPageNum = isLoadMore ? mDataPageNum + 1 : 1;
        params.put("page_number", mDataPageNum, new boolean[0]);
        params.put("limit", 20, new boolean[0]);
        params.put("is_likes", isLikes, new boolean[0]);
        params.put("user_id", userId, new boolean[0]);
        // works_type is sent only when worksType is non-empty and isLikes is not "1". For example,
        // worksType "5" with isLikes "0" adds it, and the same worksType with isLikes "1" drops
        // it. A null or "" worksType never adds it.
        if (!TextUtils.isEmpty(worksType) && !"1".equals(isLikes)) {
            params.put("works_type", worksType, new boolean[0]);
        }
        params = createSignHttpParams(params);
        OkGo.<DataResponse<ArrayList<WorkSquareListModel>>>post("https://www.artapp.example/api/student_works_square/index")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<ArrayList<WorkSquareListModel>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<ArrayList<WorkSquareListModel>>> response) {
                        DataResponse<ArrayList<WorkSquareListModel>> body = response.body();
                        // The isLoadMore flag captured at call time is passed with the page, so
                        // the view can tell a refresh from a further page.
                        mView.showWorkSquareListresult(body.data, isLoadMore);
                    }

                    @Override
                    public void onError(Response<DataResponse<ArrayList<WorkSquareListModel>>> response) {
                        // Undoes the earlier increment so that the next load-more asks for the
                        // same page again: a request for page 4 fails, the counter returns to 3,
                        // and the next call requests 4. A failed refresh leaves it at 1.
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                    }
                });
    }


    /**
     * Loads a 20-item page of exhibition entries for one banner id. It uses the same mDataPageNum
     * as getWorkSquareListData, so alternating the two moves a single counter.
     */
    public void getPaintingExhibitionListData(final boolean isLoadMore, String userId, String worksSquareBannerId) {
        HttpParams params = createLoginHttpParams();
        mDataPageNum = isLoadMore ? mDataPageNum + 1 : 1;
        params.put("page_number", mDataPageNum, new boolean[0]);
        params.put("limit", 20, new boolean[0]);
        params.put("works_square_banner_id", worksSquareBannerId, new boolean[0]);
        params.put("user_id", userId, new boolean[0]);
        params = createSignHttpParams(params);
        // Parses the whole body into ExhibitionActivityModel, which carries its own code, msg and
        // data in place of the DataResponse wrapper.
        OkGo.<ExhibitionActivityModel>post("https://www.artapp.example/api/student_painting_exhibition/index")
                .params(params)
                .execute(new JsonCallback<ExhibitionActivityModel>() {
                    @Override
                    public void onSuccess(Response<ExhibitionActivityModel> response) {
                        ExhibitionActivityModel exhibitionActivityModel = response.body();
                        // Requires both code 1 and non-null data; otherwise only the body's msg is
                        // shown. On success, the list callback runs before the picture callback,
                        // and both receive the same model.
                        if (1 == exhibitionActivityModel.getCode() && exhibitionActivityModel.getData() != null) {
                            mView.showExhibitionActivityListresult(exhibitionActivityModel, isLoadMore);
                            mView.showExhibitionActivityPicresult(exhibitionActivityModel);
                        } else {
                            mView.message(exhibitionActivityModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ExhibitionActivityModel> response) {
                        // Same rollback as the works-square list: only a failed load-more steps
                        // the shared counter back.
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                        Log.d("aaa", "onSuccess: " + response.body());
                    }
                });
    }

    /**
     * Sets the like flag of one works-square item. isLikes is sent exactly as given, and the view
     * receives only the body's msg, not any data.
     */
    public void WorkLikes(String userId, String worksSquareId, final String isLikes) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        params.put("works_square_id", worksSquareId, new boolean[0]);
        params.put("is_likes", isLikes, new boolean[0]);
        params = createSignHttpParams(params);
        OkGo.<DataResponse<String>>post("https://www.artapp.example/api/student_works_square/setLikes")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        DataResponse<String> stringDataResponse = response.body();
                        mView.showWorkSquareLikesResult(stringDataResponse.msg);
                        Log.d("aaa", "onSuccess: " + stringDataResponse.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<String>> response) {
                        // Transport or parse failures show the response's own message rather than
                        // a body field, and there is no paging state to undo.
                        mView.message(response.message());
                    }
                });
    }

    /**
     * Follows the same pattern as WorkLikes against the exhibition endpoint, keyed by
     * painting_exhibition_id.
     */
    public void ExhibitionLikes(String userId, String exhibitionId, String isLikes) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        params.put("painting_exhibition_id", exhibitionId, new boolean[0]);
        params.put("is_likes", isLikes, new boolean[0]);
        params = createSignHttpParams(params);
        OkGo.<DataResponse<String>>post("https://www.artapp.example/api/student_painting_exhibition/setLikes")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        DataResponse<String> stringDataResponse = response.body();
                        mView.showExhibitionLikesResult(stringDataResponse.msg);
                        Log.d("aaa", "onSuccess: " + response.body());
                    }

                    @Override
                    public void onError(Response<DataResponse<String>> response) {
                        mView.message(response.message());
                    }
                });
    }


    /**
     * Loads the detail of one exhibition; body.data goes to showExhibitionDetailresult without any
     * code check.
     */
    public void getExhibition(String userId, String exhibitionId) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        params.put("painting_exhibition_id", exhibitionId, new boolean[0]);
        params = createSignHttpParams(params);
        OkGo.<DataResponse<ExhibitionDetailModel>>post("https://www.artapp.example/api/student_painting_exhibition/info")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<ExhibitionDetailModel>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<ExhibitionDetailModel>> response) {
                        DataResponse<ExhibitionDetailModel> exhibitionDetailModelDataResponse = response.body();
                        mView.showExhibitionDetailresult(exhibitionDetailModelDataResponse.data);
                        Log.d("aaa", "onSuccess: " + response.body());
                    }

                    @Override
                    public void onError(Response<DataResponse<ExhibitionDetailModel>> response) {
                        mView.message(response.message());
                        Log.d("aaa", "onSuccess: " + response.body());

                    }
                });

    }


    /**
     * Loads the detail of one works-square item keyed by works_square_id, handled the same way as
     * getExhibition.
     */
    public void getWorkSquare(String userId, String worksSquareId) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        params.put("works_square_id", worksSquareId, new boolean[0]);
        params = createSignHttpParams(params);
        OkGo.<DataResponse<WorkSquareDetailModel>>post("https://www.artapp.example/api/student_works_square/info")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse<WorkSquareDetailModel>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<WorkSquareDetailModel>> response) {
                        DataResponse<WorkSquareDetailModel> exhibitionDetailModelDataResponse = response.body();
                        mView.showWorkSquareDetailresult(exhibitionDetailModelDataResponse.data);
                        Log.d("aaa", "onSuccess: " + response.body());
                    }

                    @Override
                    public void onError(Response<DataResponse<WorkSquareDetailModel>> response) {
                        mView.message(response.message());
                        Log.d("aaa", "onSuccess: " + response.body());

                    }
                });
    }
}
