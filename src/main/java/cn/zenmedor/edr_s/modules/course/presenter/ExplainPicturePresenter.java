/*
 * Fetches the explanation images of one course content item for an ExplainPictureListView.
 * getMultiMediaList builds login parameters, adds the identifiers and the content type, signs them
 * and posts them. A successful reply reaches the view only when the type is 4, while a failed
 * code, missing data or a transport error ends in errorData(false).
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseMultiMediaListEntity;
import cn.zenmedor.edr_s.modules.course.viewfeatures.ExplainPictureListView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ExplainPicturePresenter extends BasePresenter<ExplainPictureListView> {

    public ExplainPicturePresenter(ExplainPictureListView mView) {
        super(mView);
    }


    public void getMultiMediaList(int courseId, String curriculumId, int type) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_id", courseId);
        httpParams.put("type", type);
        // courseId is sent as curriculum_id and the string curriculumId as teacher_curriculum_id.
        httpParams.put("teacher_curriculum_id",curriculumId);
        HttpParams localHttpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<CourseMultiMediaListEntity>>post("https://www.school.example/api/attend_class/curriculumContentFile")
                .tag(this)
                .params(localHttpParams)
                .execute(new JsonCallback<DataResponse<CourseMultiMediaListEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<CourseMultiMediaListEntity>> response) {
                        DataResponse<CourseMultiMediaListEntity> dataResponse = response.body();
                        // Both a code of 1 and non-null data are required. Code 1 with null data
                        // takes the failure branch and shows the server message.
                        if (1 == dataResponse.code && dataResponse.data != null) {
                            // Only type 4 maps to the explain_img list, so for any other type a
                            // successful reply leaves the view untouched.
                            if (type == 4) {
                                mView.showMultiMedia(dataResponse.data.explain_img);
                            }
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<CourseMultiMediaListEntity>> response) {
                        ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(response.getException());
                        expenseErrorData(responseThrowable.message);
                        mView.errorData(false);

                    }
                });
    }
}
