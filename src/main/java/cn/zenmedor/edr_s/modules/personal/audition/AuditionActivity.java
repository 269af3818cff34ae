/*
 * Screen where the user enters an audition code in a PasswordView and is taken into a classroom if
 * the code is accepted. When entry finishes with a long enough code, it shows a loading dialog and
 * passes the code to AuditionPresenter. The presenter replies through showAudition or errorData,
 * and both hide the dialog. A successful reply that carries a course entity opens
 * ClassroomActivity with it; every other reply is shown to the user as a message.
 */
package cn.zenmedor.edr_s.modules.personal.audition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.personal.audition.presenter.AuditionPresenter;
import cn.zenmedor.edr_s.modules.personal.audition.viewfeatures.AuditionView;
import cn.zenmedor.edr_s.widget.PasswordView;
import cn.zenmedor.edr_s.widget.listener.OnPasswordInputFinish;

public class AuditionActivity extends BaseCompatActivity<AuditionPresenter> implements AuditionView {
	@BindView(R.id.view_password)
	PasswordView viewPassword;
	@BindView(R.id.tv_tips)
	AppCompatTextView tvTips;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_audition;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		tvTitle.setText(getString(R.string.audition_class));
	}

	@Override
	protected void initData() {
		viewPassword.setOnFinishInput(new OnPasswordInputFinish() {
			@Override
			public void inputFinish(String pwd) {
				// only submit codes longer than five characters
				if (!TextUtils.isEmpty(pwd) && pwd.length() > 5) {
					// The dialog is not cancelable and stays up until showAudition or errorData
					// hides it, so every presenter reply path must reach one of them.
					showAppLoadingDialog(false);
					mPresenter.getAuditon(pwd);
				}
			}

			@Override
			public void outfo() {

			}

			@Override
			public void forgetPwd() {

			}
		});
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		onBackPressed();
	}

	@Override
	public void showAudition(boolean success, CourseHomeEntity courseHomeEntity, String message) {
		hideAppLoadingDialog();
		if (success) {
			// The server can report success without a course; in that case the user only sees its
			// message and stays on this screen.
			if (courseHomeEntity != null) {
				Intent intent = new Intent(this, ClassroomActivity.class);
				// The entity travels under the key "courseHour", and ClassroomActivity has to read
				// it with that same key.
				intent.putExtra("courseHour", courseHomeEntity);
				startActivity(intent);
			} else {
				showToast(message);
			}
		} else {
			showToast(message);
		}
	}

	@Override
	public void errorData(boolean showToast) {
		// The base handling runs first; hiding the dialog here covers failed requests that never
		// reach showAudition.
		super.errorData(showToast);
		hideAppLoadingDialog();
	}
}
