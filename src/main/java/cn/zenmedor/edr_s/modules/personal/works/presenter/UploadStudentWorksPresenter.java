/*
 * Uploads student works to OSS object storage and then registers them with the works service. An
 * image goes up as a single background put that reports percent progress and hands its public URL
 * back to the view. A video goes through a chain: uploadVideo reads its width and height with
 * ffmpeg, getThumbImage reuses or makes a thumbnail, uploadVideoCover uploads it, startTask runs a
 * resumable upload of the video, and addVedioUserWorks posts the work and sets FINISH or ERROR.
 * The later steps read the shared fields for name, description and size, so each task's copy in
 * worksInfos is put back before posting. The remaining methods post signed form requests and
 * report a boolean to the view.
 */
package cn.zenmedor.edr_s.modules.personal.works.presenter;

import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.personal.works.entity.UploadTask;
import cn.zenmedor.edr_s.modules.personal.works.viewfeatures.UploadStudentWorksView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.oss.OSSAuthCredentialsProvider;
import cn.zenmedor.edr_s.utils.DateUtil;
import cn.zenmedor.edr_s.utils.FileUtils;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.widget.ProgressStatus;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 上传学生作品
 */
public class UploadStudentWorksPresenter extends BasePresenter<UploadStudentWorksView> {
    /**
     * The task most recently passed to uploadVideo. getThumbImage and uploadVideoCover read it to
     * know which task a cover belongs to.
     */
    UploadTask uploadTask;
    String worksName, worksDesc;
    /**
     * worksType is set to 2 by uploadVideo and sent as "type" for videos. addImageUserWorks sends
     * the literal 1 instead.
     */
    int worksType, wroksWidth, worksHeight;
    /**
     * Handle of the most recently started resumable upload. It is set to null on upload failure
     * and once the works request answers.
     */
    private OSSAsyncTask ossAsyncTask;
    protected OSS oss;
    /**
     * One token is shared by every Bolts chain here. Cancelling its source affects image uploads
     * and cover uploads alike.
     */
    private CancellationToken cancellationToken;
    private CancellationTokenSource cancellationTokenSource;
    /**
     * IdentityHashMap compares keys by reference, so two tasks that are equal still get separate
     * entries. Each value is {name, desc, width, height}, with the ints boxed.
     */
    private final Map<UploadTask, Object[]> worksInfos = Collections.synchronizedMap(new IdentityHashMap<>());

    public UploadStudentWorksPresenter(UploadStudentWorksView view) {
        super(view);
        // The token and the OSS client must exist before any upload method runs.
        resetToken();
    }

    /**
     * Replaces the token source, the token and the OSS client together. A token stays cancelled
     * after cancelUploadImage, and Bolts returns a cancelled task for a cancelled token, so this
     * must run before uploading again.
     */
    public void resetToken() {
        cancellationTokenSource = new CancellationTokenSource();
        cancellationToken = cancellationTokenSource.getToken();
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://www.works-service.example/api/user_info/stsVoucher");
        oss = new OSSClient(App.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider);
        OSSLog.enableLog();
    }

