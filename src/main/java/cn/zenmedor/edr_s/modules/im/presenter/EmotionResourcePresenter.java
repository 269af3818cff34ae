/*
 * Loads emotion resources page by page, 20 at a time, and hands them to an EmotionResourceView.
 * The page counter inherited from BasePresenter goes up for a load-more. It is rolled back when
 * the server reports failure or the request fails, so the next load-more asks for the same page
 * again.
 */
package cn.zenmedor.edr_s.modules.im.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.im.entity.EmotionResource;
import cn.zenmedor.edr_s.modules.im.viewfeatures.EmotionResourceView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class EmotionResourcePresenter extends BasePresenter<EmotionResourceView> {

    public EmotionResourcePresenter(EmotionResourceView view) {
        super(view);
    }

    public void getResource(boolean more) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("limit", 20);
        httpParams.put("file_type", 2);
        // Example: on page 3 a load-more asks for page 4, a failure puts the counter back to 3,
        // and the retry asks for 4 again. A fresh load always asks for page 1.
        mDataPageNum = more ? mDataPageNum + 1 : 1;
        httpParams.put("page_number", mDataPageNum);
        // The signing step gets the full parameter set and its result replaces httpParams, so add
        // any new parameter before this line.
        httpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<List<EmotionResource>>>post("https://www.edu-app.example/teacher/im_data_library/dataList")
                .tag(this)
                .params(httpParams).execute(new JsonCallback<DataResponse<List<EmotionResource>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<EmotionResource>>> response) {
                DataResponse<List<EmotionResource>> dataResponse = response.body();
                // Any code other than 1 counts as failure: the server's msg is shown, then
                // errorData gets the same more flag.
                if (1 != dataResponse.code) {
                    mView.message(dataResponse.msg);
                    if (more) mDataPageNum--;
                    mView.errorData(more);
                    return;
                }
                mView.showEmotions(dataResponse.data, more);
            }

            @Override
            public void onError(Response<DataResponse<List<EmotionResource>>> response) {
                if (more) mDataPageNum--;
                expenseErrorData(more);
            }
        });
    }
}
