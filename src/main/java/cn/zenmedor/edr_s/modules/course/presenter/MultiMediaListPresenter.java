/*
 * Loads a course's pictures or videos for a MultiMediaListView, optionally narrowed to a time
 * window. getMultiMediaList puts the course id, any non-empty time bounds and the type into the
 * login parameters, signs them and posts them to the same content-file endpoint used for
 * explanation images. The type chosen by the caller also decides which list in the reply reaches
 * the view.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import android.text.TextUtils;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseMultiMediaListEntity;
import cn.zenmedor.edr_s.modules.course.viewfeatures.MultiMediaListView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MultiMediaListPresenter extends BasePresenter<MultiMediaListView> {

    public MultiMediaListPresenter(MultiMediaListView mView) {
        super(mView);
    }

    /**
     * 根据类别获取课程多媒体文件列表
     *
     * @param courseId      课程id
     * @param type          1表示图片，2表示视频
     * @param startDateTime 开始时间
     * @param endDateTime   结束时间
     */
    public void getMultiMediaList(int courseId, int type, String startDateTime, String endDateTime) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_id", courseId);
        // TextUtils.isEmpty treats null and an empty string alike, so either bound can be left
        // out. The request then carries no start or end key at all rather than a blank value.
        if (!TextUtils.isEmpty(startDateTime))
            httpParams.put("start_time_interval_data", startDateTime);
        if (!TextUtils.isEmpty(endDateTime))
            httpParams.put("end_time_interval_data", endDateTime);
        httpParams.put("type", type);
        HttpParams localHttpParams = createSignHttpParams(httpParams);
        OkGo.<DataResponse<CourseMultiMediaListEntity>>post("https://www.school.example/api/attend_class/curriculumContentFile")
                .tag(this)
                .params(localHttpParams)
                .execute(new JsonCallback<DataResponse<CourseMultiMediaListEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<CourseMultiMediaListEntity>> response) {
                        DataResponse<CourseMultiMediaListEntity> dataResponse = response.body();
                        if (1 == dataResponse.code && dataResponse.data != null) {
                            // Type 1 shows the img list and type 2 the video list. Any other type
                            // gets a successful reply that updates nothing.
                            if (type == 1) {
                                mView.showMultiMedia(dataResponse.data.img);
                            }
                            if (type == 2) {
                                mView.showMultiMedia(dataResponse.data.video);
                            }
                        } else {
                            mView.message(dataResponse.msg);
                            mView.errorData(false);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<CourseMultiMediaListEntity>> response) {
                        // Transport errors pass no message here, unlike the server-error branch,
                        // which shows dataResponse.msg.
                        expenseErrorData();
                        mView.errorData(false);

                    }
                });
    }
}
