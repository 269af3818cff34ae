/*
 * Shows a share sheet for one work, filled from intent extras, and lets the user send a snapshot
 * of the card view to a WeChat chat, the WeChat timeline or QQ, or save it to the media store.
 * Each button goes through onClick, which looks up the logged-in user; with no user, loginTips
 * shows a dialog whose confirm opens login and whose cancel runs the same action anyway. Every
 * action renders Cv_image to a bitmap at click time, so the card must already be laid out. The
 * three social shares then post a share record to the server, while saving first needs the storage
 * permission and may resume in onRequestPermissionsResult.
 */
package cn.zenmedor.edr_s.modules.workssquare.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.main.share.widget.LoginDialog;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.JsonCallback;
import cn.zenmedor.edr_s.utils.FileUtils;
import cn.zenmedor.edr_s.utils.PermissionsUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.OutputStream;

public class WorksSquareShareActivity extends Activity implements View.OnClickListener {
    //缩略图边长
    private static final int THUMB_SIZE = 150;

    /**
     * Written by weChat or weFriends immediately before shareToWechat reads it into req.scene, so
     * those two steps must stay in that order.
     */
    private int mTargetScene = 0;//0 代表微信，1代表朋友圈
    /**
     * Taken from the "workname" extra and sent as the share record title; stays null when that
     * extra is absent.
     */
    private String title;
    /**
     * Created once on first use and reused, while its click listener is replaced on every
     * loginTips call so the latest type wins.
     */
    LoginDialog loginDialog;
    Tencent mTencent;