    /**
     * The timeMs string is used in the object key and also passed to the view on success, which
     * lets the caller match a result to its request.
     */
    public void upSdutentWroksImage(final String imagePath) {
        final String timeMs = System.currentTimeMillis() + "";
        Task.callInBackground(() -> {
            // The milliseconds are divided by 1000 before being given to DateUtil, so the day
            // folder is built from seconds.
            String objectKey = "upload//" + DateUtil.getYearMonthDay(System.currentTimeMillis() / 1000, "yyyyMMdd") + "/" + timeMs + ".jpg";
            PutObjectRequest putObjectRequest = new PutObjectRequest( "erduoren",objectKey, imagePath);
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Skipping a zero total avoids dividing by zero. Example: currentSize 512 and
                    // totalSize 2048 give (512 * 1.0f * 100) / 2048 = 25.0, cast to 25.
                    if (totalSize > 0) {
                        LogUtils.d(TAG, "totalSize:" + totalSize + ",curSizie:" + currentSize);
                        mView.onUploadImageProgress((int) ((currentSize * 1.0f * 100) / totalSize));
                    }
                }
            });
            // putObject is blocking here. If it throws, the task becomes faulted, the onSuccess
            // step is skipped and the continueWith step reports the failure.
            oss.putObject(putObjectRequest);
            return "http://pic.works-media.example/"+ objectKey;
        }, cancellationToken).onSuccess(task -> {
            if (task.isCancelled()) return null;
            mView.upSdutentWroksImageSuccess(task.getResult(), timeMs);
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith(task -> {
            if (task.isFaulted()) {
                task.getError().printStackTrace();
                mView.errorData(false);
                mView.upSdutentWroksImageFailed();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR,cancellationToken);
    }

    /**
     * Bolts checks the token only before each step starts. A putObject that is already running is
     * not interrupted.
     */
    public void cancelUploadImage() {
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
    }

    /**
     * Only a task still in its default status WAITING is started. Any other status returns without
     * probing or uploading.
     */
    public void uploadVideo(UploadTask task, String worksName, String worksDesc) {
        //状态不是默认状态，表示已经加入过任务了
        if (task.status != ProgressStatus.WAITING) return;
        // Runs on the caller's thread. The result is parsed below as ';'-separated "key=value"
        // entries.
        String info = RxFFmpegInvoke.getInstance().getMediaInfo(task.resourceItem.path);
        LogUtil.d("UploadVideoActivity", info);

        // If the info is empty, wroksWidth and worksHeight keep whatever values they held from an
        // earlier call.
        if (!TextUtils.isEmpty(info)) {
            String[] infos = info.split(";");
            for (String subInfo : infos) {
                //获取视频宽高
                if (subInfo != null && subInfo.startsWith("videostream_codecpar_width")) {
                    // Example: the entry "videostream_codecpar_width=1920" gives 1920. A value
                    // that is not a number throws NumberFormatException out of uploadVideo.
                    wroksWidth = Integer.valueOf(subInfo.split("=")[1]);
                } else if (subInfo != null && subInfo.startsWith("videostream_codecpar_height")){
                    worksHeight = Integer.valueOf(subInfo.split("=")[1]);
                }

            }
        }

        // These fields are read later by uploadVideoCover and addVedioUserWorks, not passed along.
        // A second uploadVideo before the first finishes replaces them, so a copy is kept per task
        // and put back before that task's works are added.
        this.uploadTask = task;
        this.worksName = worksName;
        this.worksDesc = worksDesc;
        // The snapshot is taken after probing, so it holds this video's width and height.
        // startTask's onSuccess removes it and restores the fields.
        worksInfos.put(task, new Object[]{worksName, worksDesc, wroksWidth, worksHeight});
        this.worksType = 2;
        // The video upload itself starts only after the cover has been uploaded, in
        // uploadVideoCover's success step.
        getThumbImage(task);
    }

    public void getThumbImage(final UploadTask task) {
        // If a thumbnail path already exists, that file is uploaded as the cover and ffmpeg is not
        // run.
        if (!TextUtils.isEmpty(task.resourceItem.thumbPath)) {
            uploadVideoCover(task.resourceItem.thumbPath);
            return;
        }
        // Reuses the existing thumbnail if one is set. Otherwise a new thumbnail is written to the
        // thumb directory, keeping thumbnails made earlier for other tasks.
        File thumbDir = App.getContext().getExternalFilesDir("thumb");
        thumbDir.mkdirs();
        // The file name is the current time in milliseconds plus ".png". With -y in the command,
        // an existing file of that name is overwritten.
        final File file = new File(thumbDir, System.currentTimeMillis() + ".png");
        String[] command = UploadStudentWorksPresenter.getThumbImageCommand(task, file);
        // Captured now because another uploadVideo call could change uploadTask while ffmpeg is
        // still running.
        final UploadTask coverTask = uploadTask;
        RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                task.resourceItem.thumbPath = file.getAbsolutePath();
                // uploadVideoCover reads uploadTask as soon as it is called. So the field is
                // briefly set to the task this thumbnail was made for, then set back to the newer
                // value.
                UploadTask latestTask = uploadTask;
                uploadTask = coverTask;
                uploadVideoCover(task.resourceItem.thumbPath);
                uploadTask = latestTask;
            }

            // ffmpeg progress is not shown for cover generation.
            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                // An ffmpeg cancel marks the task CANCEL and an error marks it ERROR. Neither path
                // uploads a cover.
                task.status = ProgressStatus.CANCEL;
                mView.onTaskUpdated(task);
            }

            @Override
            public void onError(String message) {
                task.status = ProgressStatus.ERROR;
                mView.onTaskUpdated(task);
            }
        });
    }


    /**
     * Called only from the success step of uploadVideoCover, with the cover's public URL. The
     * oss_record directory holds resumable-upload checkpoint files.
     */
    private void startTask(UploadTask task, String coverUrl) {
        File cacheRootDir = App.getContext().getExternalFilesDir("oss_record");
        // getExternalFilesDir returns null when external storage is unavailable. The request then
        // gets a null record directory.
        if (cacheRootDir != null && !cacheRootDir.exists()) {
            cacheRootDir.mkdirs();
        }

        // LOADING is shown before the resource check, so a task without a resource goes briefly
        // to LOADING and then to ERROR.
        task.status = ProgressStatus.LOADING;
        mView.onTaskUpdated(task);


        //上传文件
        if (task.resourceItem == null) {
            task.status = ProgressStatus.ERROR;
            mView.onTaskUpdated(task);
            return;
        }

        User loginUser = UserDaoHelper.queryLoginUser();
        // The key is the user folder plus the file name, with "unknown" when nobody is logged in.
        // For the same user, the same file name always gives the same object key.
        String ossKey = "person/file/" + (loginUser == null ? "unknown" : loginUser.user_id) + "/" + task.resourceItem.getFileName();

        // 创建断点上传请求，参数中给出断点记录文件的保存路径
        ResumableUploadRequest resumableInUploadRequest = new ResumableUploadRequest("erduoren", ossKey, task.resourceItem.path, cacheRootDir == null ? null : cacheRootDir.getAbsolutePath());
        // The remote path is set before the upload finishes. addVedioUserWorks later sends it as
        // works_path.
        task.resourceItem.fileRemotePath = "http://pic.works-media.example/" + resumableInUploadRequest.getObjectKey();
        LogUtil.w("uploadTask", "path:" + task.resourceItem.fileRemotePath);
        // 设置需不需要在任务取消的时候删除oss上的文件
        resumableInUploadRequest.setDeleteUploadOnCancelling(false);
        // Bind the progress callback.
        resumableInUploadRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                LogUtil.d("uploadTask", "progress currentSize:" + currentSize + " totalSize:" + totalSize);
                // Once the task is in PAUSE or FINISH, late progress callbacks must not set it back
                // to LOADING or overwrite its sizes.
                if (task.status == ProgressStatus.PAUSE || task.status == ProgressStatus.FINISH ) return;

                // Sizes are stored on every callback, but the view is only refreshed when more
                // than 300 ms have passed.
                task.status = ProgressStatus.LOADING;
                task.currentSize = currentSize;
                task.totalSize = totalSize;
                long tickCount = System.currentTimeMillis();
                long interval = tickCount - task.lastRefreshDate;
                if (interval > 300) {
                    long intervalTemp = Math.max(1, interval);
                    // Bytes per second since the last refresh. Example: lastRefreshSize 1,000,000,
                    // currentSize 1,600,000 and interval 400 ms give 600,000 * 1000 / 400 =
                    // 1,500,000.
                    task.speed = (currentSize - task.lastRefreshSize) * 1000 / intervalTemp;
                    mView.onTaskUpdated(task);
                    // The baseline moves only when the view is refreshed, so each speed is
                    // averaged over the whole interval since the last refresh.
                    task.lastRefreshSize = currentSize;
                    task.lastRefreshDate = tickCount;
                }
            }
        });

        // The handle is kept on the task and also in the ossAsyncTask field.
        task.ossAsyncTask = oss.asyncResumableUpload(resumableInUploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                LogUtil.d("uploadTask", "success!");
                //开始添加到社区作品
                synchronized (worksInfos) {
                    // remove takes the snapshot out of the map. Locking the map keeps another
                    // task's restore from interleaving before addVedioUserWorks reads the fields.
                    // When there is no snapshot, the current field values are used.
                    Object[] info = worksInfos.remove(task);
                    if (info != null) {
                        worksName = (String) info[0];
                        worksDesc = (String) info[1];
                        wroksWidth = (int) info[2];
                        worksHeight = (int) info[3];
                    }
                    addVedioUserWorks(task, coverUrl);
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.d("uploadTask", "onFailure!");
                // 请求异常
                if (clientExcepion != null) {
                    // 任务被取消时不视为失败
                    if (clientExcepion.isCanceledException()) {
                        // A cancelled upload returns without changing status, so the task keeps
                        // whatever status it had when it was cancelled.
                        return;
                    }
                }
                // Any other client error, or a service error, marks the task ERROR.
                task.status = ProgressStatus.ERROR;
                mView.onTaskUpdated(task);
                ossAsyncTask = null;
            }
        });
        // Points the field at the upload started most recently.
        ossAsyncTask = task.ossAsyncTask;
    }

    /**
     * 添加到课程分享
     */
    public void addClassRoomShareWorks(String timeId, String imageUrl, int with, int height) {
        // Requires a logged-in user, because loginUser.user_id is read without a null check.
        User loginUser = UserDaoHelper.queryLoginUser();
        HttpParams hp = createLoginHttpParams();
        hp.put("t_time_interval_id", timeId);
        hp.put("image_url", imageUrl);
        hp.put("width", with);
        hp.put("height", height);
        hp.put("user_id", loginUser.user_id);
        HttpParams httpParams = createSignHttpParams(hp);
        // Tagging with this presenter lets OkGo cancel these requests by tag.
        OkGo.<DataResponse>post("https://www.works-service.example/api/classroom/class_share_image_new").tag(this).params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        // Only code 1 counts as success. Any other code, or a transport error,
                        // reports false.
                        if (1 != response.body().code) {
                            mView.upSdutentWroksImage(false);
                            return;
                        }
                        mView.upSdutentWroksImage(true);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.upSdutentWroksImage(false);
                    }
                });
    }

    /**
     * 添加到社区图片作品
     */
    public void addImageUserWorks(String worksName, String worksDesc, String worksPath, int with, int height) {
        // Sends type 1, and gets its sizes and text from the parameters rather than from the
        // shared fields.
        User loginUser = UserDaoHelper.queryLoginUser();
        HttpParams hp = createLoginHttpParams();
        hp.put("desc", worksDesc);
        hp.put("works_path", worksPath);
        hp.put("works_name", worksName);
        hp.put("width", with);
        hp.put("height", height);
        hp.put("type", 1);
        hp.put("user_id", loginUser.user_id);
        HttpParams httpParams = createSignHttpParams(hp);
        OkGo.<DataResponse>post("https://www.works-service.example/api/works/new_works").tag(this).params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        if (1 != response.body().code) {
                            mView.upSdutentWroksImage(false);
                            return;
                        }
                        mView.upSdutentWroksImage(true);
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        mView.upSdutentWroksImage(false);
                    }
                });
    }

    /**
     * 添加到社区视频作品
     *
     * @param task     上传任务
     * @param coverUrl 封面url
     */
    public void addVedioUserWorks(UploadTask task, String coverUrl) {
        // Reads worksName, worksDesc, wroksWidth, worksHeight and worksType from the fields when
        // it is called, so they must already hold this task's values.
        User loginUser = UserDaoHelper.queryLoginUser();
        HttpParams hp = createLoginHttpParams();
        hp.put("desc", worksDesc);
        hp.put("works_path", task.resourceItem.fileRemotePath);
        hp.put("works_name", worksName);
        hp.put("width", wroksWidth);
        hp.put("height", worksHeight);
        hp.put("type", worksType);
        hp.put("user_id", loginUser.user_id);
        hp.put("cover", coverUrl);
        HttpParams httpParams = createSignHttpParams(hp);
        OkGo.<DataResponse>post("https://www.works-service.example/api/works/new_works").tag(this).params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        // Only code 1 counts as success and gives FINISH. Any other code, or a
                        // transport error, marks the task ERROR.
                        if (1 != response.body().code) {
                            task.status = ProgressStatus.ERROR;
                        }else {
                            task.status = ProgressStatus.FINISH;
                        }
                        mView.onTaskUpdated(task);
                        // The handle is cleared once the works request has answered.
                        ossAsyncTask = null;
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                        task.status = ProgressStatus.ERROR;
                        mView.onTaskUpdated(task);
                        ossAsyncTask = null;
                    }
                });
    }


    public void uploadVideoCover(final String coverPath) {
        final String timeMs = System.currentTimeMillis() + "";
        // The task is fixed here at call time. Later changes to uploadTask do not affect which
        // task is started.
        final UploadTask coverTask = uploadTask;
        Task.callInBackground(() -> {
            String objectKey = "upload//" + DateUtil.getYearMonthDay(System.currentTimeMillis() / 1000, "yyyyMMdd") + "/" + timeMs + ".jpg";
            PutObjectRequest putObjectRequest = new PutObjectRequest( "erduoren",objectKey, coverPath);
            oss.putObject(putObjectRequest);
            return "http://pic.works-media.example/"+ objectKey;
        }, cancellationToken).onSuccess(task -> {
            // Uses the uploadTask field as read when this method was called, so it must already
            // have been set by uploadVideo. Only the cover URL comes from this chain.
            startTask(coverTask, task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith(task -> {
            if (task.isFaulted()) {
                task.getError().printStackTrace();
                mView.errorData(false);
                // A cover failure leaves the task's status unchanged. Only the view's
                // uploadCoverFailed and errorData callbacks are called.
                mView.uploadCoverFailed();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR,cancellationToken);

    }

    /**
     * 上传视频、音频
     * @param userId            学生用户id
     * @param filePath          文件路径，短路径
     * @param fileName          alioss中文件名称
     * @param doneTime          视频完成时间
     * @param title             视频标题
     * @param desc              视频描述
     * @param studentWorksId       修改时需要
     */
    public void uploadStudentWorks(long userId, String filePath, String fileName, String doneTime, String title, String desc, String studentWorksId){
        // Posts a student's video or audio record. TextUtils.isEmpty treats null as empty, so null
        // or empty optional values are left out of the request.
        HttpParams hp = createLoginHttpParams();
        hp.put("student_user_id", userId);
        hp.put("file_path", filePath);
        hp.put("file_name", fileName);
        if (!TextUtils.isEmpty(doneTime))
            hp.put("done_time", doneTime);
        hp.put("title", title);
        if (!TextUtils.isEmpty(desc))
            hp.put("desc", desc);
        if (!TextUtils.isEmpty(studentWorksId))
            hp.put("student_works_id", studentWorksId);
        HttpParams httpParams = createSignHttpParams(hp);
        OkGo.<DataResponse<String>>post("https://www.works-service.example/teacher/upload_student_works/upload_student_works").tag(this).params(httpParams)
                .execute(new JsonCallback<DataResponse<String>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<String>> response) {
                        if (1 != response.body().code) {
                            mView.upSdutentWroksImage(false);
                            return;
                        }
                        mView.upSdutentWroksImage(true);
                    }

                    @Override
                    public void onError(Response<DataResponse<String>> response) {
                        mView.upSdutentWroksImage(false);
                    }
                });
    }

    /**
     * 设置视频缩略图
     */
    public void setThumbImage(UploadTask task) {
        // Only makes a thumbnail and does not upload it. If the task already has a thumbnail, this
        // returns at once.
        if (!TextUtils.isEmpty(task.resourceItem.thumbPath)) {
            return;
        }
        File thumbDir = App.getContext().getExternalFilesDir("thumb");
        thumbDir.mkdirs();
        // If ffmpeg cancels or fails, the event is only logged. The view is not told, and the
        // task's thumbnail path stays empty.
        final File file = new File(thumbDir, System.currentTimeMillis() + ".png");
        String[] command = UploadStudentWorksPresenter.getThumbImageCommand(task, file);
        RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {

                task.resourceItem.thumbPath = file.getAbsolutePath();
                mView.setThumbImageSuccess(task);
            }
            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.d("setThumbImage onProgress:" + progress);
            }

            @Override
            public void onCancel() {
                LogUtil.d("setThumbImage onCancel");
            }

            @Override
            public void onError(String message) {
                LogUtil.d("setThumbImage onError:" + message);
            }
        });
    }

    /**
     * Builds an ffmpeg command that reads the video at its local path, overwrites the output file
     * (-y), seeks to 1 second, and writes a single frame (-vframes 1) in image2 format.
     */
    public static String[] getThumbImageCommand(UploadTask task, File file) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-y");
        cmdList.append("-i");
        cmdList.append(task.resourceItem.path);
        cmdList.append("-f");
        cmdList.append("image2");
        cmdList.append("-ss");
        cmdList.append("00:00:01");
        cmdList.append("-vframes");
        cmdList.append("1");
        cmdList.append("-preset");
        cmdList.append("superfast");
        cmdList.append(file.getAbsolutePath());
        String[] command = cmdList.build();
        return command;
    }
}
