/*
 * Fetches and submits a student's evaluation of one lesson, identified by its lesson log id,
 * through two signed POST requests, and reports each outcome to the view. Both methods start from
 * createLoginHttpParams, add the logged-in user's id and the log id, and pass the finished set
 * through createSignHttpParams just before sending. A body whose code is 1 goes to the view's
 * success callback. Any other code calls errorData(false) and shows the server's msg. A transport
 * or parse failure calls expenseErrorData and then errorData(false).
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.presenter;

import android.text.TextUtils;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.StudentCurriculumEvaluationEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.viewfeatures.StudentCourseEvaluationView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class StudentCourseEvaluationPresenter extends BasePresenter<StudentCourseEvaluationView> {

    public StudentCourseEvaluationPresenter(StudentCourseEvaluationView mView) {
        super(mView);
    }

    //获取学生评价
    public void getStudentCurriculumEvaluation(int student_curriculum_log_id) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", UserDaoHelper.queryLoginUser().user_id);
        // UserDaoHelper.queryLoginUser() is dereferenced directly, so a user must be logged in
        // before either request is made.
        params.put("student_curriculum_log_id", student_curriculum_log_id);
        // Signing comes after every field is added, and its result replaces params, so any new
        // field must be put before this line.
        params = createSignHttpParams(params);
        // The request is tagged with this presenter instance, so it can be found by that tag
        // later.
        PostRequest<DataResponse<StudentCurriculumEvaluationEntity>> postRequest = OkGo.<DataResponse<StudentCurriculumEvaluationEntity>>post("https://www.kidclass.example/api/student_curriculum/evaluation")
                .tag(this)
                .params(params);
        postRequest.execute(new JsonCallback<DataResponse<StudentCurriculumEvaluationEntity>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<DataResponse<StudentCurriculumEvaluationEntity>> response) {
                // The raw DataResponse gives access to code and msg whatever the payload type is.
                DataResponse data = response.body();
                if (1 == data.code) {
                    mView.getEvaluationSucess(response.body().data);
                } else {
                    mView.errorData(false);
                    mView.message(data.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse<StudentCurriculumEvaluationEntity>> response) {
                expenseErrorData();
                mView.errorData(false);
            }
        });
    }

    //评价
    public void addEvaluation(int student_curriculum_log_id, float jiangjie, float youmogan, float zhidao, float xihuanlaoshi, String comment) {
        HttpParams params = createLoginHttpParams();
        params.put("user_id", UserDaoHelper.queryLoginUser().user_id);
        params.put("student_curriculum_log_id", student_curriculum_log_id);
        // The float ratings are cast to int, which truncates toward zero: a rating of 3.5 is sent
        // as 3 and 0.9 as 0.
        params.put("jiangjie", (int) jiangjie);
        params.put("youmogan", (int) youmogan);
        params.put("zhidao", (int) zhidao);
        params.put("xihuanlaoshi", (int) xihuanlaoshi);
        // The comment key is sent only for non-null, non-empty text; null or "" leaves it out
        // entirely.
        if (!TextUtils.isEmpty(comment)) {
            params.put("comment", comment);
        }
        params = createSignHttpParams(params);
        PostRequest<DataResponse> postRequest = OkGo.<DataResponse>post("https://www.kidclass.example/api/student_curriculum/add_evaluation")
                .tag(this)
                .params(params);
        postRequest.execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<DataResponse> response) {
                DataResponse data = response.body();
                // Only code 1 counts as success here; the endpoint returns no payload that is
                // used, so the view just gets a signal.
                if (1 == data.code) {
                    mView.addEvaluationSucess();
                } else {
                    mView.errorData(false);
                    mView.message(data.msg);
                }
            }

            @Override
            public void onError(Response<DataResponse> response) {
                expenseErrorData();
                mView.errorData(false);
            }
        });
    }
}
