/*
 * Drives the homework detail screen: it loads the message history a page at a time, posts text
 * messages, uploads media files to OSS and then posts their URLs as messages, and recalls
 * messages. Each request reports back to HomeworkDetailView from its callbacks. The page counter
 * inherited from the base presenter is shared by the loads. The cancellation token and the OSS
 * client are shared by media sends, and detach cancels and drops both.
 */
package cn.zenmedor.edr_s.modules.course.homework.presenter;

import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.homework.entity.HomeworkMessage;
import cn.zenmedor.edr_s.modules.course.homework.viewfeatures.HomeworkDetailView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.oss.OSSAuthCredentialsProvider;
import cn.zenmedor.edr_s.utils.LogUtil;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;

public class HomeworkDetailPresenter extends BasePresenter<HomeworkDetailView> {

    /**
     * Made in the constructor. Every stage of a media send is given its token, so cancelling it in
     * detach stops stages that have not yet run.
     */
    private CancellationTokenSource cancellationTokenSource;
    private CancellationToken cancellationToken;
    private OSS oss;

    public HomeworkDetailPresenter(HomeworkDetailView view) {
        super(view);
        cancellationTokenSource = new CancellationTokenSource();
        cancellationToken = cancellationTokenSource.getToken();

        String paramOSSJsonString = "https://www.api.example/api/user_info/stsVoucher";
        OSSAuthCredentialsProvider credentialProvider =
                new OSSAuthCredentialsProvider(paramOSSJsonString);
        oss = new OSSClient(App.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider);
    }

    public void getHomeworkMessages(int studentHomeworkId, boolean loadMore) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_homework_student_id", studentHomeworkId);
        httpParams.put("limit", 20);
        // A refresh resets the page to 1, and load more asks for the next page. For example, with
        // pages 1 and 2 loaded the counter is 2 and load more asks for 3; if that fails the
        // counter goes back to 2, so a retry asks for 3 again.
        mDataPageNum = loadMore ? mDataPageNum + 1 : 1;
        httpParams.put("page_number", mDataPageNum);
        // Called after every field is put, so they all pass through the signing step.
        httpParams = createSignHttpParams(httpParams);

