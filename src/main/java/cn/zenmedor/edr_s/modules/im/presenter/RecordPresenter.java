/*
 * Fetches chat history between two IM accounts, 20 records per page, and hands it to a RecordView.
 * Start time, end time and content type are optional filters that are sent only when given. Paging
 * uses the counter inherited from BasePresenter: a load-more advances it and any failure rolls it
 * back, so a retry asks for the same page.
 */
package cn.zenmedor.edr_s.modules.im.presenter;

import android.text.TextUtils;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecord;
import cn.zenmedor.edr_s.modules.im.viewfeatures.RecordView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class RecordPresenter extends BasePresenter<RecordView> {

    public RecordPresenter(RecordView view) {
        super(view);
    }

    public void getRecords(String fromImAccount, String toImAccount, String startTime, String endTime, String contentType, boolean more) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("from_im_account", fromImAccount);
        httpParams.put("to_im_account", toImAccount);
        // TextUtils.isEmpty treats both null and "" as absent, so the key is left out of the
        // request entirely rather than sent blank.
        if (!TextUtils.isEmpty(startTime)) {
            httpParams.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            httpParams.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(contentType)) {
            httpParams.put("content_type", contentType);
        }
        httpParams.put("limit", 20);
        // Example: after page 2 a load-more sends page_number 3, and a new search sends 1 whatever
        // the earlier state.
        mDataPageNum = more ? mDataPageNum + 1 : 1;
        httpParams.put("page_number", mDataPageNum);
        // Signing is done after every parameter is in place, and its result replaces httpParams,
        // so new filters must be added above this line.
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<List<ChattingRecord>>>post("https://www.edu-app.example/teacher/home_works/allRecord")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<List<ChattingRecord>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<ChattingRecord>>> response) {
                        DataResponse<List<ChattingRecord>> dataResponse = response.body();
                        // Only code 1 counts as success. Otherwise the server's msg is shown and
                        // the load-more page is undone.
                        if (1 == dataResponse.code) {
                            mView.showRecords(dataResponse.data, more);
                        }else {
                            mView.message(dataResponse.msg);
                            if (more) mDataPageNum--;
                            mView.errorData(more);
                        }

                    }

                    @Override
                    public void onError(Response<DataResponse<List<ChattingRecord>>> response) {
                        // Rolling back first means the view's retry will ask for the page that
                        // failed.
                        if (more) mDataPageNum--;
                        expenseErrorData(more);
                    }
                });
    }
}
