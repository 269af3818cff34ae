/*
 * Shows a bottom-sheet menu for sharing one web page to WeChat chat, WeChat Moments, QQ or Qzone.
 * Each channel button first posts a share record to the server, then hands the page's url, title
 * and summary to the matching SDK, then closes the sheet. The two WeChat buttons use the same send
 * path and differ only in the scene they store in mTargetScene just before it runs. The QQ paths
 * cast the context to Activity and to IUiListener, so the context passed in must be both.
 */
package cn.zenmedor.edr_s.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class ShareUtil {
    private String url, title, subName;
    private Context context;
    /**
     * Scene read by shareToWx. It defaults to a WeChat chat, so calling shareToWx directly sends
     * there.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;// 分享目标场景
    /**
     * Built on the first showDialog call and reused afterwards, so the listeners are set only
     * once.
     */
    BottomSheetDialog bottomSheetDialog;

    public ShareUtil(Context context, String url, WebEntity webEntity) {
        this.context = context;
        this.url = url;
        // An empty or null title falls back to the app name, and an empty summary falls back to a
        // fixed slogan.
        this.title = TextUtils.isEmpty(webEntity.title) ? context.getResources().getString(R.string.app_name) : webEntity.title;
        this.subName = TextUtils.isEmpty(webEntity.subName) ? "少儿美术教育,一切为了改变" : webEntity.subName;
    }

    public void showDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(R.layout.dialog_share);
            Window window = bottomSheetDialog.getWindow();
            if (window != null) {
                // design_bottom_sheet is the Material sheet container. Clearing its background
                // leaves only the dialog_share layout's own background visible.
                View bottomSheetInternal = window.findViewById(R.id.design_bottom_sheet);
                bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
            }
            AppCompatTextView cancelView = bottomSheetDialog.findViewById(R.id.tv_cancel);
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_share_we_chat)).setOnClickListener(v -> {
                // The scene must be set before shareToWx reads it.
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                // The record is sent before the SDK opens and does not wait for the server's
                // reply.
                addShareRecord(1);
                shareToWx();
                bottomSheetDialog.dismiss();
            });
            ((TextView) bottomSheetDialog.findViewById(R.id.tv_share_wx_friends)).setOnClickListener(v -> {
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                addShareRecord(2);
                shareToWx();
                bottomSheetDialog.dismiss();
            });

            ((TextView) bottomSheetDialog.findViewById(R.id.tv_share_qq)).setOnClickListener(v -> {
                addShareRecord(3);
                shareToQQ();
                bottomSheetDialog.dismiss();
            });

            ((TextView) bottomSheetDialog.findViewById(R.id.tv_share_qq_space)).setOnClickListener(v -> {
                addShareRecord(4);
                doShareToQzone();
                bottomSheetDialog.dismiss();
            });


            ((TextView) bottomSheetDialog.findViewById(R.id.tv_share_we_bo)).setOnClickListener(v -> {
                // Weibo only shows a notice; no record is sent.
                Toast.makeText(context, "微博暂未开通", Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();
            });
            // The cancel view may be missing from the layout, so a missing one is skipped instead
            // of causing an error.
            if (cancelView != null) {
                cancelView.setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });
            }
        }
        bottomSheetDialog.show();
    }

    /**
     * 和Qzone交互
     */
    private void shareToQZone() {
        // Nothing happens when the App has no Tencent instance.
        final Tencent mTencent = App.getInstance().getTencent();
        if (null != mTencent) {
            Bundle params = new Bundle();
            // Qzone takes a list of image URLs, while QQ takes a single string.
            ArrayList<String> arrayList = new ArrayList();
            arrayList.add("https://assets.example/logo/edr-s.png");
            params.putString("title", title);// 标题
            params.putString("summary", subName);// 摘要
            params.putString("targetUrl", url);// 内容地址
            params.putStringArrayList("imageUrl", arrayList);
            // The context also serves as the result listener, so it must implement IUiListener or
            // this cast throws.
            mTencent.shareToQzone((Activity) context, params, (IUiListener) context);
        }
    }

    /**
     * 调用QZone分享
     */
    private void doShareToQzone() {
        // Posts the Qzone share to run on the main thread.
        HttpUtils.runOnUiThread(this::shareToQZone);

    }

    private void shareToQQ() {
        Tencent tencent = App.getInstance().getTencent();
        if (null != tencent) {
            Bundle params = new Bundle();
            params.putString("title", title);
            params.putString("summary", subName);
            params.putString("targetUrl", url);
            String imageUrl = "https://assets.example/logo/edr-s.png";
            params.putString("imageUrl", imageUrl);
            params.putString("appName", context.getString(R.string.app_name));
            tencent.shareToQQ((Activity) context, params, (IUiListener) context);
        }
    }

    public void shareToWx() {
        // Skips the share entirely when the App has no WeChat API object.
        IWXAPI api = App.getInstance().getWXApi();
        if (api != null) {
            WXWebpageObject localWXWebpageObject = new WXWebpageObject();
            localWXWebpageObject.webpageUrl = url;
            WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
            localWXMediaMessage.title = title;
            localWXMediaMessage.description = subName;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_we_chat_share);
            // The thumbnail comes from a bundled drawable, not from the shared page.
            localWXMediaMessage.thumbData = FileUtils.bmpToByteArray(bitmap, true);
            SendMessageToWX.Req localReq = new SendMessageToWX.Req();
            // Makes the transaction id unique per call by appending the current time in
            // milliseconds to "webpage".
            localReq.transaction = buildTransaction("webpage");
            localReq.message = localWXMediaMessage;
            localReq.scene = mTargetScene;
            localReq.userOpenId = "YOUR_WX_APP_ID";
            api.sendReq(localReq);
        }
    }

    private String buildTransaction(String paramString) {
        // With a null prefix, the id is only the millisecond time.
        return paramString == null ? String.valueOf(System.currentTimeMillis()) : paramString + System.currentTimeMillis();
    }

    /**
     * 增加分享记录
     *
     * @param type 分享类型（1，微信，2，微信朋友圈，3，qq，4，qq空间）
     */
    public void addShareRecord(int type) {
        HttpParams parameters = new HttpParams();
        // type is always 1 here, while share_type carries the channel number from 1 to 4.
        parameters.put("type", 1);
        parameters.put("share_type", type);
        parameters.put("title", title);
        User user = UserDaoHelper.queryLoginUser();
        // user_id is sent only when a logged-in user is stored locally.
        if (user != null) parameters.put("user_id", user.user_id);
        // The request is tagged with this instance. Both callbacks are empty, so the result and
        // any error are ignored.
        OkGo.<DataResponse>post("https://api.example/api/index/newShare").tag(this).params(parameters).execute(new JsonCallback<DataResponse>() {
            @Override
            public void onSuccess(Response<DataResponse> response) {
            }

            @Override
            public void onError(Response<DataResponse> response) {
            }
        });
    }
}
