/*
 * Shows an evaluation form for one course. On start it asks the presenter for the student's
 * existing evaluation, and when the reply arrives it either locks the form with the stored values
 * or leaves it editable. Submitting sends the four ratings and the comment through the presenter,
 * and a successful save closes the screen.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.StudentCurriculumEvaluationEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.presenter.StudentCourseEvaluationPresenter;
import cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures.StudentCourseEvaluationView;

/**
 * Lets a student rate a course on four bars plus a text comment. If an evaluation already exists,
 * it is shown read-only instead, without the submit button.
 */
public class StudentCourseEvaluationActivity extends BaseCompatActivity<StudentCourseEvaluationPresenter> implements StudentCourseEvaluationView {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.etRecommend)
	EditText etRecommend;
	@BindView(R.id.rbKnowledgeExplanation)
	RatingBar rbKnowledgeExplanation;
	@BindView(R.id.rbSenseOfHumor)
	RatingBar rbSenseOfHumor;
	@BindView(R.id.rbTeacherGuidance)
	RatingBar rbTeacherGuidance;
	@BindView(R.id.rbLikeTeacher)
	RatingBar rbLikeTeacher;

	/**
	 * Read in initData from the curriculum_id extra, with 0 when the extra is missing. The same
	 * value is used for both the fetch and the submit.
	 */
	private int curriculum_id;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_student_course_evaluation;
	}

	/**
	 * The bars start editable so the form can be used while the fetch is pending;
	 * getEvaluationSucess may lock them later.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		tvTitle.setText(getIntent().getStringExtra("curriculumName"));
		rbKnowledgeExplanation.setIsIndicator(false);
		rbSenseOfHumor.setIsIndicator(false);
		rbTeacherGuidance.setIsIndicator(false);
		rbLikeTeacher.setIsIndicator(false);
	}

	@Override
	protected void initData() {
		curriculum_id = getIntent().getIntExtra("curriculum_id",0);
		// The dialog opened here is closed in getEvaluationSucess.
		showAppLoadingDialog(true);
		mPresenter.getStudentCurriculumEvaluation(curriculum_id);
	}


	@OnClick({R.id.iv_back, R.id.tb_submit})
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tb_submit:
				showAppLoadingDialog(true);
				// The ratings go in this order: knowledge explanation, sense of humor, teacher
				// guidance and liking the teacher. The comment text follows them and may be empty.
				mPresenter.addEvaluation(curriculum_id,rbKnowledgeExplanation.getRating(),rbSenseOfHumor.getRating(),rbTeacherGuidance.getRating(),rbLikeTeacher.getRating(),etRecommend.getText().toString());

				break;
		}
	}

	@Override
	public void addEvaluationSucess() {
		hideAppLoadingDialog();
		showToast("评价成功");
		finish();
	}

	/**
	 * A null entity means no evaluation exists yet, so the bars stay editable. Otherwise the
	 * stored values are shown and the bars, the text field and the submit button are locked or
	 * hidden, so nothing can be submitted again.
	 */
	@Override
	public void getEvaluationSucess(StudentCurriculumEvaluationEntity data) {
		hideAppLoadingDialog();
		if(data != null){
			rbKnowledgeExplanation.setIsIndicator(true);
			rbSenseOfHumor.setIsIndicator(true);
			rbTeacherGuidance.setIsIndicator(true);
			rbLikeTeacher.setIsIndicator(true);
			rbKnowledgeExplanation.setRating(data.jiangjie);
			rbSenseOfHumor.setRating(data.youmogan);
			rbTeacherGuidance.setRating(data.zhidao);
			rbLikeTeacher.setRating(data.xihuanlaoshi);
			etRecommend.setText(data.comment);
			etRecommend.setEnabled(false);
			// The submit button has no bound field, so it is looked up by id.
			findViewById(R.id.tb_submit).setVisibility(View.GONE);
		}else{
			rbKnowledgeExplanation.setIsIndicator(false);
			rbSenseOfHumor.setIsIndicator(false);
			rbTeacherGuidance.setIsIndicator(false);
			rbLikeTeacher.setIsIndicator(false);
		}
	}

}
