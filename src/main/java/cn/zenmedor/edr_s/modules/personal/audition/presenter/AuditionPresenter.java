/*
 * Submits an audition code to the server and reports the result to AuditionView. The request
 * carries login parameters plus the code, then a signature, and is posted with OkGo. The body is
 * parsed as DataResponse<CourseHomeEntity>. Code 1 goes to showAudition, any other code goes to
 * errorData followed by message, and a transport failure goes to expenseErrorData.
 */
package cn.zenmedor.edr_s.modules.personal.audition.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.personal.audition.viewfeatures.AuditionView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AuditionPresenter extends BasePresenter<AuditionView> {

	public AuditionPresenter(AuditionView baseView) {
		super(baseView);
	}

	public void getAuditon(String code) {
		HttpParams params = createLoginHttpParams();
		params.put("audition_code", code);
		// Signing happens after audition_code is added, so the signing step receives the code
		// together with the login parameters.
		params = createSignHttpParams(params);
		OkGo.<DataResponse<CourseHomeEntity>>post("https://app.example/api/audition_ticket/attendclass")
				.params(params)
				.tag(this)
				.execute(new JsonCallback<DataResponse<CourseHomeEntity>>() {
					@Override
					public void onSuccess(Response<DataResponse<CourseHomeEntity>> response) {
						DataResponse<CourseHomeEntity> dataResponse = response.body();
						// Only code 1 counts as success; every other value, including 0, takes the
						// error branch.
						if (1 == dataResponse.code) {
							// This passes the server's msg from dataResponse.
							mView.showAudition(true, dataResponse.data, dataResponse.msg);
						} else {
							// errorData(false) runs first so the activity closes its loading
							// dialog, and then the server's message is shown.
							mView.errorData(false);
							mView.message(dataResponse.msg);
						}
					}

					@Override
					public void onError(Response<DataResponse<CourseHomeEntity>> response) {
						expenseErrorData();
					}
				});
	}
}
