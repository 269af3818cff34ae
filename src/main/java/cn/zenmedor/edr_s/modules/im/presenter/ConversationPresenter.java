/*
 * Connects to the IM SDK, logs the stored user in, and feeds the conversation list to a
 * ConversationView. start() initialises the SDK and turns connection events into progress and
 * error calls on the view. loginTIM() must run after start(). On login success it sets the
 * profile, registers offline push, resets the paging cursor and loads the first page, then posts a
 * login record over HTTP. A conversation listener is registered in the constructor and cleared in
 * detach(), so SDK pushes reach the view only while the presenter is attached.
 */
package cn.zenmedor.edr_s.modules.im.presenter;

import android.os.Build;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.im.viewfeatures.ConversationView;
import cn.zenmedor.edr_s.modules.im.widget.OfflinePushRegister;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.NetworkState;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class ConversationPresenter extends BasePresenter<ConversationView> {
    /**
     * Paging cursor for getConversationList: 0 asks for the first page, and each successful page
     * replaces it with the SDK's next cursor.
     */
    private long nextSeq;
    private final static int SDK_APP_ID = 1400462905;
    private static final String USER_SIG = "YOUR_USER_SIG";
    private static final String USER_SIG2 = "YOUR_USER_SIG_2";

    public ConversationPresenter(ConversationView view) {
        super(view);
        // Registering here means new or changed conversations reach the view even before any login
        // or page load.
        setConversationListener();
    }

    public void start() {
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(4);

        // Uninitialising first means a repeated start() replaces the earlier init and its listener
        // instead of stacking on top of it.
        V2TIMManager.getInstance().unInitSDK();
        V2TIMManager.getInstance().initSDK(App.getInstance().getApplicationContext(), SDK_APP_ID, v2TIMSDKConfig, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                //腾讯云 正在连接
                mView.updateProgressView(true);
            }

            @Override
            public void onConnectSuccess() {
                //腾讯云 连接成功
                mView.updateProgressView(false);
            }

            @Override
            public void onConnectFailed(int code, String error) {
                //腾讯云 连接失败
                mView.updateProgressView(false);
                mView.message(String.format("通讯连接失败 code:%s", code));
            }

            @Override
            public void onKickedOffline() {
                //腾讯云 帐号在另一台设备上登录
                mView.onKickedOffline();
            }
        });
    }

    public void loginTIM() {
        User user = UserDaoHelper.queryLoginUser();
        // With no stored user, login is skipped silently and the view gets no message.
        if (user == null) return;
        V2TIMManager.getInstance().login(user.im_account, user.im_autograph, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                mView.updateProgressView(false);
                mView.message(String.format("通讯连接失败 code:%s", i));
            }

            @Override
            public void onSuccess() {
                setSelfInfo();
                OfflinePushRegister.register();
                // Resetting the cursor makes every successful login reload the list from its first
                // page instead of continuing an older session's paging.
                nextSeq = 0;
                getConversationList();

                //最后上传 登录记录
                submitLoginRecord();
            }
        });
    }

    public void setSelfInfo() {
        User user = UserDaoHelper.queryLoginUser();
        if (user != null) {
            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
            v2TIMUserFullInfo.setFaceUrl(user.head_portrait);
            v2TIMUserFullInfo.setNickname(user.true_name);
            // The null callback means a failed profile update is never reported.
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);
        }
    }

    private void setConversationListener() {
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            // Pushed updates pass isFinished false and isAdd true, while paged loads pass isAdd
            // false, which is how the view tells a live update from a page.
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                ((ConversationView) mView).updateConversationList(conversationList, false, true);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                ((ConversationView) mView).updateConversationList(conversationList, false, true);
            }
        });
    }

    public void getConversationList() {
        // Example: the first call with nextSeq 0 returns up to 50 conversations and a new cursor,
        // and the next call continues from that cursor until isFinished is true.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // The cursor is stored before the view is updated, so a load-more that the view
                // triggers right away continues from the new position.
                nextSeq = v2TIMConversationResult.getNextSeq();
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                ((ConversationView) mView).updateConversationList(conversationList, v2TIMConversationResult.isFinished(), false);
            }

            // The cursor is left unchanged on failure, so calling again retries the same page.
            @Override
            public void onError(int i, String s) {
                ((ConversationView) mView).message(String.format("获取消息失败 code:%s", i));
            }
        });
    }

    private void submitLoginRecord() {
        User user = UserDaoHelper.queryLoginUser();
        HttpParams httpParams = new HttpParams();
        // Without a stored user the record still goes out, with user_id 0 and the literal text
        // "null" for token and im_account.
        httpParams.put("user_id", user == null ? 0L : user.user_id);
        httpParams.put("token", user == null ? "null" : user.token);
        httpParams.put("im_account", (user == null ? "null" : user.im_account));
        httpParams.put("device_type", 2);
        httpParams.put("device", Build.MODEL);
        httpParams.put("app_version", 57);
        httpParams.put("ip", NetworkState.getIPAddress());
        OkGo.<DataResponse>post("https://www.edu-app.example/teacher/home_works/imLoginLog")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse>() {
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
        // The listener is cleared before the base detach so later SDK pushes stop calling into the
        // view.
        V2TIMManager.getConversationManager().setConversationListener(null);
        super.detach();
    }
}
