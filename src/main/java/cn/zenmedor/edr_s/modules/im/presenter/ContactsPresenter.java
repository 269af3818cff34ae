/*
 * Fetches the teacher contact list with login and signature params and passes it to the
 * ContactsView. A response code of 1 delivers the data; any other code shows the server's msg.
 */
package cn.zenmedor.edr_s.modules.im.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.im.entity.TeacherInfo;
import cn.zenmedor.edr_s.modules.im.viewfeatures.ContactsView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ContactsPresenter extends BasePresenter<ContactsView> {
    public ContactsPresenter(ContactsView mView) {
        super(mView);
    }

    public void getTeacherInfo() {
        HttpParams httpParams = createSignHttpParams(createLoginHttpParams());
        OkGo.<DataResponse<TeacherInfo>>post("https://www.server.example/api/information/teacherList").tag(this).params(httpParams).execute(new JsonCallback<DataResponse<TeacherInfo>>() {
            @Override
            public void onSuccess(Response<DataResponse<TeacherInfo>> response) {
                DataResponse<TeacherInfo> responseBody = response.body();
                // Only code 1 counts as success; any other value shows responseBody.msg.
                if (1 == responseBody.code) {
                    mView.showTeacherInfo(responseBody.data);
                } else {
                    mView.message(responseBody.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse<TeacherInfo>> response) {
                // Network or parse failures are handed to expenseErrorData from BasePresenter.
                expenseErrorData();
            }
        });
    }
}