    //存储权限请求码
    private final int REQUEST_PERMISSION_CODE = 101;
    /**
     * The only request code checked in onRequestPermissionsResult, which resumes the album save.
     */
    private final int REQUEST_PERMISSION_CODE_SAVE_POST = 102;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_friendshare)
    LinearLayout llFriendshare;
    @BindView(R.id.ll_qq_share)
    LinearLayout llQqShare;
    @BindView(R.id.ll_save_phone)
    LinearLayout llSavePhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share_img)
    ImageView Iv_share_img;
    @BindView(R.id.cv_image)
    CardView Cv_image;

    /**
     * Refreshed on every click, so logging in from LoginActivity takes effect on the next tap.
     */
    private User user;
    private String url = "";
    private CancellationToken cancellationToken;
    private CancellationTokenSource cancellationTokenSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_works_share);
        ButterKnife.bind(this);
        // Full width and content height with bottom gravity make the activity appear as a sheet
        // along the bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Views are filled when any one of the four extras is present, so missing text extras show
        // as empty text; an intent carrying only "iv_share_img" fills nothing.
        if (getIntent().getStringExtra("workname") != null || getIntent().getStringExtra("author") != null || getIntent().getStringExtra("worksintroduce") != null || getIntent().getStringExtra("qr_code_img") != null) {
            String workName = getIntent().getStringExtra("workname");
            String Author = getIntent().getStringExtra("author");
            String worksIntroduce = getIntent().getStringExtra("worksintroduce");
            String qr_code_img = getIntent().getStringExtra("qr_code_img");
            String iv_share_img = getIntent().getStringExtra("iv_share_img");
            title = workName;
            tvTitle.setText(workName);
            tvAuthor.setText(Author);
            tvIntroduce.setText(worksIntroduce);
            GlideApp.with(ivScanCode).load(qr_code_img).into(ivScanCode);
            GlideApp.with(Iv_share_img).load(iv_share_img).into(Iv_share_img);

        }
    }

    /**
     * 发送图片到微信
     */
    public void shareToWechat(Bitmap bitmap) {
        // Without an SDK instance nothing is sent, but the caller still posts its share record
        // afterwards.
        IWXAPI api = App.getInstance().getWXApi();
        if (api == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //压缩
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // The thumbnail is scaled before this recycle because a recycled bitmap can no longer be
        // read.
        bitmap.recycle();
        msg.thumbData = FileUtils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        String userOpenId = "YOUR_WECHAT_APP_ID";
        // A "img" prefix plus the current millis, e.g. "img12345" at time 12345, gives each
        // request its own transaction id.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        req.userOpenId = userOpenId;
        api.sendReq(req);
    }


    /**
     * 分享本地图片到QQ好友
     */
    public void showShareQQ(String imgPath) {
        // Read from App on every call rather than cached at creation.
        mTencent = App.getInstance().getTencent();
        if (mTencent == null) {
            return;
        }
        final Bundle params = new Bundle();

        // The path comes from FileUtils.saveBitmapFile in qq(), so the snapshot must be on disk
        // before this call.
        params.putString("imageLocalUrl", imgPath);
        params.putString("appName", getResources().getString(R.string.app_name));

        params.putInt("req_type", 5);

        params.putInt("cflag", 2);
        mTencent.shareToQQ(this, params, qqShareListener);

    }

    /**
     * Only logs the outcome; the share record is posted right after shareToQQ returns, whatever
     * the user does in QQ.
     */
    private IUiListener qqShareListener = new IUiListener() {

        @Override
        public void onCancel() {
            Log.e("分享", "取消分享");

        }

        @Override
        public void onComplete(Object response) {
            Log.e("分享", "分享成功");

        }

        @Override
        public void onError(UiError e) {
            Log.e("分享", "分享失败");
        }
    };

    /**
     * 构造一个用于请求的唯一标识。
     *
     * @param type 分享内容的类型标识
     */
    private String buildTransaction(final String type) {
        // A null type yields the bare millis string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * type为1：微信好友 type为2：朋友圈 type为3:QQ type为4:保存到相册
     */
    public void loginTips(final int type) {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
        }
        // Confirm and cancel are tested separately: confirm opens login, while cancel carries on
        // with the chosen action without logging in.
        loginDialog.setOnDialogViewClickListener(moudleView -> {
            if (moudleView.getId() == R.id.tv_sure) {
                goToLogin();
            }

            if (moudleView.getId() == R.id.tv_cancel) {
                switch (type) {
                    case 1:
                        weChat();
                        break;
                    case 2:
                        weFriends();
                        break;
                    case 3:
                        qq();
                        break;
                    case 4:
                        savePost();
                        break;
                    default:
                        break;
                }
            }

        });
        loginDialog.show();
    }

    public void goToLogin() {
        // The login screen opens on top, so this sheet is still there when the user comes back.
        ToastUtils.showShort("请先登录");
        Intent loginIntent = new Intent();
        loginIntent.setClass(this, LoginActivity.class);
        this.startActivity(loginIntent);
    }

    private void savePost() {

        // When the permission is missing the save does not run now; it resumes only if the grant
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(WorksSquareShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE_SAVE_POST);
        } else {
            savePostToAlbum();
        }

    }

    private void savePostToAlbum() {
        //保存作品到相册
        Bitmap bitmap = null;
        try {
            // createBitmap throws when the card has zero width or height; the exception is
            // swallowed and the null bitmap below shows the failure toast.
            bitmap = createViewBitmap(Cv_image);
        } catch (Exception e) {

        }
        if (bitmap == null) {
            ToastUtils.showShort("保存失败!");
            return;
        }
        // An effectively final copy so the worker lambda can capture it.
        Bitmap finalBitmap = bitmap;
        // The media store insert and the JPEG encode run off the main thread, and every toast is
        // posted back with runOnUiThread.
        new Thread(() -> {
            try {
                ContentValues values = new ContentValues();
                // Inserts a row with no values into external images and writes the JPEG to its
                // uri.
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null uri throws here and lands in the outer catch, which shows the same
                // failure toast.
                if (TextUtils.isEmpty(uri.toString())) {
                    runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                    return;
                }
                boolean saved;
                // Try-with-resources closes the stream even when compress throws; quality 100 is
                // the highest JPEG setting.
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                    saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }
                if (saved) {
                    //保存成功
                    runOnUiThread(() -> ToastUtils.showShort("保存成功"));
                } else {
                    runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtils.showShort("保存失败"));
            }
        }).start();
    }

    private void qq() {
        // The snapshot is written to a file, its path is handed to QQ, and the share is then
        // recorded as type 3.
        showShareQQ(FileUtils.saveBitmapFile(createViewBitmap(Cv_image), "qq_share"));
        addShareRecord(3, title);
    }

    private void weFriends() {
        // Sets the timeline scene before the snapshot is sent, then records type 2.
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        shareToWechat(createViewBitmap(Cv_image));
        addShareRecord(2, title);
    }

    private void weChat() {
        // Sets the chat scene before the snapshot is sent, then records type 1.
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        shareToWechat(createViewBitmap(Cv_image));
        addShareRecord(1, title);
    }


    /**
     * @param shareType 1-微信好友 2-朋友圈 3-QQ
     */
    public void addShareRecord(int shareType, String title) {
        HttpParams params = new HttpParams();
        params.put("type", 1);
        params.put("share_type", shareType);
        params.put("title", title);
        User user = UserDaoHelper.queryLoginUser();
        if (user != null) {
            params.put("user_id", user.user_id);
        }
        OkGo.<DataResponse>post("https://share.example/api/index/newShare")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                    }

                    @Override
                    public void onError(Response<DataResponse> response) {
                    }
                });
    }


    @OnClick({R.id.ll_wechat, R.id.ll_friendshare, R.id.ll_qq_share, R.id.ll_save_phone, R.id.iv_back})
    @Override
    public void onClick(View v) {
        user = UserDaoHelper.queryLoginUser();
        // Every branch except back checks login first.
        switch (v.getId()) {
            case R.id.ll_wechat:
                if (user == null) {
                    loginTips(1);
                } else {
                    weChat();
                }
                break;
            case R.id.ll_friendshare:
                if (user == null) {
                    loginTips(2);
                } else {
                    weFriends();
                }
                break;
            case R.id.ll_qq_share:
                if (user == null) {
                    loginTips(3);
                } else {
                    qq();
                }
                break;
            case R.id.ll_save_phone:
                if (user == null) {
                    loginTips(4);
                } else {
                    savePost();
                }
                break;
            case R.id.iv_back:
                // Back closes the sheet with no login check.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size at 4 bytes per pixel, so a
     * 1000x1500 card takes 6,000,000 bytes; the view must already be measured, since a zero width
     * or height makes createBitmap throw.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission dialog is hidden for any request code before the code is checked.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE_SAVE_POST) {
            // Only the first result is read because exactly one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePostToAlbum();
            } else {
                ToastUtils.showShort("需要存储权限!");
            }
        }
    }


}
