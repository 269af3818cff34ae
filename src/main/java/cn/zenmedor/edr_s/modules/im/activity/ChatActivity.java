/*
 * Runs the one-to-one chat screen. It shows a paged message list, sends text, voice, image, video
 * and sticker messages, and lets the user revoke their own messages or share an image. The
 * activity collects user input, the pickers' results and recordings, and forwards each to
 * ChatPresenter. The presenter calls back through the ChatView methods (showMessages, newMessage,
 * onMessageRevoked, videoUploadStatusUpdate), which update the MessageAdapter held here. The
 * dialogs are created lazily and kept in fields so onDestroy can unbind them. Before the activity
 * closes, the conversation is marked as read.
 */
package cn.zenmedor.edr_s.modules.im.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.album.activity.VideoAlbumActivity;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;
import cn.zenmedor.edr_s.modules.course.homework.widget.VoiceDialog;
import cn.zenmedor.edr_s.modules.im.adapter.EmotionResourceAdapter;
import cn.zenmedor.edr_s.modules.im.adapter.MessageAdapter;
import cn.zenmedor.edr_s.modules.im.entity.EmotionResource;
import cn.zenmedor.edr_s.modules.im.entity.message.IMMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.ImageMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.Message;
import cn.zenmedor.edr_s.modules.im.entity.message.MessageDataHolder;
import cn.zenmedor.edr_s.modules.im.entity.message.VideoMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.VoiceMessage;
import cn.zenmedor.edr_s.modules.im.presenter.ChatPresenter;
import cn.zenmedor.edr_s.modules.im.viewfeatures.ChatView;
import cn.zenmedor.edr_s.modules.im.widget.EmotionResourceDialog;
import cn.zenmedor.edr_s.modules.im.widget.ImageChannelDialog;
import cn.zenmedor.edr_s.modules.im.widget.VideoUploadStatusDialog;
import cn.zenmedor.edr_s.modules.personal.feedback.FeedBackActivity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.FileUtils;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.MediaUtil;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PhotoUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.RecorderUtil;
import cn.zenmedor.edr_s.widget.ProgressStatus;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseCompatActivity<ChatPresenter> implements ChatView, OnRefreshListener
        , BaseQuickAdapter.OnItemChildLongClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The result and permission request codes are distinct so that onActivityResult and
     * onRequestPermissionsResult can tell the callers apart.
     */
    private static final int REQUEST_RESULT_ALBUM = 200;
    private static final int REQUEST_RESULT_CAMERA = 201;
    private static final int REQUEST_RESULT_ALBUM_VIDEO = 202;
    private static final int REQUEST_PERMISSION_CAMERA = 300;
    private static final int REQUEST_PERMISSION_AUDIO = 301;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * These three views live inside the inflated empty view, not the activity layout, so they are
     * looked up by hand in initView instead of through BindView.
     */
    ImageView ivUserHeadPlaceholder;
    TextView tvUserNamePlaceholder;
    TextView tvUserCourseDate;

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;

    private MessageAdapter messageAdapter;
    private ImageChannelDialog imageChannelDialog;
    private EmotionResourceDialog emotionResourceDialog;
    private VoiceDialog voiceDialog;
    private RecorderUtil recorderUtil;
    /**
     * Set by skipForCameraImage and read back in onActivityResult for REQUEST_RESULT_CAMERA, so
     * the capture target survives the round trip to the camera app.
     */
    private File cameraImageFile;
    private VideoUploadStatusDialog videoUploadStatusDialog;
    /**
     * Read from the intent in initData. It is later used as the chat-record target and for marking
     * the conversation read in onDestroy.
     */
    private String conversationUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initImmersionBar() {
        // keyboardEnable lets the bar library resize the window around the soft keyboard, so the
        // input box stays visible while typing.
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .keyboardEnable(true);
        immersionBar.init();
    }

    @Override
    protected void hideKeyboard(IBinder token) {
        super.hideKeyboard(token);
        // Clearing focus as well as hiding the keyboard keeps the input from holding focus and
        // reopening the keyboard.
        etContent.clearFocus();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end anchors a short conversation to the bottom, next to the input box,
        // instead of to the top.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        String faceUrl = getIntent().getStringExtra("faceUrl");
        String showName = getIntent().getStringExtra("showName");
        tvUserName.setText(showName);

        GlideApp.with(ivUserHead)
                .load(ImageUrlUtils.getImageUrlWithWidth(faceUrl, 80))
                .apply(RequestOptionsFactory.roundHeadOptions())
                .into(ivUserHead);

        messageAdapter = new MessageAdapter(new ArrayList<>(), faceUrl);
        recyclerView.setAdapter(messageAdapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        messageAdapter.setOnItemChildClickListener(this);
        messageAdapter.setOnItemChildLongClickListener(this);
        // The empty view repeats the partner's avatar at a larger width (240 instead of 80) and
        // their name. It appears only while the adapter has no messages.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_im_chat_list, recyclerView, false);
        ivUserHeadPlaceholder = (ImageView) emptyView.findViewById(R.id.iv_user_head_placeholder);
        GlideApp.with(ivUserHeadPlaceholder).load(ImageUrlUtils.getImageUrlWithWidth(faceUrl, 240))
                .apply(RequestOptionsFactory.roundHeadOptions())
                .into(ivUserHeadPlaceholder);
        tvUserNamePlaceholder = (TextView) emptyView.findViewById(R.id.tv_user_name_placeholder);
        tvUserNamePlaceholder.setText(showName);
        tvUserCourseDate = (TextView) emptyView.findViewById(R.id.tv_user_course_date);
        messageAdapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(this);

        // The listener returns true for every editor action, so the IME never handles them itself.
        // On Send the box is cleared even when the trimmed text was blank and nothing was sent.
        etContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mPresenter.sendTextMessage(content);
                }
                etContent.setText("");
            }
            return true;
        });
    }

    @Override
    protected void initData() {
        conversationUserId = getIntent().getStringExtra("conversationUserId");
        // The presenter is initialised with the conversation before the first refresh, so the
        // initial history request knows which conversation to load.
        mPresenter.init(conversationUserId);
        onRefresh(refreshLayout);
    }

    @Override
    public void errorData(boolean loadMore) {
        // Ends the pull-to-refresh spinner on failure, so a failed load doesn't leave it spinning.
        // The refresh stays enabled, so the user can pull again.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging goes backwards in time: the oldest loaded message (index 0) is the anchor for the
        // next older page. With an empty list, null asks for the newest page.
        List<IMMessage> data = messageAdapter.getData();
        if (data != null && data.size() > 0) {
            mPresenter.getMessages(data.get(0).getTIMMessage());
        } else {
            mPresenter.getMessages(null);
        }
    }

    @Override
    public void showMessages(List<IMMessage> data, boolean isFinished) {
        refreshLayout.finishRefresh();
        if (isFinished) {
            // Once the presenter reports no older history, pull-to-refresh is disabled for the
            // rest of this screen's life.
            refreshLayout.setEnableRefresh(false);
        }
        // Only the very first page scrolls to the bottom. For example, 20 messages loaded into an
        // empty list scroll to position 19. Later pages are prepended without moving the view, so
        // the user keeps their reading position.
        boolean isScrollEnd = messageAdapter.getData().size() <= 0;
        messageAdapter.addData(0, data);
        if (isScrollEnd) {
            try {
                recyclerView.scrollToPosition(messageAdapter.getData().size() - 1);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void newMessage(IMMessage message) {
        try {
            // Incoming and just-sent messages are appended at the end and the list jumps to them.
            // Any exception from the adapter or scroll is swallowed.
            messageAdapter.addData(message);
            recyclerView.scrollToPosition(messageAdapter.getData().size() - 1);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessageRevoked(String messageId) {
        try {
            List<IMMessage> data = messageAdapter.getData();
            // A linear scan by message ID. Only the first match is flagged revoked and redrawn,
            // and the row then renders as revoked through the adapter.
            for (int i = 0; i < data.size(); i++) {
                IMMessage message = data.get(i);
                if (message.getMsgID().equals(messageId)) {
                    message.revoked = true;
                    messageAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void videoUploadStatusUpdate(String videoUrl, int status, long currentSize, long totalSize) {

        // Upload progress may arrive off the main thread, so it is posted to the UI thread.
        // Callbacks are dropped once the dialog is not showing. After a cancel, a late FINISH
        // therefore sends nothing.
        runOnUiThread(() -> {
            if (videoUploadStatusDialog != null && videoUploadStatusDialog.isShowing()) {
                // FINISH closes the dialog and sends the uploaded video. Every other status only
                // updates progress.
                if (status == ProgressStatus.FINISH) {
                    videoUploadStatusDialog.dismiss();
                    mPresenter.sendVideoMessage(videoUrl);
                } else {
                    videoUploadStatusDialog.updateProgress(currentSize, totalSize);
                }
            }
        });
    }

    private void showVideoUploadDialog(VideoBean video) {
        // Any earlier dialog is unbound before it is replaced, so only one dialog at a time
        // receives upload progress.
        if (videoUploadStatusDialog != null) {
            videoUploadStatusDialog.unbind();
            videoUploadStatusDialog = null;
        }
        videoUploadStatusDialog = new VideoUploadStatusDialog(this, video);
        videoUploadStatusDialog.setOnDialogViewClickListener(v -> {
            // Cancel stops the upload in the presenter and then dismisses the dialog.
            if (v.getId() == R.id.tb_cancel) {
                mPresenter.cancelUploadVideo();
                videoUploadStatusDialog.dismiss();
            }
        });
        videoUploadStatusDialog.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage message = messageAdapter.getItem(position);
        // Taps on revoked messages are ignored, so their media can no longer be played or opened.
        if (message == null || message.isRevoked()) {
            return;
        }
        if (message instanceof VoiceMessage) {
            ((VoiceMessage) message).play();
        } else if (message instanceof VideoMessage) {
            VideoEntity video = new VideoEntity("", message.message.url);
            startActivity(new Intent(this, BasePlayerActivity.class).putExtra("video", video));
        } else if (message instanceof ImageMessage) {
            Message msg = message.message;

            // Every image message in the list is collected in display order and handed over
            // through the MessageDataHolder singleton, not the intent. The browser can then page
            // through all of them. If images sit at adapter positions 1, 4 and 7 and position 4 is
            // tapped, indexOf gives browse position 1.
            List<Message> pictures = new ArrayList<>();
            for (IMMessage imMessage : messageAdapter.getData()) {
                if (imMessage instanceof ImageMessage) {
                    pictures.add(imMessage.message);
                }
            }
            MessageDataHolder.getInstance().setData(pictures);
            startActivity(new Intent(this, PictureBrowseActivity.class)
                    .putExtra("position", pictures.indexOf(msg))
                    .putExtra("type", PictureType.MESSAGE));
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage message = messageAdapter.getItem(position);
        if (message == null) {
            return true;
        }
        // The menu titles double as action keys in the click switch below. Share appears only for
        // non-revoked images, and revoke only for the user's own non-revoked messages. The cancel
        // entry has no case, so choosing it just closes the menu.
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        if (message instanceof ImageMessage && !message.isRevoked()) {
            menu.add("分享");
        }
        if (message.self && !message.isRevoked()) {
            menu.add("撤回");
        }

        menu.add("取消");


        popupMenu.setOnMenuItemClickListener(item -> {
            String title = item.getTitle().toString();
            switch (title) {
                case "撤回":
                    mPresenter.revokeMessage(message.getTIMMessage());
                    break;
                case "分享":
                    shareToWeChat(message);
                    break;
            }
            return true;
        });
        popupMenu.show();
        // Returning true consumes the long press, including when the item is null.
        return true;
    }

    private void shareToWeChat(IMMessage imMessage) {
        if (!(imMessage instanceof ImageMessage)) {
            return;
        }
        Message message = ((ImageMessage) imMessage).getMessage();
        if (message == null) {
            return;
        }
        // The loading dialog covers the image download and is hidden on both the success and the
        // failure callback.
        showAppLoadingDialog(false);
        GlideApp.with(this)
                .asBitmap()
                .load(ImageUrlUtils.getImageUrlWithWidth(message.url, 720))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                        hideAppLoadingDialog();
                        IWXAPI api = App.getInstance().getWXApi();
                        if (api != null) {
                            WXImageObject imageObject = new WXImageObject(resource);

                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;

                            // The share request also carries a separate 100×100 thumbnail,
                            // serialised to bytes as the message's thumbData.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                            byte[] bytes = FileUtils.bmpToByteArray(scaledBitmap, true);
                            msg.thumbData = bytes;

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction ID is "image" followed by the current millisecond
                            // count, so each share request gets a distinct ID.
                            req.transaction = String.format("%s%s", "image", System.currentTimeMillis());
                            req.message = msg;
                            // WXSceneSession sends the image to a chat session, not to moments or
                            // favourites.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.userOpenId = "YOUR_WECHAT_APP_ID";
                            api.sendReq(req);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideAppLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.ib_back, R.id.ib_input_voice, R.id.ib_input_camera, R.id.ib_input_video, R.id.ib_record, R.id.ib_input_emotion, R.id.tv_feedback, R.id.ib_input_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ib_input_voice:
                //语音录制
                alertRecordDialog();
                break;
            case R.id.ib_input_camera:
                //图片(拍照)
                if (imageChannelDialog == null) {
                    imageChannelDialog = new ImageChannelDialog(this);
                    // The same dialog instance and listener are reused on every tap. Album opens
                    // the multi-image picker and camera starts the capture flow.
                    imageChannelDialog.setOnDialogViewClickListener(v -> {
                        switch (v.getId()) {
                            case R.id.tb_album:
                                skipForAlbumImage();
                                break;
                            case R.id.tb_camera:
                                skipForCameraImage();
                                break;
                        }
                    });
                }
                imageChannelDialog.show();
                break;
            case R.id.ib_input_video:
                //视频
                startActivityForResult(new Intent(this, VideoAlbumActivity.class).putExtra("maxNum", 1), REQUEST_RESULT_ALBUM_VIDEO);
                break;
            case R.id.ib_record:
                //聊天记录
                startActivity(new Intent(this, ChattingRecordActivity.class)
                        .putExtra("fromAccount", user == null ? "unknown" : user.im_account)
                        .putExtra("toAccount", conversationUserId)
                );
                break;
            case R.id.ib_input_emotion:
                //表情
                alertEmotionResourceDialog();
                break;
            case R.id.tv_feedback:
                //意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;

            case R.id.ib_input_praise:
                //比心
                mPresenter.sendEmotionMessage("http://pic.example/upload/20210104/1609727379042103.gif");
                break;
        }
    }

    private void alertRecordDialog() {
        // Without microphone permission, the method only requests it, stores a flag that it asked,
        // and returns. The dialog does not open on its own after a grant, so the user has to tap
        // the voice button again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_AUDIO);
            PreUtils.putString(getApplicationContext(), "checkper_record_audio", "1");
            return;
        }
        if (recorderUtil == null) {
            // The recorder is built once, with the application context, and reused for every
            // recording on this screen.
            recorderUtil = new RecorderUtil(App.getInstance().getApplicationContext());
        }
        if (voiceDialog == null) {
            voiceDialog = new VoiceDialog(this, "语音录制");
            // The dialog cannot be dismissed by back or an outside tap, so recording always ends
            // through the listener's stopRecord.
            voiceDialog.setCancelable(false);
            voiceDialog.setOnVoiceRecordListener(new VoiceDialog.OnVoiceRecordListener() {
                @Override
                public void startRecord() {
                    if (recorderUtil != null) {
                        recorderUtil.startRecording();
                    }
                }

                @Override
                public void stopRecord(boolean sendMessage) {
                    // Stopping does nothing unless a recording is actually running. The file is
                    // sent only when the dialog asked for it and a path exists.
                    if (recorderUtil != null && recorderUtil.isRecording()) {
                        recorderUtil.stopRecording();
                        String filePath = recorderUtil.getFilePath();
                        if (!TextUtils.isEmpty(filePath) && sendMessage) {
                            // MediaPlayer is used only to read the clip length and is released at
                            // once. If it cannot open the file, create returns null and nothing is
                            // sent.
                            MediaPlayer mediaPlayer = MediaPlayer.create(App.getInstance(), Uri.parse(filePath));
                            if (mediaPlayer != null) {
                                int duration = mediaPlayer.getDuration();
                                mediaPlayer.release();
                                mPresenter.sendLocalMediaMessage(filePath, 2,
                                        String.valueOf((duration / 1000)),0,0);
                            }
                        }
                    }
                }
            });
        }
        voiceDialog.show();
    }

    private void alertEmotionResourceDialog() {
        if (emotionResourceDialog == null) {
            emotionResourceDialog = new EmotionResourceDialog(this);
            // Picking a sticker sends its file URL and closes the dialog. A null item leaves the
            // dialog open and sends nothing.
            emotionResourceDialog.setOnItemClickListener((adapter, view, position) -> {
                if (adapter instanceof EmotionResourceAdapter) {
                    EmotionResource data = ((EmotionResourceAdapter) adapter).getItem(position);
                    if (data != null) {
                        mPresenter.sendEmotionMessage(data.file_url);
                        emotionResourceDialog.dismiss();
                    }
                }
            });
        }
        emotionResourceDialog.show();
    }

    private void skipForAlbumImage() {
        startActivityForResult(new Intent(this, MultipleAlbumsActivity.class), REQUEST_RESULT_ALBUM);
    }

    private void skipForCameraImage() {
        // The same cache file name is used every time, so each capture overwrites the previous
        // one.
        cameraImageFile = new File(getApplicationContext().getExternalCacheDir(), "im_camera_image_temp.jpg");
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            PhotoUtils.takePicture(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, "cn.zenmedor.edr_s.fileProvider", cameraImageFile)
                    : Uri.fromFile(cameraImageFile), REQUEST_RESULT_CAMERA);
        } else {
            // When permission is missing, the capture is not started after the grant either, and
            // the user has to pick the camera option again.
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_PERMISSION_CAMERA);
            PreUtils.putString(getApplicationContext(), "checkper_camera", "1");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.hidePermissionsDialog();

        // Only a denied or empty camera result shows a toast. A denied microphone request is
        // passed over silently.
        if (requestCode == REQUEST_PERMISSION_CAMERA && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showToast("需要权限!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_RESULT_ALBUM:
                if (resultCode == RESULT_OK && intent != null) {
                    List<String> images = intent.getStringArrayListExtra("images");
                    if (images != null && images.size() > 0) {
                        for (String path : images) {
                            // With inJustDecodeBounds, decodeFile reads only the header to fill
                            // outWidth and outHeight, without allocating the pixels. The size is
                            // sent along with the image.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            // Each picked image is sent as its own message, in the order the
                            // picker returned them.
                            mPresenter.sendLocalMediaMessage(path, 3, null,
                                    options.outWidth, options.outHeight);
                        }
                    }
                }
                break;
            case REQUEST_RESULT_CAMERA:
                // the temp file is reused, so a cancelled capture must not resend an older photo
                if (resultCode == RESULT_OK && cameraImageFile != null) {
                    String path = cameraImageFile.getAbsolutePath();
                    // The file is checked for existence before sending, in case the camera
                    // reported success without writing it.
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        mPresenter.sendLocalMediaMessage(path, 3, null,
                                options.outWidth, options.outHeight);
                    }
                }
                break;
            case REQUEST_RESULT_ALBUM_VIDEO:
                if (resultCode == RESULT_OK && intent != null) {
                    List<VideoBean> video = (List<VideoBean>) intent.getSerializableExtra("videos");
                    if (video != null && video.size() > 0) {
                        VideoBean videoBean = video.get(0);
                        showVideoUploadDialog(videoBean);
                        // The dialog is shown before the upload starts, so the first progress
                        // callback finds it showing and isn't dropped.
                        mPresenter.uploadVideo(videoBean.path);
                    }
                }
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops an active recording, so the microphone is not held in the
        // background. The file is not sent from here.
        if (recorderUtil != null && recorderUtil.isRecording()) {
            recorderUtil.stopRecording();
        }
        //语音消息停止播放
        try {
            // Stops any voice message that is playing. Exceptions from the player are ignored.
            MediaUtil.getInstance().stop();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        // Each dialog is unbound and its field cleared before destruction, so none of them keeps a
        // reference to this activity.
        if (imageChannelDialog != null) {
            imageChannelDialog.unbind();
            imageChannelDialog = null;
        }
        if (voiceDialog != null) {
            voiceDialog.unBind();
            voiceDialog = null;
        }
        if (videoUploadStatusDialog != null) {
            videoUploadStatusDialog.unbind();
            videoUploadStatusDialog = null;
        }
        if (emotionResourceDialog != null) {
            emotionResourceDialog.unbind();
            emotionResourceDialog = null;
        }
        // Marks the conversation as read on exit, using the IM SDK, with a null callback, so the
        // outcome is not observed. This runs before super.onDestroy.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(conversationUserId, null);
        super.onDestroy();
    }

}
