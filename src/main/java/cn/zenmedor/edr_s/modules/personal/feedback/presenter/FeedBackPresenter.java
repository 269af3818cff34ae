/*
 * Posts the user's feedback text and user id as a signed request and reports the outcome to the
 * FeedBackEditView. A reply whose code is 1 counts as success and any other code as failure, with
 * the server's msg passed along either way. A failed request goes to the base presenter's error
 * handling, and the view is not called.
 */
package cn.zenmedor.edr_s.modules.personal.feedback.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.feedback.viewfeatures.FeedBackEditView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Sends the user's feedback text.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackEditView> {

    public FeedBackPresenter(FeedBackEditView view) {
        super(view);
    }

    public void AddFeedBack(String feedback, String userId) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId);
        params.put("content", feedback);
        // Signing comes after user_id and content are put, so both are in what
        // createSignHttpParams receives; the object it returns replaces params and is the one that
        // gets sent.
        params = createSignHttpParams(params);
        OkGo.<DataResponse>post("https://www.app-host.example/api/student_app_feedback/add")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse data = response.body();
                        mView.showFeedBackListData(data.code == 1, data.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        expenseErrorData();
                    }
                });
    }
}
