/*
 * Fetches the logged-in student's homework list in one unpaged request. With code 1 the list goes
 * to showHomeworkList; otherwise, or on a network error, the view shows a message and gets
 * errorData(false). The request is signed like the other presenters' requests and is tagged with
 * this presenter for OkGo cancellation.
 */
package cn.zenmedor.edr_s.modules.course.homework.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.homework.entity.UserHomework;
import cn.zenmedor.edr_s.modules.course.homework.viewfeatures.HomeworkListView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class HomeworkListPresenter extends BasePresenter<HomeworkListView> {
    public HomeworkListPresenter(HomeworkListView view) {
        super(view);
    }

    public void getHomeworkData() {
        HttpParams httpParams = createLoginHttpParams();
        User user = UserDaoHelper.queryLoginUser();
        // When no logged-in user is stored, 0 is sent as the student id, so there is no null
        // dereference.
        httpParams.put("student_user_id", user == null ? 0L : user.user_id);
        httpParams = createSignHttpParams(httpParams);

        PostRequest request = OkGo.post("https://www.api.example/api/home_works/myTask")
                .tag(this);
        request.params(httpParams);
        request.execute(new JsonCallback<DataResponse<List<UserHomework>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<UserHomework>>> response) {
                DataResponse<List<UserHomework>> dataResponse = response.body();
                if (1 == dataResponse.code) {
                    mView.showHomeworkList(dataResponse.data);
                } else {
                    mView.message(dataResponse.msg);
                    // Always false, because this list has no load-more mode.
                    mView.errorData(false);
                }
            }

            @Override
            public void onError(Response<DataResponse<List<UserHomework>>> response) {
                mView.message(ExceptionHandle.handleException(response.getException()).toString());
                mView.errorData(false);
            }
        });

    }
}
