/*
 * Drives a one-to-one chat screen: it listens for incoming IM messages from one peer, pages
 * history, sends custom messages whose payload is a Gson-serialised Message with a numeric type,
 * uploads media to object storage before sending, runs one resumable video upload with throttled
 * progress, and revokes messages. init must run before getMessages or any send, because
 * conversationUserId is the peer for all of them. Results reach the screen through mView. detach
 * cancels pending background chains, the video upload and the message listener.
 */
package cn.zenmedor.edr_s.modules.im.presenter;

import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.im.entity.message.IMMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.Message;
import cn.zenmedor.edr_s.modules.im.entity.message.MessageBuilder;
import cn.zenmedor.edr_s.modules.im.viewfeatures.ChatView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.oss.OSSAuthCredentialsProvider;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.widget.ProgressStatus;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatPresenter extends BasePresenter<ChatView> {
    /**
     * Built in the constructor and nulled in detach; used by both sendLocalMediaMessage and
     * uploadVideo.
     */
    private OSS oss;
    /**
     * Stored so detach can remove the same listener instance that init registered.
     */
    private V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener;
    private String conversationUserId;
    /**
     * Time of the last progress notification; shared by all uploads and never reset.
     */
    private long lastRefreshDate = 0;
    /**
     * Cancelled in detach so the continuation steps of sendLocalMediaMessage are not run for a
     * detached view.
     */
    private CancellationTokenSource cancellationTokenSource;
    private CancellationToken cancellationToken;

    /**
     * 阿里云视频上传任务
     */
    private OSSAsyncTask ossVideoAsyncTask;

    /**
     * The client takes its credentials from an OSSAuthCredentialsProvider pointed at the server's
     * STS endpoint.
     */
    public ChatPresenter(ChatView chatView) {
        super(chatView);
        cancellationTokenSource = new CancellationTokenSource();
        cancellationToken = cancellationTokenSource.getToken();

        String endPoint = "https://www.server.example/api/user_info/stsVoucher";
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(endPoint);
        oss = new OSSClient(App.getInstance(), "oss-cn-hangzhou.aliyuncs.com", credentialProvider);
    }

    public void init(String conversationUserId) {
        this.conversationUserId = conversationUserId;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                LogUtil.w("IM_CHAT", "收到一条新消");
                // Messages from any other sender are dropped here; revocations below are forwarded
                // for every msgID without this check.
                if (conversationUserId.equals(msg.getUserID())) {
                    mView.newMessage(MessageBuilder.build(msg));
                }
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                //这里可以监听消息是否被撤回
                mView.onMessageRevoked(msgID);
            }
        });
    }

    public void getMessages(V2TIMMessage v2TIMMessage) {
        // Pages of 20; v2TIMMessage is the anchor passed to the SDK for where the page of older
        // history starts.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversationUserId, 20, v2TIMMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {

            @Override
            public void onError(int code, String desc) {
                mView.errorData(false);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> messageList) {
                List<IMMessage> messages = new ArrayList<>();
                for (V2TIMMessage v2TIMMessage : messageList) {
                    // Inserting at index 0 reverses the SDK order: [m1, m2, m3] becomes [m3, m2,
                    // m1].
                    messages.add(0, MessageBuilder.build(v2TIMMessage));
                }
                // The flag is true when the page is short: 7 messages give true, 20 give false, so
                // a history of exactly 20 needs one more empty call before true.
                mView.showMessages(messages, messages.size() < 20);
            }
        });
    }

    public void sendTextMessage(String message) {
        Message outMessage = new Message();
        outMessage.type = 1;
        outMessage.text = message;
        // The JSON bytes become the custom message payload in sendMessage.
        sendMessage(new Gson().toJson(outMessage).getBytes());
    }

    public void sendLocalMediaMessage(String filePath, int type, String text, int imageWidth, int imageHeight) {
        // putObject runs synchronously on a background thread; if it throws, or no user is logged
        // in, the task faults, the onSuccess step is skipped and continueWith reports the failure.
        Task.callInBackground(() -> {
            User loginUser = UserDaoHelper.queryLoginUser();

            String bucketName = "erduoren";

            if (!TextUtils.isEmpty(filePath)) {
                String fileName = new File(filePath).getName();
                // Spaces are stripped from the key: "my clip.jpg" becomes "myclip.jpg".
                if (fileName.contains(" ")) {
                    fileName = fileName.replaceAll(" ", "");
                }
                // The current millis keep keys distinct when the same file is sent twice, e.g.
                // person/file/<user_id>/<millis>_a.jpg.
                String key = "person/file/" + loginUser.user_id + "/" + System.currentTimeMillis() + "_" + fileName;
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(bucketName, key, new File(filePath).getAbsolutePath());
                oss.putObject(put);

                LogUtil.w("IM_CHAT", "http://pic.server.example/" + key);
                return "http://pic.server.example/" + key;
            }
            // An empty path yields null, and the next step then sends nothing.
            return null;
        }, cancellationToken).onSuccess(task -> {
            String ossFilePath = task.getResult();
            if (!TextUtils.isEmpty(ossFilePath)) {
                // Type 2 sends a voice message with text, type 3 an image with its size; any other
                // type uploads the file but sends nothing.
                if (type == 2) {
                    sendVoiceMessage(ossFilePath, text);
                } else if (type == 3) {
                    sendImageMessage(ossFilePath, imageWidth, imageHeight);
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith(task -> {
            // Runs on the UI thread and catches a fault from either earlier step.
            if (task.isFaulted()) {
                mView.message("发送失败");
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    public void uploadVideo(String filePath) {
        // getExternalFilesDir can return null, in which case the request gets no checkpoint
        // directory.
        File recordDir = App.getContext().getExternalFilesDir("oss_record");
        if (recordDir != null && !recordDir.exists()) recordDir.mkdirs();

        User user = UserDaoHelper.queryLoginUser();
        // Unlike sendLocalMediaMessage the key has no timestamp, so the same file name from the
        // same user maps to the same object; a missing user becomes "unknown".
        String videoUrl = "person/file/" + (user == null ? "unknown" : user.user_id) + "/" + new File(filePath).getName();

        // 创建断点上传请求
        ResumableUploadRequest resumableUploadRequest =
                new ResumableUploadRequest("erduoren",
                        videoUrl,
                        filePath, recordDir == null ? null : recordDir.getAbsolutePath());
        // This URL identifies the upload in every videoUploadStatusUpdate call the view receives.
        videoUrl = "http://pic.server.example/" + resumableUploadRequest.getObjectKey();

        LogUtil.w("uploadVideo","videoUrl:"+videoUrl);

        // 取消时保留断点记录
        resumableUploadRequest.setDeleteUploadOnCancelling(false);
        // 设置进度回调，拿到已上传的数据长度currentSize和总数据长度totalSize
        String finalVideoUrl = videoUrl;
        resumableUploadRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest resumableUploadRequest, long currentSize, long totalSize) {
                LogUtil.w("uploadTask", "progress currentSize:" + currentSize + " totalSize:" +
                        totalSize);
                // With lastRefreshDate at 1000, events at 1200 and 1301 give 200 (skipped) and 301
                // (sent); the final FINISH is sent without this check.
                long netTime = System.currentTimeMillis();
                // 最多每300毫秒通知一次视图
                if (netTime - lastRefreshDate > 300) {
                    lastRefreshDate = netTime;
                    mView.videoUploadStatusUpdate(finalVideoUrl, ProgressStatus.LOADING, currentSize, totalSize);
                }
            }
        });
        // 创建断点续传回调
        OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> resumableCallback =
                new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() { @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                    LogUtil.w("uploadTask", "success!"); // 请求成功
                    // Sizes are passed as 0 on finish; ossVideoAsyncTask keeps pointing at the
                    // finished task.
                    mView.videoUploadStatusUpdate(finalVideoUrl, ProgressStatus.FINISH, 0, 0);
                }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        LogUtil.w("uploadTask", "onFailure!");
                        // A cancelled upload returns without ERROR and without clearing
                        // ossVideoAsyncTask, so superseding an upload does not mark the old URL as
                        // failed.
                        if (clientExcepion != null && clientExcepion.isCanceledException()) {
                            // 取消
                            return;
                        } // 请求异常
                        mView.videoUploadStatusUpdate(finalVideoUrl, ProgressStatus.ERROR, 0, 0);
                        ossVideoAsyncTask = null;
                    }
                };

        //将当前上传任务取消
        if (ossVideoAsyncTask != null) {
            // Only one video upload runs at a time: a new call cancels the previous one, ignoring
            // any exception from cancel.
            try {
                ossVideoAsyncTask.cancel();
            } catch (Exception e) {
            }
        }
        // 创建断点续传任务
        ossVideoAsyncTask = oss.asyncResumableUpload(resumableUploadRequest, resumableCallback);
    }

    public void cancelUploadVideo() {
        if (ossVideoAsyncTask != null) {
            try {
                // The reference is cleared only if cancel did not throw.
                ossVideoAsyncTask.cancel();
                ossVideoAsyncTask = null;
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Type 2 carries the uploaded URL and the text passed through from sendLocalMediaMessage.
     */
    public void sendVoiceMessage(String url, String text) {
        Message outMessage = new Message();
        outMessage.type = 2;
        outMessage.text = text;
        outMessage.url = url;
        sendMessage(new Gson().toJson(outMessage).getBytes());
    }

    /**
     * Type 3 carries the URL with the width and height passed through from sendLocalMediaMessage.
     */
    public void sendImageMessage(String url, int imageWidth, int imageHeight) {
        Message outMessage = new Message();
        outMessage.type = 3;
        outMessage.url = url;
        outMessage.imageWidth = imageWidth;
        outMessage.imageHeight = imageHeight;
        sendMessage(new Gson().toJson(outMessage).getBytes());
    }

    public void sendEmotionMessage(String url) {
        Message outMessage = new Message();
        outMessage.type = 4;
        outMessage.url = url;
        sendMessage(new Gson().toJson(outMessage).getBytes());
    }

    /**
     * Takes an already uploaded URL; uploadVideo does not call this itself.
     */
    public void sendVideoMessage(String url) {
        Message outMessage = new Message();
        outMessage.type = 5;
        outMessage.url = url;
        sendMessage(new Gson().toJson(outMessage).getBytes());
    }

    /**
     * 发消息
     */
    private void sendMessage(byte[] bytes) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(bytes);
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        // The offline push uses the logged-in user's true_name as title and the message summary as
        // description; a missing login user throws here before anything is sent.
        v2TIMOfflinePushInfo.setTitle(UserDaoHelper.queryLoginUser().true_name);
        v2TIMOfflinePushInfo.setDesc(MessageBuilder.build(v2TIMMessage).getSummary());
        // Sent to conversationUserId as a one-to-one message at default priority.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, conversationUserId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.w("IM_CHAT", "消息发送成功");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.w("IM_CHAT", "消息发送失败 code:" + code + " desc:" + desc);
                mView.message("发送失败");
            }
        });
        // The message is shown as soon as sending is started, without waiting for onSuccess. A
        // failed send is logged and reported to the view.
        mView.newMessage(MessageBuilder.build(v2TIMMessage));
    }

    public void revokeMessage(V2TIMMessage v2TIMMessage) {
        V2TIMManager.getMessageManager().revokeMessage(v2TIMMessage, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.w("IM_CHAT", "消息撤回成功");
                // The server record is submitted only after the SDK confirms the revoke.
                submitRevokeRecord(v2TIMMessage.getMsgID());
            }

            @Override
            public void onError(int i, String s) {
                // Error code 6223 gets its own message; any other code gets the generic failure
                // text.
                mView.message(i == 6223 ? "消息撤回超过了时间限制" : "消息撤回失败");
            }
        });
    }

    private void submitRevokeRecord(String requestId) {
        HttpParams httpParams = createLoginHttpParams();
        httpParams.put("request_id", requestId);
        // request_id is added before createSignHttpParams so it is part of the params passed to
        // signing.
        httpParams = createSignHttpParams(httpParams);
        // tag(this) groups the request under this presenter; both outcomes are ignored.
        OkGo.<DataResponse>post("https://www.server.example/teacher/home_works/msgRecall").tag(this).params(httpParams).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {

            }

            @Override
            public void onError(Response<DataResponse> response) {
            }
        });
    }

    @Override
    public void detach() {
        // The token is cancelled first so pending sendLocalMediaMessage steps stop before oss is
        // nulled.
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
            cancellationToken = null;
            cancellationTokenSource = null;
        }
        oss = null;
        if (ossVideoAsyncTask != null) {
            try {
                ossVideoAsyncTask.cancel();
                ossVideoAsyncTask = null;
            } catch (Exception ignored) {

            }
        }
        // Removes the listener registered in init; if init never ran, the stored listener is null.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
        super.detach();
    }
}
