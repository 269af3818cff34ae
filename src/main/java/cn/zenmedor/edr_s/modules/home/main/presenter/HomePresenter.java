/*
 * Loads the home page sections in one POST and sends each returned entry to the view according to
 * its type code. getHomeData builds the request, adding the logged-in user's id when there is one.
 * Every successful or cached response goes through showData. showData sorts entries into the
 * notice, the recommended works and the plain list sections. The bannerType field remembers during
 * that loop whether a notice was seen, so the view can be told to clear the notice when none was.
 */
package cn.zenmedor.edr_s.modules.home.main.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleListEntity;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.HomeView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-Presenter
 **/

public class HomePresenter extends BasePresenter<HomeView> {
    //有无消息通知
    boolean bannerType = false;

    public HomePresenter(HomeView view) {
        super(view);
    }

    public void getHomeData() {
        User user = UserDaoHelper.queryLoginUser();

        HttpParams httpParams = createHttpParams();
        if (user != null) {
            httpParams.put("user_id", user.user_id);
        }

        // REQUEST_FAILED_READ_CACHE makes OkGo try the network first and fall back to a stored
        // copy when that fails; the copy arrives in onCacheSuccess and is handled exactly like
        // live data.
        PostRequest<DataResponse<List<HomeModuleListEntity>>> postRequest = OkGo.<DataResponse<List<HomeModuleListEntity>>>post("https://www.kidsart.example/api/student_index/index").tag(this).params(httpParams).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.execute(new JsonCallback<DataResponse<List<HomeModuleListEntity>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<HomeModuleListEntity>>> response) {
                showData(response);
            }

            @Override
            public void onError(Response<DataResponse<List<HomeModuleListEntity>>> response) {
                expenseErrorData(); // 处理异常数据
                mView.errorData(false);
            }

            @Override
            public void onCacheSuccess(Response<DataResponse<List<HomeModuleListEntity>>> response) {
                super.onCacheSuccess(response);
                showData(response);
            }
        });
    }

    private void showData(Response<DataResponse<List<HomeModuleListEntity>>> response) {
        DataResponse<List<HomeModuleListEntity>> result = response.body();
        // Reset bannerType on every accepted response, so a notice from an earlier load does not
        // suppress the clearing call below.
        if (1 == result.code) {
            bannerType = false;
            List<HomeModuleListEntity> typeList = result.data;

            List<HomeModuleListEntity> dataTypeList = new ArrayList<>();

            for (HomeModuleListEntity homeModuleEntity : typeList) {
                switch (homeModuleEntity.type) {
                    case 1://1=通知,
                        bannerType = true;
                        mView.showNewsData(homeModuleEntity.value);
                        continue;

                    case 8://8=推荐作品,
                        mView.showRecommend(homeModuleEntity.value);
                        continue;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        // dataTypeList is one shared list and showDataList runs after each add, so
                        // entries of types 2, 3, 5 arrive as [2], then [2,3], then [2,3,5]; types
                        // outside 1 to 8 match no case and are skipped.
                        dataTypeList.add(homeModuleEntity);
                        mView.showDataList(dataTypeList);
                        continue;
                }

            }

            if (!bannerType) {
                mView.showNewsData(null);
            }
        } else {
            mView.errorData(false);
            mView.message(result.msg);
        }
    }

}
