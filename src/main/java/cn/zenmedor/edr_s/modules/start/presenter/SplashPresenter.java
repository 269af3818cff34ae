/*
 * Posts a signed request for the start-page image. When the reply has code 1 and non-null data, it
 * stores that string under the preference key img_url. The view learns the outcome through
 * showSplashResult, whose third argument is always empty here. A failure leaves any earlier stored
 * value in place.
 */
package cn.zenmedor.edr_s.modules.start.presenter;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.SplashView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Fetches the splash image address and stores it under "img_url" for the next start.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    public SplashPresenter(SplashView mView) {
        super(mView);
    }

    public void getSplashDrawable() {
        HttpParams params = createSignHttpParams(createHttpParams());
        OkGo.<DataResponse<String>>post("https://www.app.example/api/start_page/get").tag(this).params(params).execute(new JsonCallback<DataResponse<String>>() {
            @Override
            public void onSuccess(Response<DataResponse<String>> response) {
                DataResponse<String> dataResponse = response.body();
                // Both checks are needed, because a code-1 reply without data would otherwise
                // store a null address.
                if (1 == dataResponse.code && dataResponse.data != null) {
                    PreUtils.putString(App.getContext(), "img_url", dataResponse.data);
                    // Success carries the server's msg, not the stored address; the address is
                    // read back from img_url.
                    mView.showSplashResult(true, dataResponse.msg, "");
                } else {
                    mView.showSplashResult(false, dataResponse.msg, "");
                }
            }

            @Override
            public void onError(Response<DataResponse<String>> response) {
                mView.showSplashResult(false, ExceptionHandle.handleException(response.getException()).message, "");
            }
        });
    }
}
