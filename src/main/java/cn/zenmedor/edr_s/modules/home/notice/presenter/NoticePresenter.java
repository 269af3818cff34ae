/*
 * Fetches pages of notices and marks single notices read, both through signed POST requests that
 * carry the login parameters. getNoticeList keeps the current page in the shared mDataPageNum: a
 * refresh resets it to 1 and a load-more moves it forward. Any failed load-more moves it back, so
 * the same page is asked for next time. Results reach the view through showNotice, or through
 * errorData plus a message.
 */
package cn.zenmedor.edr_s.modules.home.notice.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.notice.entity.Notice;
import cn.zenmedor.edr_s.modules.home.notice.viewfeatures.NoticeView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class NoticePresenter extends BasePresenter<NoticeView> {
    public NoticePresenter(NoticeView view) {
        super(view);
    }

    /**
     * 获取通知列表
     *
     * @param isLoadMore
     */
    public void getNoticeList(boolean isLoadMore) {
        // For example, after page 2 a load-more asks for page 3, while a refresh always asks for
        // page 1.
        if (isLoadMore) {
            mDataPageNum++;
        } else {
            mDataPageNum = 1;
        }
        HttpParams params = createLoginHttpParams();
        // This page size has to match the 20 that NoticeActivity uses to spot the last page.
        params.put("limit", 20);
        params.put("page_number", mDataPageNum);
        OkGo.<DataResponse<List<Notice>>>post("https://www.server.example/api/index/notice")
                .tag(this)
                .params(createSignHttpParams(params))
                .execute(new JsonCallback<DataResponse<List<Notice>>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<List<Notice>>> response) {
                        DataResponse<List<Notice>> dataResponse = response.body();
                        // Code 1 means success. Any other code is handled like a network error,
                        // and the server's msg is also shown.
                        if (1 == dataResponse.code) {
                            mView.showNotice(isLoadMore, dataResponse.data);
                        } else {
                            if (isLoadMore) mDataPageNum--;
                            mView.errorData(isLoadMore);
                            mView.message(dataResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<List<Notice>>> response) {
                        if (isLoadMore) mDataPageNum--;
                        mView.errorData(isLoadMore);
                        expenseErrorData();
                    }
                });
    }
    /**
     * Sends a read notice to the server; on success the reply is only logged, and nothing on
     * screen changes.
     */
    public void readNotice(int notice_id) {
        HttpParams params = createLoginHttpParams();
        params.put("notice_id", notice_id);
        OkGo.<DataResponse>post("https://www.server.example/api/index/readNotice")
                .tag(this)
                .params(createSignHttpParams(params))
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        Log.e("okgo",response.message());
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                    }
                });
    }

}
