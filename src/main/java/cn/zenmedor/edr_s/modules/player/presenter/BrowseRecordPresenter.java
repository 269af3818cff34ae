/*
 * Sends a POST request to the single-view endpoint with the course id and, when someone is logged
 * in, their user id; the response callbacks take no action on the view.
 */
package cn.zenmedor.edr_s.modules.player.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.player.viewfeatures.BrowseRecordView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class BrowseRecordPresenter extends BasePresenter<BrowseRecordView> {
    /**
     * 构造函数
     *
     * @param view
     */
    public BrowseRecordPresenter(BrowseRecordView view) {
        super(view);
    }

    /***
     * 获取浏览记录
     */
    public void getBrowseRecord(int cid) {
        // A zero or negative cid returns at once, so no request is sent.
        if (cid <= 0) {
            return;
        }
        User user = UserDaoHelper.queryLoginUser();
        HttpParams params = createHttpParams();
        // With no logged-in user the request goes out with cid only.
        if (null != user) {
            params.put("user_id", user.user_id);
        }
        params.put("cid", cid);
        // Tagging with this presenter lets the request be cancelled through OkGo.cancelTag with
        // the same object.
        PostRequest<DataResponse> homePageRequest = OkGo.<DataResponse>post("https://www.service.example/api/stu_main/singleView")
                .tag(this).params(params);
        homePageRequest.execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {

            }

            @Override
            public void onError(Response<DataResponse> response) {

            }
        });
    }
}
