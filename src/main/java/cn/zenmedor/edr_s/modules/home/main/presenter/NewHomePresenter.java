/*
 * Seven loaders, one per home-page section, each post to the same home endpoint and pass a single
 * section of the parsed HomeDataModel to the matching view method. No parameters or tag are
 * attached, so calling several loaders fires that many identical requests, and each callback reads
 * only its own section. All seven pass isLoadMore straight through to the view and share one rule.
 * A response counts only when its code is 1 and its data is non-null; otherwise the server message
 * is shown without entering the error state. A network failure calls errorData(isLoadMore) and
 * shows no message.
 */
package cn.zenmedor.edr_s.modules.home.main.presenter;

import android.util.Log;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.NewHomeView;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * NewHome-Presenter
 **/

public class NewHomePresenter extends BasePresenter<NewHomeView> {

    public NewHomePresenter(NewHomeView view) {
        super(view);
    }

    /**
     * 轮播
     */
    public void getBanner(boolean isLoadMore) {
        // isLoadMore is captured by the callback and returned unchanged; this method does no
        // paging of its own.
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                // Both checks are needed: a code of 1 with a null data object would make getBanner
                // throw, so that case goes to the message branch instead.
                if (1 == model.getCode() && model.getData() != null) {
                    mView.showBannerData(model.getData().getBanner(), isLoadMore);
                    // Logs the whole parsed body under the tag aaa after the view update; none of
                    // the other six loaders log.
                    Log.d("aaa", "onSuccess: " + response.body());
                } else {
                    // Reached both for a code other than 1 and for code 1 with no data, so in the
                    // latter case the view shows whatever msg came with it.
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                // Only transport-level failures reach here; a rejected code never calls errorData,
                // so the view's error state is set only by onError.
                mView.errorData(isLoadMore);
            }
        });
    }

    /**
     * 功能模块
     */
    public void getModular(boolean isLoadMore) {
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                if (1 == model.getCode() && model.getData() != null) {
                    // Same shape as getBanner, but only the modular section of the response is
                    // used; the banner and other sections in it are dropped.
                    mView.showModularData(model.getData().getModular(), isLoadMore);
                } else {
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                mView.errorData(isLoadMore);
            }
        });
    }

    /**
     * 免费试听
     */
    public void getFreeAudition(boolean isLoadMore) {
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                if (1 == model.getCode() && model.getData() != null) {
                    mView.showFreeAuditionData(model.getData().getFreeAudition(), isLoadMore);
                } else {
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                mView.errorData(isLoadMore);
            }
        });
    }

    /**
     * 课程展示
     */
    public void getCurriculumShow(boolean isLoadMore) {
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                if (1 == model.getCode() && model.getData() != null) {
                    // curriculum is read as a field on the data object, whereas every other
                    // section here goes through a getter.
                    mView.showCurriculumShowData(model.getData().curriculum, isLoadMore);
                } else {
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                mView.errorData(isLoadMore);
            }
        });
    }

    /**
     * 大家都在说
     */
    public void getEverybodySay(boolean isLoadMore) {
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                if (1 == model.getCode() && model.getData() != null) {
                    mView.showEverybodySayData(model.getData().getEverybodySay(), isLoadMore);
                } else {
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                mView.errorData(isLoadMore);
            }
        });
    }

    /**
     * 成长变化
     */
    public void getGrowthChange(boolean isLoadMore) {
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                if (1 == model.getCode() && model.getData() != null) {
                    mView.showGrowthChangeData(model.getData().getGrowthChange(), isLoadMore);
                } else {
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                mView.errorData(isLoadMore);
            }
        });
    }

    /**
     * 私教俱乐部
     */
    public void getPrivateClub(boolean isLoadMore) {
        OkGo.<HomeDataModel>post("https://www.kidsart.example/api/index/index").execute(new JsonCallback<HomeDataModel>() {
            @Override
            public void onSuccess(Response<HomeDataModel> response) {
                HomeDataModel model = response.body();
                if (1 == model.getCode() && model.getData() != null) {
                    mView.showPrivateClubData(model.getData().getPrivateClub(), isLoadMore);
                } else {
                    mView.message(model.getMsg());
                }
            }

            @Override
            public void onError(Response<HomeDataModel> response) {
                mView.errorData(isLoadMore);
            }
        });
    }
}
