/*
 * Fetches the tasks of a course and submits a student's task image for a TaskView. submitTask is a
 * three-step chain: it uploads the image to Alibaba Cloud OSS on a background thread and swaps the
 * entity's path for the public URL, then saveTask posts the entity on the UI thread, and a final
 * step reports any upload failure. The whole chain runs under one cancellation token that detach
 * cancels.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.entity.TaskAllEntity;
import cn.zenmedor.edr_s.modules.course.entity.TaskImageEntity;
import cn.zenmedor.edr_s.modules.course.entity.TaskImageOrVideoEntity;
import cn.zenmedor.edr_s.modules.course.viewfeatures.TaskView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.oss.OSSAuthCredentialsProvider;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter extends BasePresenter<TaskView> {

    /**
     * Created once per presenter and never replaced. After detach has cancelled it, every later
     * submitTask chain is cancelled before it runs.
     */
    private CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    private CancellationToken cancellationToken = cancellationTokenSource.getToken();

    protected OSS oss;

    public TaskPresenter(TaskView mView) {
        super(mView);
        // The OSS client gets its credentials through this provider, which is built on the
        // stsVoucher endpoint, and the client is shared by every upload this presenter makes.
        OSSAuthCredentialsProvider ossCredentialProvider = new OSSAuthCredentialsProvider("https://www.school.example/api/user_info/stsVoucher");
        oss = new OSSClient(App.getInstance(), "oss-cn-hangzhou.aliyuncs.com", ossCredentialProvider);
    }

    /**
     * 根据课程ID查询任务
     *
     * @param course_id 课程ID
     */
    public void getTaskList(int course_id) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_id", course_id);
        HttpParams localHttpParams = createSignHttpParams(httpParams);

        OkGo.<DataResponse<TaskAllEntity>>post("https://www.school.example/api/attend_class/curriculumTask")
                .tag(this)
                .params(localHttpParams)
                .execute(new JsonCallback<DataResponse<TaskAllEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<TaskAllEntity>> response) {
                        DataResponse<TaskAllEntity> dataResponse = response.body();
                        if (1 == dataResponse.code) {
                            TaskAllEntity allEntity = dataResponse.data;
                            // Merges the three lists in this order: videos, then course images,
                            // then student tasks. A null or empty list is skipped, so a reply with
                            // none of them still reports success with an empty list.
                            List<TaskImageOrVideoEntity> taskEntityList = new ArrayList<>();
                            if (allEntity.curriculum_task_video != null && allEntity.curriculum_task_video.size() > 0) {
                                taskEntityList.addAll(allEntity.curriculum_task_video);
                            }
                            if (allEntity.curriculum_task_img != null && allEntity.curriculum_task_img.size() > 0) {
                                taskEntityList.addAll(allEntity.curriculum_task_img);
                            }
                            if (allEntity.student_task != null && allEntity.student_task.size() > 0) {
                                taskEntityList.addAll(allEntity.student_task);
                            }

                            mView.showTaskList(true, taskEntityList);
                        } else {
                            mView.showTaskList(false, null);
                            mView.message(dataResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse<TaskAllEntity>> response) {
                        expenseErrorData();
                        mView.errorData(false);

                    }
                });
    }

    /**
     * 提交作业信息
     *
     * @param course_id 课程ID
     * @param entity    提交的信息
     */
    public void submitTask(final int course_id, final TaskImageEntity entity) {
        // Runs the blocking putObject off the UI thread. entity.student_task_path must hold the
        // local file path on entry and is overwritten with the public URL, so the caller's entity
        // is changed in place.
        Task.callInBackground(() -> {
            // The key combines the logged-in user's id and the current time. For example, user 42
            // at 1234 ms gives person/task42/task1234.jpg, so two uploads by one user get separate
            // keys unless they happen in the same millisecond.
            String objectName = "person/task" + UserDaoHelper.queryLoginUser().user_id + "/task" + System.currentTimeMillis() + ".jpg";
            PutObjectRequest put = new PutObjectRequest("erduoren", objectName, entity.student_task_path);
            oss.putObject(put);
            entity.student_task_path = "http://pic.media.example/" + objectName;
            return entity;
        }, cancellationToken).onSuccess(task -> {
            saveTask(course_id, task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith(task -> {
            // Only faults are reported here, and a cancelled chain reports nothing. Errors from
            // the saveTask request itself arrive through its own callbacks, not through this task.
            if (task.isFaulted()) {
                task.getError().printStackTrace();
                mView.errorData(false);
                mView.message("作业上传失败");
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    /**
     * 保存作业信息
     *
     * @param course_id 课程ID
     * @param entity    提交的信息
     */
    private void saveTask(int course_id, TaskImageEntity entity) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_id", course_id);
        // student_task_data is sent as a JSON array, so the single entity is wrapped in a
        // one-element list and Gson serializes it as [{...}].
        List<TaskImageEntity> taskImageEntities = new ArrayList<>();
        taskImageEntities.add(entity);
        String json = new Gson().toJson(taskImageEntities);
        httpParams.put("student_task_data", json);

        HttpParams localHttpParams = createSignHttpParams(httpParams);

        OkGo.<DataResponse>post("https://www.school.example/api/attend_class/submitTask")
                .tag(this)
                .params(localHttpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        DataResponse dataResponse = response.body();
                        if (dataResponse.code == 1) {
                            mView.showTaskSuccess(true);
                        } else {
                            mView.showTaskSuccess(false);
                            mView.message(dataResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.showTaskSuccess(false);
                        expenseErrorData();
                    }
                });

    }

    @Override
    public void detach() {
        // Cancelling the token keeps a pending upload chain from moving to its next step and from
        // calling the view after detach.
        super.detach();
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
    }
}
