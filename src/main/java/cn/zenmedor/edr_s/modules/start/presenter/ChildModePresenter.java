/*
 * Checks the newest class session and sends the child view into the classroom when one is
 * scheduled. Only a code-1 reply with data whose t_time_interval_id converts to a value above zero
 * calls goClassroomActivity. Other replies do nothing, and transport errors call errorData(false).
 */
package cn.zenmedor.edr_s.modules.start.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.start.entity.AttendClassNewestDataModel;
import cn.zenmedor.edr_s.modules.start.viewfeatures.ChildModeView;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ChildModePresenter extends BasePresenter<ChildModeView> {

    public ChildModePresenter(ChildModeView mView) {
        super(mView);
    }

    public void attendClassNewestData(){
        HttpParams httpParams = createSignHttpParams(createLoginHttpParams());
        OkGo.<AttendClassNewestDataModel>post("https://www.app.example/api/attend_class/newestData").tag(this).params(httpParams).execute(new JsonCallback<AttendClassNewestDataModel>() {
            @Override
            public void onSuccess(Response<AttendClassNewestDataModel> response) {
                AttendClassNewestDataModel attendClassNewestDataModel=response.body();
                if (1 == attendClassNewestDataModel.code && attendClassNewestDataModel.data != null) {
                    // Integer.valueOf converts the id. For example, 5 opens the classroom, while 0
                    // or a negative value leaves the screen as is.
                    if(Integer.valueOf(attendClassNewestDataModel.data.t_time_interval_id) > 0){
                        mView.goClassroomActivity(attendClassNewestDataModel.data);
                    }
                }
            }

            @Override
            public void onError(Response<AttendClassNewestDataModel> response) {
                mView.errorData(false);
            }
        });
    }
}
