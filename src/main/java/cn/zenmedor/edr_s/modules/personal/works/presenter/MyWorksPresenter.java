/*
 * Posts a user id and page number to fetch that user's works and hands the resulting list to the
 * view. The current page is kept in the inherited mDataPageNum. A fresh load resets it to 1, while
 * a load-more request advances it before sending. A failed load-more steps it back, so the next
 * attempt asks for the same page again. Requests are tagged with this presenter instance.
 */
package cn.zenmedor.edr_s.modules.personal.works.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.personal.works.entity.MyWorksEntity;
import cn.zenmedor.edr_s.modules.personal.works.viewfeatures.MyWorksView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyWorksPresenter extends BasePresenter<MyWorksView> {

  public MyWorksPresenter(MyWorksView view) {
    super(view);
  }

  public void getMyWorksListData(long user_id, boolean isLoadMore) {
    HttpParams httpParams = new HttpParams();
    httpParams.put("user_id", user_id);
    // A fresh load starts at page 1. mDataPageNum advances before the request is sent and is stepped
    // back if a load-more request fails.
    mDataPageNum = isLoadMore ? (mDataPageNum + 1) : 1;
    httpParams.put("page", mDataPageNum);
    OkGo.<DataResponse<List<MyWorksEntity>>>post("https://api.example/api/user_info/student_works")
        .tag(this).params(httpParams)
        .execute(new JsonCallback<DataResponse<List<MyWorksEntity>>>() {
          @Override
          public void onSuccess(Response<DataResponse<List<MyWorksEntity>>> response) {
            DataResponse<List<MyWorksEntity>> dataResponse = response.body();
            // The list goes to the view together with the same isLoadMore flag the request was
            // made with.
            mView.showMyworks(dataResponse.data, isLoadMore);
          }

          @Override
          public void onError(Response<DataResponse<List<MyWorksEntity>>> response) {
            if (isLoadMore) {
              // With page 2 loaded, a failed load-more has already sent page 3, so mDataPageNum
              // drops back to 2; a failed fresh load stays at 1.
              mDataPageNum--;
            }
            mView.errorData(isLoadMore);
          }
        });
  }
}