        PostRequest request = OkGo.post("https://www.api.example/teacher/home_works/homeworksDetails")
                .tag(this);
        request.params(httpParams);
        request.execute(new JsonCallback<DataResponse<List<HomeworkMessage>>>() {
            @Override
            public void onSuccess(Response<DataResponse<List<HomeworkMessage>>> response) {
                DataResponse<List<HomeworkMessage>> dataResponse = response.body();
                // Only code 1 counts as success. Any other code is reported to the view with the
                // server's msg.
                if (1 == dataResponse.code) {
                    mView.showHomeworkMessages(dataResponse.data, loadMore);
                } else {
                    mView.errorData(loadMore);
                    mView.message(dataResponse.msg);
                    if (loadMore) {
                        mDataPageNum = mDataPageNum - 1;
                    }
                }
            }

            @Override
            public void onError(Response<DataResponse<List<HomeworkMessage>>> response) {
                mView.message(ExceptionHandle.handleException(response.getException()).toString());
                mView.errorData(loadMore);
                if (loadMore) {
                    mDataPageNum = mDataPageNum - 1;
                }
            }
        });
    }

    /**
     * Posts one message with is_homework fixed at 1 and role at 2. The view gets the server's msg
     * and a success flag equal to code 1, and on a network error it gets false and a null message.
     */
    public void addHomeworkMessages(int studentHomeworkId, int homeworkId,
                                    int contentType, String content, String addition_info) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("curriculum_homework_student_id", studentHomeworkId);
        httpParams.put("curriculum_homework_id", homeworkId);
        httpParams.put("is_homework", 1);
        // Role 2 is what HomeworkMessage maps to SELF, the right-hand layout.
        httpParams.put("role", 2);
        httpParams.put("curriculum_homework_id", homeworkId);
        httpParams.put("content_type", contentType);
        httpParams.put("content", content);
        // addition_info is sent only when it has text.
        if (!TextUtils.isEmpty(addition_info)) {
            httpParams.put("addition_info", addition_info);
        }
        httpParams = createSignHttpParams(httpParams);

        PostRequest request = OkGo.post("https://www.api.example/teacher/home_works/addCurriculumTask")
                .tag(this);
        request.params(httpParams);
        request.execute(new JsonCallback<DataResponse<HomeworkMessage>>() {
            @Override
            public void onSuccess(Response<DataResponse<HomeworkMessage>> response) {
                DataResponse<HomeworkMessage> dataResponse = response.body();
                mView.message(dataResponse.msg);
                mView.addHomeworkMessageResult(1 == dataResponse.code, dataResponse.data);
            }

            @Override
            public void onError(Response<DataResponse<HomeworkMessage>> response) {
                mView.addHomeworkMessageResult(false, null);
                mView.message(ExceptionHandle.handleException(response.getException()).toString());
            }
        });
    }

    /**
     * Uploads in two stages, then posts. The background stage uploads the file at path with a
     * blocking putObject and returns its public URL, or null when path is empty. The UI-thread
     * stage posts that URL through addHomeworkMessages. onSuccess is skipped when the upload
     * throws, and continueWith then reports the failure. When the token is cancelled, neither
     * stage reports anything.
     */
    public void addMediaMessage(int studentHomeworkId, int homeworkId, int contentType, String path,
                                String addition_info) {
        Task.callInBackground(() -> {
            User user = UserDaoHelper.queryLoginUser();
            String mediaUrl = null;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                String fileName = file.getName();
                // Only plain spaces are removed; other whitespace stays in the name.
                if (fileName.contains(" ")) {
                    fileName = fileName.replaceAll(" ", "");
                }
                // The millisecond time keeps repeated file names apart. For example, user 42
                // sending "my voice.amr" at time 1700000000000 gets
                // person/file/42/1700000000000_myvoice.amr.
                String objectKey = "person/file/" + user.user_id + "/"+ System.currentTimeMillis()  + "_" + fileName;
                PutObjectRequest put = new PutObjectRequest("media-bucket", objectKey, new File(path).getAbsolutePath());
                oss.putObject(put);
                LogUtil.w("workImageUrl", "http://pic.media.example/" + objectKey);
                mediaUrl = "http://pic.media.example/" +objectKey;
            }
            return mediaUrl;
        }, cancellationToken).onSuccess((Continuation<String, Void>) task -> {
            String mediaUrl = task.getResult();
            // An empty path leads here, and the message is reported as failed without a request.
            if (TextUtils.isEmpty(mediaUrl)) {
                mView.message("发送失败");
                mView.addHomeworkMessageResult(false, null);
            } else {
                addHomeworkMessages(studentHomeworkId, homeworkId, contentType, mediaUrl, addition_info);
            }

            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken)
                .continueWith(t -> {
                    if (t.isFaulted()) {
                        mView.message("发送失败");
                        mView.addHomeworkMessageResult(false, null);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    /**
     * Sends only the message id. The view gets the old message together with the server's returned
     * message, which is null when the request fails. On success that data is passed whatever the
     * code is.
     */
    public void recallMessage(int messageId, HomeworkMessage old) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("id", messageId);
        httpParams = createSignHttpParams(httpParams);

        PostRequest request = OkGo.post("https://www.api.example/teacher/home_works/modifyDetail").tag(this);
        request.params(httpParams);
        request.execute(new JsonCallback<DataResponse<HomeworkMessage>>() {
            @Override
            public void onSuccess(Response<DataResponse<HomeworkMessage>> response) {
                DataResponse<HomeworkMessage> dataResponse = response.body();
                mView.message(dataResponse.msg);
                mView.recallMessageResult(old, dataResponse.data);
            }

            @Override
            public void onError(Response<DataResponse<HomeworkMessage>> response) {
                mView.recallMessageResult(old, null);
                mView.message(ExceptionHandle.handleException(response.getException()).toString());
            }
        });
    }

    @Override
    public void detach() {
        // Cancelling first keeps pending media stages from calling the view after it detaches.
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
            cancellationToken = null;
            cancellationTokenSource = null;
        }
        oss = null;
        super.detach();
    }


}
