/*
 * Reports video playback events to the course API. sendPlayLog posts the user, the time interval
 * id, the type, the title and the url. On both success and error it returns to the view the
 * success state (code 1), the returned log entity and the caller's entity. videoPlayEnd posts the
 * user and an id; it only logs a non-1 code or a network error and tells the view nothing. Both
 * requests are tagged with the presenter, so OkGo can cancel them by that tag.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.BkEntity;
import cn.zenmedor.edr_s.modules.course.entity.BuKeSendLogResultEntity;
import cn.zenmedor.edr_s.modules.course.viewfeatures.BukeView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.LogUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class BukePresenter extends BasePresenter<BukeView> {
    public BukePresenter(BukeView view) {
        super(view);
    }

    /**
     * entity is not sent; it is handed back unchanged to the view with the result, so the view can
     * match each reply to its class file.
     */
    public void sendPlayLog(BkEntity.ClassFilesDTO entity, long userId, String timeIntervalId, int type,String title,  String url) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        params.put("t_time_interval_id", timeIntervalId, new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("title", title, new boolean[0]);
        params.put("url", url, new boolean[0]);

        OkGo.<DataResponse<BuKeSendLogResultEntity>>post("https://www.course-api.example/api/index/sendPlayLog")
                .tag(this).params(params)
                .execute(new JsonCallback<DataResponse<BuKeSendLogResultEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<BuKeSendLogResultEntity>> response) {
                        DataResponse<BuKeSendLogResultEntity> data = response.body();
                        // A non-1 code still reaches the view, with success false and whatever
                        // data the body carried.
                        mView.sendPlayLog(1 == data.code,  data.data,entity);
                        if (1 != data.code) LogUtil.d(TAG, response.body().msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<BuKeSendLogResultEntity>> response) {
                        // On a network error the view still gets a result, with false and null
                        // data.
                        mView.sendPlayLog( false, null,entity);
                        LogUtil.d(TAG, response.message());
                    }
                });
    }

    public void videoPlayEnd( long userId, int id) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", userId, new boolean[0]);
        params.put("id", id, new boolean[0]);

        OkGo.<DataResponse<BuKeSendLogResultEntity>>post("https://www.course-api.example/api/index/videoPlayEnd")
                .tag(this).params(params)
                .execute(new JsonCallback<DataResponse<BuKeSendLogResultEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<BuKeSendLogResultEntity>> response) {
                        // Outcomes are only logged; the view is never told whether the end of the
                        // video was recorded.
                        if (1 != response.body().code) LogUtil.d(TAG, response.body().msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<BuKeSendLogResultEntity>> response) {
                        LogUtil.d(TAG, response.message());
                    }
                });
    }
}
