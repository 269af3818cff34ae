/*
 * Shows the message thread for one homework and lets the user add text, image and voice messages,
 * recall their own messages and save images to the gallery. The UserHomework passed in the intent
 * supplies the ids sent with every presenter call, so initData must read it before any load or
 * send can work. Loads and sends go through mPresenter, which answers through
 * showHomeworkMessages, addHomeworkMessageResult and recallMessageResult, and these update
 * homeworkMessageAdapter. Pulling the list down fetches a further page and puts it ahead of the
 * messages already shown. Recording, playback and permission prompts use recorderUtil,
 * VoiceDialog, MediaUtil and PermissionsUtils.
 */
package cn.zenmedor.edr_s.modules.course.homework.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.course.homework.adapter.HomeworkMessageAdapter;
import cn.zenmedor.edr_s.modules.course.homework.entity.HomeworkMessage;
import cn.zenmedor.edr_s.modules.course.homework.entity.UserHomework;
import cn.zenmedor.edr_s.modules.course.homework.presenter.HomeworkDetailPresenter;
import cn.zenmedor.edr_s.modules.course.homework.viewfeatures.HomeworkDetailView;
import cn.zenmedor.edr_s.modules.course.homework.widget.VoiceDialog;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.utils.MediaUtil;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.RecorderUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailActivity extends BaseCompatActivity<HomeworkDetailPresenter> implements HomeworkDetailView, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ib_voice)
    ImageView ibVoice;
    @BindView(R.id.ib_image)
    ImageView ibImage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.layout_input)
    ConstraintLayout layoutInput;

    /**
     * Created empty in initView and filled only by the presenter callbacks below.
     */
    HomeworkMessageAdapter homeworkMessageAdapter;

    /**
     * Read from the "userHomework" intent extra in initData; when the extra is missing it stays
     * null, and loading and text sending are skipped.
     */
    UserHomework userHomework;
    VoiceDialog voiceDialog;
    RecorderUtil recorderUtil;
    /**
     * Request code for the album picker; onActivityResult handles only results carrying this
     * value.
     */
    int CODE_REQUEST_IMAGE = 200;

    @Override
    protected void initImmersionBar() {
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
        // Focus is dropped as well as the keyboard, so the input does not stay focused after it is
        // hidden.
        etContent.clearFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Items fill from the bottom, so a short thread sits just above the input and messages
        // appended by addData appear at the bottom.
        layoutManager.setStackFromEnd(true);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations keeps a row from flashing when recallMessageResult calls
        // notifyItemChanged on it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeworkMessageAdapter = new HomeworkMessageAdapter(null));

        // A voice row plays its content as audio and an image row opens the picture browser;
        // clicks on other child views do nothing.
        homeworkMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
             HomeworkMessage homeworkMessage = homeworkMessageAdapter.getItem(position);
             if (homeworkMessage == null) {
                 return;
             }
             if (view.getId() == R.id.tv_content_voice) {
                 //点击了播放语音
                 Drawable[] drawables = ((TextView) view).getCompoundDrawablesRelative();
                 AnimationDrawable animationDrawable = null;
                 // Takes the first AnimationDrawable among the start, top, end and bottom
                 // drawables; if none is set, the audio still plays with no animation.
                 for (Drawable drawable : drawables) {
                     if (drawable instanceof AnimationDrawable) {
                         animationDrawable = (AnimationDrawable) drawable;
                         break;
                     }
                 }
                 // Effectively final copy so the lambda below can capture it.
                 AnimationDrawable finalAnimationDrawable = animationDrawable;
                 MediaUtil.getInstance().play(homeworkMessage.content);
                 if (finalAnimationDrawable != null) {
                     finalAnimationDrawable.start();
                 }
                 // When MediaUtil fires its event, the animation stops and goes back to frame 0,
                 // so the icon rests on its first frame.
                 MediaUtil.getInstance().setEventListener(() -> {
                     if (finalAnimationDrawable != null) {
                         finalAnimationDrawable.stop();
                         finalAnimationDrawable.selectDrawable(0);
                     }
                 });
             } else if (view.getId() == R.id.iv_content_image) {
                 //点击了图片
                 ImageEntity imageEntity = new ImageEntity(homeworkMessage.content);
                 ArrayList<ImageEntity> imageEntities = new ArrayList<>();
                 imageEntities.add(imageEntity);
                 startActivity(new Intent(HomeworkDetailActivity.this, PictureBrowseActivity.class)
                         .putExtra("type", PictureType.SINGLE_PICTURE)
                         .putExtra("imageList", imageEntities));
             }
        });

        // Builds a fresh menu for each long press; returning true consumes the long click even
        // when the item is missing.
        homeworkMessageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            HomeworkMessage homeworkMessage = homeworkMessageAdapter.getItem(position);
            if (homeworkMessage == null) {
                return true;
            }
            PopupMenu popupMenu = new PopupMenu(HomeworkDetailActivity.this, view);
            Menu menu = popupMenu.getMenu();
            // "撤回" is offered only for SELF messages not yet recalled. "保存" is offered only
            // for content_type "2".
            if (homeworkMessage.getItemType() == HomeworkMessage.SELF && homeworkMessage.is_recall != 1) {
                menu.add("撤回");
            }
            if ("2".equals(homeworkMessage.content_type)) {
                //图片
                menu.add("保存");
            }
            // "取消" is always added and has no handler, so choosing it only closes the menu.
            menu.add("取消");
            popupMenu.setOnMenuItemClickListener(item -> {
                // Items are told apart by title text, so these strings must match the ones added
                // above.
                if ("撤回".equals(item.getTitle().toString())) {
                    // The message object is passed with its id so recallMessageResult can find and
                    // replace that same object.
                    mPresenter.recallMessage(homeworkMessage.id, homeworkMessage);
                } else if ("保存".equals(item.getTitle().toString())) {
                    saveImageToAlbum(homeworkMessage.content);
                }
                return true;
            });
            popupMenu.show();
            return true;
        });
        // Text is sent with type 1 and an empty last argument; images go out as type 2 and voice
        // as type 3 through addMediaMessage.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // 点击了发送
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content) && userHomework != null) {
                    mPresenter.addHomeworkMessages(userHomework.curriculum_homework_student_id, userHomework.curriculum_homework_id, 1, content ,"");
                }
                // The field is cleared even when nothing was sent, for example when the input held
                // only spaces or userHomework is null.
                etContent.setText("");
            }
            return true;
        });

        // The recorder is built with the application context rather than this activity.
        recorderUtil = new RecorderUtil(App.getInstance().getApplicationContext());
    }

    @Override
    protected void initData() {
        userHomework = (UserHomework) getIntent().getSerializableExtra("userHomework");
        if (userHomework != null) {
            // autoRefreshAnimationOnly shows the header animation without calling onRefresh, so
            // the first load is issued only by the next line, with refresh false.
            refreshLayout.autoRefreshAnimationOnly();
            mPresenter.getHomeworkMessages(userHomework.curriculum_homework_student_id, false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a homework there is nothing to page, so the spinner stops at once.
        if (userHomework == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // refresh true makes showHomeworkMessages prepend the result instead of replacing the
        // list.
        mPresenter.getHomeworkMessages(userHomework.curriculum_homework_student_id, true);
    }

    @Override
    public void errorData(boolean refresh) {
        super.errorData(refresh);
    }

    @OnClick({R.id.ib_back, R.id.ib_voice, R.id.ib_image, R.id.tb_upload_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ib_voice://语音录制
                // Without RECORD_AUDIO this requests it and opens no dialog, so the user must tap
                // again after granting.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PermissionsUtils.REQUEST_PERMISSION_CODE);
                    PreUtils.putString(getApplicationContext(), "checkper_record_audio", "1");
                } else{
                    alertRecordDialog();
                }
                break;
            // Both buttons open the same picker, capped at 9 images; the chosen paths come back in
            // onActivityResult.
            case R.id.ib_image:
            case R.id.tb_upload_homework:
                //上传作业
                startActivityForResult(new Intent(this, MultipleAlbumsActivity.class)
                        .putExtra("maxNum", 9), CODE_REQUEST_IMAGE);
                break;
            default:break;
        }
    }

    /**
     * The dialog is built once and reused on later taps; setCancelable(false) means back presses
     * and outside touches do not close it.
     */
    private void alertRecordDialog(){
        if(voiceDialog == null){
            voiceDialog = new VoiceDialog(this, "语音录制");
            voiceDialog.setCancelable(false);
            voiceDialog.setOnVoiceRecordListener(new VoiceDialog.OnVoiceRecordListener() {
                @Override
                public void startRecord() {
                    if (recorderUtil != null) {
                        recorderUtil.startRecording();
                    }
                }

                @Override
                public void stopRecord(boolean sendVoice) {
                    // Acts only while a recording runs, so a stop without a start, or a second
                    // stop, is ignored.
                    if (recorderUtil != null && recorderUtil.isRecording()) {
                        recorderUtil.stopRecording();
                        String filePath = recorderUtil.getFilePath();
                        // The clip is sent only when sendVoice is true and a path exists;
                        // otherwise recording just stops.
                        if(!TextUtils.isEmpty(filePath) && sendVoice){
                            MediaPlayer mediaPlayer = MediaPlayer.create(App.getInstance(), Uri.parse(filePath));
                            // MediaPlayer.create returns null when the file cannot be prepared,
                            // and the clip is then dropped without a message.
                            if (mediaPlayer == null) {
                                return;
                            }
                            // Duration is in milliseconds and is sent as whole seconds by integer
                            // division: 4500 ms gives "4", and a clip shorter than 1000 ms gives
                            // "0".
                            int duration = mediaPlayer.getDuration();
                            // the player is only used to read the duration
                            mediaPlayer.release();
                            //add media message
                            mPresenter.addMediaMessage(userHomework.curriculum_homework_student_id, userHomework.curriculum_homework_id, 3, filePath, String.valueOf(duration / 1000));
                        }
                    }
                }
            });
        }
        voiceDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops a running recording and any playback so neither continues off screen;
        // errors from stopping playback are ignored.
        if (recorderUtil != null && recorderUtil.isRecording()) {
            recorderUtil.stopRecording();
        }
        try {
            MediaUtil.getInstance().stop();
        } catch (Exception ignore) {

        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is unbound and dropped before super.onDestroy; alertRecordDialog would build
        // a new one if it were called again.
        if (voiceDialog != null) {
            voiceDialog.unBind();
            voiceDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showHomeworkMessages(List<HomeworkMessage> homeworkMessages, boolean refresh) {
        // Ends the spinner for both the first load and a pulled page.
        refreshLayout.finishRefresh();
        if (refresh) {
            if (homeworkMessages != null && homeworkMessages.size() > 0) {
                // A pulled page goes in front of the messages already shown; a null or empty page
                // changes nothing.
                homeworkMessageAdapter.addData(0, homeworkMessages);
            }
        } else {
            refreshLayout.finishRefresh();
            // The first load replaces the whole list, even with null.
            homeworkMessageAdapter.setNewData(homeworkMessages);
        }

        // A page shorter than 20, such as 12 items, means no more pages remain, so pulling is
        // turned off, and nothing in this class turns it back on.
        if (homeworkMessages == null || homeworkMessages.size() <20) {
            refreshLayout.setEnableRefresh(false);
        }
        if (!refresh) {
            try {
                // Only the first load jumps to the last item; with an empty list the index is -1,
                // and any exception from the scroll is ignored.
                recyclerView.scrollToPosition(homeworkMessageAdapter.getData().size() - 1);
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void addHomeworkMessageResult(boolean success, HomeworkMessage homeworkMessage) {
        if (success && homeworkMessage != null) {
            // A confirmed message is appended and scrolled into view; a failed send adds nothing.
            homeworkMessageAdapter.addData(homeworkMessage);
            try {
                recyclerView.scrollToPosition(homeworkMessageAdapter.getData().size() - 1);
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void recallMessageResult(HomeworkMessage oldMessage, HomeworkMessage homeworkMessage) {
        List<HomeworkMessage> homeworkMessages = homeworkMessageAdapter.getData();
        if (homeworkMessage != null) {
            try {
                // The returned message takes the old one's place; if the old one is no longer in
                // the list, indexOf gives -1, set fails and the catch leaves the list as it was.
                int position = homeworkMessages.indexOf(oldMessage);
                homeworkMessages.set(position, homeworkMessage);
                homeworkMessageAdapter.notifyItemChanged(position);
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the album picker that carry data are handled.
        if (requestCode == CODE_REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("images");
            if (imagePaths != null && imagePaths.size() > 0) {
                // Each picked path becomes its own type 2 message, so picking 3 images makes 3
                // addMediaMessage calls.
                for (String imagePath : imagePaths) {
                    mPresenter.addMediaMessage(userHomework.curriculum_homework_student_id, userHomework.curriculum_homework_id, 2, imagePath, "");
                }
            }
        }
    }

    /**
     * 保存图片到系统相册
     */
    private void saveImageToAlbum(String imageUrl) {
        // Both storage permissions are needed. Otherwise they are requested and the user has to
        // choose "保存" again.
        final String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Both checks must pass; if either permission is missing, the request branch runs.
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            // Glide loads the image as a Bitmap, and the file is written only in onResourceReady,
            // once the load completes.
            GlideApp.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The file name is the current time in milliseconds plus ".JPEG", so
                            // saves made at different milliseconds get different names.
                            String size = System.currentTimeMillis() + ".JPEG";
                            String saveImagePath;
                            // The folder is DCIM/Camera when Build.BRAND equals the string checked
                            // here, and DCIM otherwise, both under the external storage root.
                            if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                                saveImagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + size;
                            } else {
                                saveImagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + size;
                            }
                            File saveFile = new File(saveImagePath);
                            try (FileOutputStream saveImgOut = new FileOutputStream(saveFile)) {
                                // Full-quality JPEG. The stream is flushed when compress succeeds
                                // and is always closed.
                                boolean compressSuccess = resource.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
                                if(compressSuccess){
                                    saveImgOut.flush();
                                    saveImgOut.close();
                                    // 其次把图片文件保存到系统相册里面，便于查看
                                    MediaStore.Images.Media.insertImage(HomeworkDetailActivity.this
                                            .getApplicationContext().getContentResolver(),
                                            saveFile.getAbsolutePath(), //图片的绝对路径
                                            saveImagePath, //保存的名称
                                            null);
                                }
                            } catch (Exception e) {
                                // Any failure while writing or inserting shows the failure toast
                                // and returns before the scan broadcast and the success toast.
                                showToast("保存失败");
                                return;
                            }
                            //再次通知系统扫描这个文件，更新相册（图库）
                            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + saveImagePath)));
                            showToast("已保存到相册");
                        }

                        // Nothing needs releasing here, because the bitmap is used only inside
                        // onResourceReady.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // A toast explains why, then both permissions are requested together.
            showToast("该操作需要读写存储权限");
            PermissionsUtils.checkAndRequestPermissions(this, PERMISSIONS, PermissionsUtils.REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The PermissionsUtils dialog is hidden for every result, whatever the request code.
        PermissionsUtils.hidePermissionsDialog();
        // The code is shared by the audio and storage requests. Only the first result is checked,
        // and nothing resumes after a grant.
        if (requestCode == PermissionsUtils.REQUEST_PERMISSION_CODE) {
            // An empty result array counts as a denial and shows the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                showToast("需要权限!");
            }
        }
    }
}
