/*
 * Hosts a two-page poster pager and shares a snapshot of it to WeChat chat, WeChat timeline, QQ or
 * the device gallery. Each share button first checks the inherited user field. When it is null, a
 * login dialog offers either to log in or to go ahead with the same action, picked by an index
 * from 1 to 4. Every share path draws viewPagerContainer into a new bitmap through
 * createViewBitmap, so whatever page is showing at tap time is what gets shared. The three social
 * shares also report a channel code and the title to the presenter. Saving asks for storage
 * permission first and writes the image on a background thread.
 */
package cn.zenmedor.edr_s.modules.home.shareposter;

import android.Manifest;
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.invitedrecord.ZoomOutPageTransformer;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.presenter.InviteRecordPresenter;
import cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.modules.home.main.share.widget.LoginDialog;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.utils.FileUtils;
import cn.zenmedor.edr_s.utils.PermissionsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SharePosterActivity extends BaseCompatActivity<InviteRecordPresenter> implements InviteRecordView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Edge length in pixels of the square WeChat thumbnail. The poster is scaled to 150 by 150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private CancellationTokenSource cancellationTokenSource;
    private CancellationToken cancellationToken;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share_item)
    TextView tv_share_item;
    @BindView(R.id.ll_share_item)
    LinearLayout ll_share_item;
    MainFragmentPagerAdapter fragmentPagerAdapter;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    LinearLayout ll_add_pic;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_friendshare)
    LinearLayout llFriendshare;
    @BindView(R.id.ll_qq_share)
    LinearLayout llQqShare;
    @BindView(R.id.ll_save_phone)
    LinearLayout llSavePhone;
    BottomSheetDialog cameraDialog;
    private PictureBean pictureBean;
    /**
     * Read by shareToWechat, so weChat and weFriends each set it just before sharing. It starts as
     * a chat share.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Kept so onActivityResult can pass the picked photo to the second page after initFragment has
     * created it.
     */
    SharePosterAddFragment sharePosterAddFragment;
    Tencent mTencent;
    private String url = "";
    /**
     * Sent with every share record. It is filled in initView from the intent's "title" extra, or
     * from the app name when that extra is null or empty.
     */
    private String title;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.view_pager_container)
    FrameLayout viewPagerContainer;
    private final int REQUEST_PERMISSION_CODE = 101;
    /**
     * The only permission request code that onRequestPermissionsResult acts on.
     */
    private final int REQUEST_PERMISSION_CODE_SAVE_POST = 102;
    /**
     * Created on first use and then reused, so later calls to loginTips show the same dialog
     * instance.
     */
    LoginDialog loginDialog;
    @Override
    protected void initView(Bundle savedInstanceState) {
        title = TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getResources().getString(R.string.app_name) : getIntent().getStringExtra("title");
    }
    @Override
    protected void initData() {
        // The order of initFragment's list fixes the tab positions: 0 is the poster page and 1 is
        // the add-photo page. onTabSelected depends on that order.
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps both pages attached so the add-photo page keeps its state while the user is on the
        // other tab.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        viewPager.setPageTransformer(false, new ZoomOutPageTransformer());
        tabLayout.setupWithViewPager(viewPager);
        tv_title.setText("分享海报");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int positon = tab.getPosition();
                // Tab 0 shows the row of share buttons. Tab 1 swaps that row for the add-photo
                // text. Any other position changes nothing.
                switch (positon) {
                    case 0:
                        ll_share_item.setVisibility(View.VISIBLE);
                        tv_share_item.setVisibility(View.GONE);
                        break;
                    case 1:
                        ll_share_item.setVisibility(View.GONE);
                        tv_share_item.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_poster;
    }
    @Override
    public void errorData(boolean clean) {
        super.errorData(clean);
    }

    @Override
    public void showTicket(boolean isSuccess, String info) {

    }

    @Override
    public void showHomeInviteRecordData(String scanResult) {

    }

    @Override
    public void showHomeInviteRecordDetailData(HomeInviteRecordDataModel homeInviteRecordDataModel) {

    }

    @Override
    public void showInviteRecordListData(List<InviteRecordDataModel> inviteRecordDataModels, boolean isCanLoadMore) {

    }

    @Override
    public void showInvite(InviteEntity inviteEntity) {

    }

    /**
     * The index matches the button that was tapped: 1 is WeChat chat, 2 is timeline, 3 is QQ and 4
     * is save. On Cancel the action runs without a login. On Confirm the base class's goToLogin
     * runs instead.
     */
    public void loginTips(int index) {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
        }
        // The listener is replaced on every call, so the dialog always acts on the index of the
        // latest tap and not the one it was first built for.
        loginDialog.setOnDialogViewClickListener(new LoginDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View view) {
                if (view.getId() == R.id.tv_sure) {
                    goToLogin();
                }
                if (view.getId() == R.id.tv_cancel) {
                    switch (index) {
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

                    }
                }
            }
        });
        loginDialog.show();
    }

    /**
     * When the permission is missing, saving happens later in onRequestPermissionsResult under
     * code 102 once the user grants it. Otherwise it happens at once.
     */
    private void savePost() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CODE_SAVE_POST);
        } else {
            savePostToAlbum();
        }
    }

    /**
     * The snapshot is taken on the UI thread because it draws live views. Only the MediaStore
     * insert and the JPEG encoding run on the worker thread.
     */
    private void savePostToAlbum() {
        Bitmap bitmap = null;
        // Bitmap.createBitmap throws when the container's width or height is zero, for example
        // before layout. That case ends in the failure message below and not in a crash.
        try {
            bitmap = createViewBitmap();
        } catch (Exception e) {
        }
        if (bitmap == null) {
            message("保存失败!");
            return;
        }
        final Bitmap finalBitmap = bitmap;
        new Thread(() -> {
            try {
                // The row is inserted with empty ContentValues, so no name or MIME type is set. If
                // insert returns null, calling toString throws, and the catch below reports the
                // failure.
                Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                if (TextUtils.isEmpty(insertUri.toString())) {
                    runOnUiThread(() -> message("保存失败"));
                    return;
                }
                // try-with-resources closes the stream on every path. The result of compress, at
                // JPEG quality 100, decides which message is posted back to the UI thread.
                try (OutputStream os = getContentResolver().openOutputStream(insertUri)) {
                if (finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    runOnUiThread(() -> message("保存成功"));
                } else {
                    runOnUiThread(() -> message("保存失败"));
                }
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> message("保存失败"));
            }
        }).start();
    }

    private void qq() {
        // The snapshot is first written to a local file named from "qq_share", because the QQ
        // share takes an image path and not a bitmap.
        showShareQQ(FileUtils.saveBitmapFile(createViewBitmap(), "qq_share"));
        // Share record codes follow the loginTips index: 1 for WeChat chat, 2 for timeline, 3 for
        // QQ.
        mPresenter.addShareRecord(3, title);
    }

    private void weFriends() {
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        shareToWechat(createViewBitmap());
        mPresenter.addShareRecord(2, title);
    }

    private void weChat() {
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        shareToWechat(createViewBitmap());
        mPresenter.addShareRecord(1, title);
    }

    /**
     * The bitmap matches the container's current size in ARGB_8888, at 4 bytes per pixel. For
     * example, a 1080 by 1500 container needs about 6.5 MB.
     */
    public Bitmap createViewBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(viewPagerContainer.getWidth(), viewPagerContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewPagerContainer.draw(canvas);
        return bitmap;
    }

    private List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        SharePosterChildFragment shareChildFragment = new SharePosterChildFragment();
        shareChildFragment.setTitle("");
        fragmentList.add(shareChildFragment);
        sharePosterAddFragment = new SharePosterAddFragment();
        sharePosterAddFragment.setTitle("");
        fragmentList.add(sharePosterAddFragment);
        return fragmentList;
    }

    @Override
    public void onLoadMoreRequested() {

    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * 微信分享
     */
    public void shareToWechat(Bitmap createShareBitMapImage) {
        // When the app holds no WeChat API instance, nothing is sent, but the caller still records
        // the share.
        IWXAPI wxApi = App.getInstance().getWXApi();
        if (wxApi != null) {
            WXImageObject imageObject = new WXImageObject(createShareBitMapImage);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The thumbnail is scaled from the full bitmap before it is recycled. After this line
            // the bitmap passed in must not be used again.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(createShareBitMapImage, THUMB_SIZE, THUMB_SIZE, true);
            createShareBitMapImage.recycle();
            msg.thumbData = FileUtils.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Produces "img" followed by the current millisecond clock, which gives each request
            // its own transaction string.
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = mTargetScene;
            req.userOpenId = "YOUR_WECHAT_APP_ID";
            wxApi.sendReq(req);
        }
    }

    /* 分享QQ*/
    public void showShareQQ(String imgpath) {
        // As in shareToWechat, a null Tencent instance skips the share silently. The result comes
        // back to qqShareListener.
        mTencent = App.getInstance().getTencent();
        if (mTencent != null) {
            Bundle params = new Bundle();
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imgpath);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.app_name));
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            // Sets the flag that hides the QZone option in the QQ share sheet.
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
            mTencent.shareToQQ(this, params, qqShareListener);
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond clock as a string, with no prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with a non-null data Intent is handled. The chosen picture's path
        // goes to the add-photo page through sharePosterAddFragment, which initData has already
        // created.
        if (requestCode == 21 && data != null) {
            pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
            sharePosterAddFragment.photo(pictureBean.getPath());
        }
    }

    /**
     * Puts the bottom bar back into its tab-0 state, with share buttons shown and the add-photo
     * text hidden.
     */
    public void setVisibility() {
        ll_share_item.setVisibility(View.VISIBLE);
        tv_share_item.setVisibility(View.GONE);
    }

    /**
     * Opens the picture selector. Its result comes back through onActivityResult.
     */
    public void takephoto() {
        PictureSelector
                .create(this, PictureSelector.SELECT_REQUEST_CODE)
                .selectPicture(true, 200, 200, 1, 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Back and add-photo need no login. The four share actions return early into loginTips when
     * user is null, passing the same index that the dialog's Cancel branch runs.
     */
    @OnClick({R.id.iv_back, R.id.tv_share_item, R.id.ll_wechat, R.id.ll_friendshare, R.id.ll_qq_share, R.id.ll_save_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_share_item:
                takephoto();
                break;
            case R.id.ll_wechat:
                if (user == null) {
                    loginTips(1);
                    return;
                }
                weChat();
                break;
            case R.id.ll_friendshare:
                if (user == null) {
                    loginTips(2);
                    return;
                }
                weFriends();
                break;
            case R.id.ll_qq_share:
                if (user == null) {
                    loginTips(3);
                    return;
                }
                qq();
                break;
            case R.id.ll_save_phone:
                if (user == null) {
                    loginTips(4);
                    return;
                }
                savePost();
                break;

        }
    }

    /**
     * Set in the instance initializer, so it already exists before any call to showShareQQ. It
     * only logs the outcome.
     */
    private IUiListener qqShareListener;

    {
        qqShareListener = new IUiListener() {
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
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions dialog is hidden for every request code, not just the one handled below.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE_SAVE_POST) {
            // grantResults can be empty when the request is interrupted, so the length check comes
            // before reading element 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePostToAlbum();
            } else {
                showToast("需要存储权限!");
            }
        }
    }

}
