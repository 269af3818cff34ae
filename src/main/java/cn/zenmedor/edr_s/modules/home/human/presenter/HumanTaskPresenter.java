/*
 * Draws an audition ticket for the logged-in user and reports the result to the bound
 * HumanTaskView through showTicket. It builds the base login params, adds the user's phone and
 * type 1, signs them, then posts the signed set. The request is tagged with this presenter.
 */
package cn.zenmedor.edr_s.modules.home.human.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.human.viewfeatures.HumanTaskView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class HumanTaskPresenter extends BasePresenter<HumanTaskView> {
	public HumanTaskPresenter(HumanTaskView view) {
		super(view);
	}

	public void getAuditionTicket(){
		// The phone number read from this user is the only user field sent.
		User user = UserDaoHelper.queryLoginUser();
		HttpParams loginHttpParams = createLoginHttpParams();
		loginHttpParams.put("phone", user.phone);
		loginHttpParams.put("type", 1);
		// Signing runs after phone and type are added, so the signature covers them.
		HttpParams signHttpParams = createSignHttpParams(loginHttpParams);
		PostRequest<DataResponse> request = OkGo.<DataResponse>post("https://www.edu-app.example/api/audition_ticket/draw").tag(this)
				.params(signHttpParams);
		request.execute(new JsonCallback<DataResponse>() {
			@Override
			public void onSuccess(Response<DataResponse> response) {
				DataResponse dataResponse = response.body();
				// Only code 1 counts as success; any other code passes the server's msg through as
				// a failure.
				if (1 == dataResponse.code) {
					mView.showTicket(true, dataResponse.msg);
				}else {
					mView.showTicket(false, dataResponse.msg);
				}
			}

			@Override
			public void onError(Response<DataResponse> response) {
				// The base error handling runs first, then the screen gets a fixed failure text
				// instead of a server message.
				expenseErrorData();
				mView.showTicket(false, "领取失败");
			}
		});


	}
}
