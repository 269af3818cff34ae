/*
 * Lets the user pick one image or one video as a work, enter a name and description, and upload it
 * through the presenter while a progress dialog runs, ending in a success or failure dialog.
 * Intent extras supply the title and the uploadFrom mode; in the share-dialog mode the type switch
 * and text fields are hidden, and image uploads skip the text checks. For an image, the album
 * result sets studentWorkPath, and submit calls upSdutentWroksImage. upSdutentWroksImageSuccess
 * then registers the work according to the mode, and upSdutentWroksImage(boolean) reports the
 * outcome. For a video, the album result becomes uploadVideoTask, a thumbnail is made if it is
 * missing, submit uploads on a worker thread, and onTaskUpdated drives the progress and the final
 * dialogs.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.entity.event.UploadStudentWorksSuccessEvent;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.album.activity.VideoAlbumActivity;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;
import cn.zenmedor.edr_s.modules.personal.works.entity.UploadResourceItem;
import cn.zenmedor.edr_s.modules.personal.works.entity.UploadTask;
import cn.zenmedor.edr_s.modules.personal.works.event.UploadVideoSucccessEvent;
import cn.zenmedor.edr_s.modules.personal.works.presenter.UploadStudentWorksPresenter;
import cn.zenmedor.edr_s.modules.personal.works.viewfeatures.UploadStudentWorksView;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageHelper;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.ToastUtil;
import cn.zenmedor.edr_s.widget.BasePupUp;
import cn.zenmedor.edr_s.widget.DatePickerDialog;
import cn.zenmedor.edr_s.widget.ProgressBarDialog;
import cn.zenmedor.edr_s.widget.ProgressStatus;
import cn.zenmedor.edr_s.widget.WarnDialog2;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UploadStudentWorksActivity extends BaseCompatActivity<UploadStudentWorksPresenter> implements UploadStudentWorksView {
    /**
     * Values of the uploadFrom extra, always compared case-insensitively; they decide which
     * presenter call registers an uploaded image and whether the text fields are shown.
     */
    public static final String FROM_MY_WORKS_ACTIVITY_V2="MyWorksActivityV2";
    public static final String FROM_SHARE_WORKS_DIALOG="ShareWorksDialog";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text_work)
    TextView tv_text_work;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_time)
    TextView tvEndDate;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.tvUploadType)
    TextView tvUploadType;
    /**
     * Local path of the chosen image. It is null until the image album returns and is cleared when
     * the type changes, and submit refuses an image upload while it is empty.
     */
    private String studentWorkPath;

    private BottomSheetDialog finishStatusDialog;
    DatePickerDialog datePickerDialog;
    long studentUserId;
    String name;
    String phone;
    String title;
    String t_time_interval_id;
    BasePupUp basePupUp;
    /**
     * Video chosen for upload. It is null until the video album returns and is cleared when the
     * type changes; submit, cancelUploadVideo and updateVideoImage all read it.
     */
    UploadTask uploadVideoTask;
    /**
     * Request codes that let onActivityResult tell the image album result from the video album
     * result.
     */
    private static final int CODE_UPLOAD_STUDEND_WORKS=550;
    private static final int REQUEST_RESULT_ALBUM_VIDEO=202;
    /**
     * Mirrors of the two edit texts, refreshed by the watchers on every change, so submit reads
     * these rather than the views; they start empty so trim() never sees null.
     */
    String worksName="";
    String worksDesc="";
    /**
     * Any value other than 1 takes the video branches in onViewClicked and submit.
     */
    int uploadType=1;//1.图片 2.视频
    /**
     * A missing extra is replaced with an empty string in initView, so the later equalsIgnoreCase
     * calls never run on null.
     */
    String uploadFrom="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_student_works;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        studentUserId=getIntent().getLongExtra("studentUserId",0);
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        title=getIntent().getStringExtra("title");
        uploadFrom=getIntent().getStringExtra("uploadFrom");
        // A null or empty title extra falls back to the default heading.
        tvTitle.setText(TextUtils.isEmpty(title)?"上传作品":title);
        if(uploadFrom==null){
            uploadFrom="";
        }
       // Share-dialog mode needs the time-interval id for addClassRoomShareWorks. Hiding the type
       // selector here leaves uploadType at 1, so this mode only uploads images.
       if( uploadFrom.equalsIgnoreCase(FROM_SHARE_WORKS_DIALOG)){
           t_time_interval_id=getIntent().getStringExtra("t_time_interval_id");
           tvUploadType.setVisibility(View.GONE);
           etName.setVisibility(View.GONE);
           etDesc.setVisibility(View.GONE);
        }
        // Each watcher copies the whole current text, not just the changed span, so the field
        // always holds the full value.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    worksName=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                worksDesc=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void errorData(boolean isError) {
        super.errorData(isError);
    }


    /**
     * Dismisses the popup and drops the reference so the next show builds a fresh one; it does
     * nothing when no popup exists.
     */
    public void hiddenSelectUploadTypePopup() {
        if (basePupUp != null) {
            basePupUp.dismiss();
            basePupUp = null;
        }
    }

    /**
     * A new popup is built on every call and anchored under tvUploadType. Picking a type other
     * than the current one clears both the image path and the video task and restores the
     * placeholder, so a selection of the other type cannot be submitted; picking the same type
     * keeps the selection.
     */
    public void showSelectUploadTypePopup() {
        hiddenSelectUploadTypePopup();
        basePupUp = new BasePupUp(this) {
            @Override
            public int getLayoutId() {
                return R.layout.popup_select_upload_type;
            }
        };
        basePupUp.setOnClickListener(R.id.tvImageType, v -> {
           tvUploadType.setText("上传图片");
           tv_text_work.setText("请选择图片");
           if(uploadType!=1){
               uploadVideoTask=null;
                studentWorkPath=null;
                ivAddImage.setImageResource(R.drawable.btn_add_image);
           }
           uploadType=1;
           hiddenSelectUploadTypePopup();
        });
        basePupUp.setOnClickListener(R.id.tvVideoType, v -> {
            tvUploadType.setText("上传视频");
            tv_text_work.setText("请选择视频");
            if(uploadType!=2){
                uploadVideoTask=null;
                studentWorkPath=null;
                ivAddImage.setImageResource(R.drawable.btn_add_image);
            }
            uploadType=2;
            hiddenSelectUploadTypePopup();
        });

        basePupUp.show(tvUploadType);
    }

    /**
     * Clicks are dispatched by view id, and each branch returns so only one action runs per click.
     */
    @OnClick({R.id.ib_back, R.id.tb_submit,R.id.tv_time,R.id.iv_add_image,R.id.tv_status,R.id.tvUploadType})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_back) {
            //返回
            onBackPressed();
            return;
        }
        if (view.getId() == R.id.tvUploadType) {
            //选择上传的类型（视频或图片）
            showSelectUploadTypePopup();
            return;
        }
        if (view.getId() == R.id.tv_time) {
            //完成日期
            alertDatePickerDialog();
            return;
        }
        if (view.getId() == R.id.tv_status) {
            //完成状态
            return;
        }
        // Opens the album for the current type, limited to one item and with cropping off for
        // images; the choice comes back in onActivityResult under the matching request code.
        if (view.getId() == R.id.iv_add_image) {
          if(uploadType==1){
              startActivityForResult(new Intent(this, MultipleAlbumsActivity.class)
                      .putExtra("maxNum", 1).putExtra("isClip",false),CODE_UPLOAD_STUDEND_WORKS);
          }else{
              startActivityForResult(new Intent(this, VideoAlbumActivity.class)
                      .putExtra("maxNum", 1),REQUEST_RESULT_ALBUM_VIDEO);
          }
            return;
        }
        if (view.getId() == R.id.tb_submit) {
            //提交
           submit();
            return;
        }
    }

    /**
     * The first failing check shows its toast and stops. For example, a name of only spaces trims
     * to empty and gives the enter-name toast before the description is looked at. Name and
     * description are checked for emoji after the emptiness check, with one shared message.
     */
    private void submit(){
        if(uploadType==1){
            if(TextUtils.isEmpty(studentWorkPath)){
                ToastUtil.showToast(this,"请选择图片作品");
                return;
            }
            // Share-dialog mode sends no name or description, so the text checks are skipped
            // there.
            if(!uploadFrom.equalsIgnoreCase(FROM_SHARE_WORKS_DIALOG)) {
                if (TextUtils.isEmpty(worksName.trim())) {
                    ToastUtil.showToast(this, "请输入作品名称");
                    return;
                }
                if (containsEmoji(worksName)) {
                    ToastUtil.showToast(this, "名字和描述中不能输入表情符");
                    return;
                }
                if (TextUtils.isEmpty(worksDesc.trim())) {
                    ToastUtil.showToast(this, "请输入作品描述");
                    return;
                }
                if (containsEmoji(worksDesc)) {
                    ToastUtil.showToast(this, "名字和描述中不能输入表情符");
                    return;
                }
            }
            // The progress dialog is opened before the upload starts so early progress callbacks
            // have a target; its button cancels the image upload and closes it.
            showProgressDialog(new BaseDialog.OnDialogViewClickListener() {
                @Override
                public void onDialogViewClick(View v) {
                    cancelUploadImage();
                    hiddenProgressDialog();
                }
            });
            // The result arrives through upSdutentWroksImageSuccess or upSdutentWroksImageFailed,
            // with progress through onUploadImageProgress.
            mPresenter.upSdutentWroksImage(studentWorkPath);
        }else{
           // Video uploads always require a name and a description, whatever the mode.
           if(uploadVideoTask==null){
                ToastUtil.showToast(this,"请选择视频作品");
                return;
            }
           if (TextUtils.isEmpty(worksName.trim())) {
               ToastUtil.showToast(this, "请输入作品名称");
               return;
           }
           if (containsEmoji(worksName)) {
               ToastUtil.showToast(this, "名字和描述中不能输入表情符");
               return;
           }
           if (TextUtils.isEmpty(worksDesc.trim())) {
               ToastUtil.showToast(this, "请输入作品描述");
               return;
           }
           if (containsEmoji(worksDesc)) {
               ToastUtil.showToast(this, "名字和描述中不能输入表情符");
               return;
           }
            // Its button cancels the running upload task before closing the dialog.
            showProgressDialog(new BaseDialog.OnDialogViewClickListener() {
                @Override
                public void onDialogViewClick(View v) {
                    cancelUploadVideo();
                    hiddenProgressDialog();
                }
            });
            // The video upload is started on a new thread. Status is set back to WAITING on
            // every submit.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadVideoTask.status=ProgressStatus.WAITING;
                    mPresenter.uploadVideo(uploadVideoTask,worksName,worksDesc);
                }
            }).start();

        }
    }
     /**
      * The single progress dialog. It is null while hidden, so updateProgress ignores callbacks
      * that arrive after it is closed.
      */
     private ProgressBarDialog progressDialog;
    /**
     * Replaces any open dialog. The dialog cannot be cancelled, so only its button closes it, and
     * its 0 to 100 range matches the percentage computed in onTaskUpdated.
     */
    public void showProgressDialog(BaseDialog.OnDialogViewClickListener onDialogViewClickListener) {
        hiddenProgressDialog();
        progressDialog = new ProgressBarDialog(this);
        progressDialog.setTitle("上传进度");

        progressDialog.setCancelable(false);
        progressDialog.setOnDialogViewClickListener(onDialogViewClickListener);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    public void hiddenProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    public void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * 是否包含表情
     *
     * @param source 内容
     * @return 结果
     */
    public boolean containsEmoji(String source) {
        // The pattern is compiled on every call, and find() returns true as soon as any single
        // match occurs anywhere in source; an empty string gives false.
        Pattern emoji = Pattern.compile("[\\uD83C\\uDF00-\\uD83D\\uDDFF\\u2600-\\u27BF]|[\\uD83C\\uDC00-\\uD83D\\uDFFF]|[\\uD83E\\uDD10-\\uD83E\\uDDFF]|[\\u200D\\u2764\\uFE0F\\u200E]");
        return emoji.matcher(source).find();
    }


    /**
     * Milliseconds of the chosen completion date; it stays 0 until the date picker is confirmed.
     */
    long endDate;
    /**
     * The dialog is created once, with a range that starts on the same day and month one year ago
     * and ends now. For example, on day 10 of month 4 in year Y the earliest choice is day 10 of
     * month 4 in year Y-1. Later calls dismiss the dialog first and re-show it with the listener
     * set again.
     */
    private void alertDatePickerDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this);
            Calendar c = Calendar.getInstance();
            Calendar startCal = Calendar.getInstance();
            startCal.set(c.get(Calendar.YEAR) - 1, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            Date startDate = startCal.getTime();
            datePickerDialog.setSelectedDay(startDate.getTime(), new Date().getTime());
        } else {
            datePickerDialog.dismiss();
        }
        datePickerDialog.setOnDialogViewClickListener(v -> {
            // The confirmed date is shown as year-month-day, and the text turns black to mark it
            // as chosen.
            endDate = datePickerDialog.getDate();
            tvEndDate.setText(Formatter.formatDate_yyyy_mm_dd2(endDate));
            tvEndDate.setTextColor(getResources().getColor(R.color.black));
            datePickerDialog.dismiss();
        });
        datePickerDialog.setTitle("完成时间");
        datePickerDialog.show();
    }

    /**
     * Closes the progress and success dialogs so they do not outlive the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hiddenProgressDialog();
        hideUploadSuccessdDailog();
    }

    /**
     * Reuses one bottom sheet and resets its content each time. Every option, including cancel,
     * only dismisses the sheet.
     */
    private void showCamera(int viewId) {
        if (finishStatusDialog == null) {
            finishStatusDialog = new BottomSheetDialog(this);
        }
        finishStatusDialog.setContentView(R.layout.dialog_bottom_sheet);
        Window window = finishStatusDialog.getWindow();
        if (window != null) {
            View view = window.findViewById(R.id.design_bottom_sheet);
            //去除背景色,底部显示为圆角
            view.setBackgroundResource(android.R.color.transparent);
        }
        AppCompatTextView tvItemOne = finishStatusDialog.findViewById(R.id.tv_item_one);
        AppCompatTextView tvItemTwo = finishStatusDialog.findViewById(R.id.tv_item_two);
        AppCompatTextView tvCancel = finishStatusDialog.findViewById(R.id.tv_cancel);
        tvItemOne.setText("未完成");
        tvItemTwo.setText("已完成");

        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> finishStatusDialog.dismiss());
        }
        tvItemTwo.setOnClickListener(v -> finishStatusDialog.dismiss());
        tvItemOne.setOnClickListener(v -> finishStatusDialog.dismiss());
        finishStatusDialog.show();

    }

    /**
     * Only RESULT_OK results are handled. From the image album, only the first path in the images
     * list is shown and kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode==CODE_UPLOAD_STUDEND_WORKS){
                if (data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("images");
                    if (result != null && result.size() > 0) {
                        showStudentWorks(result.get(0));
                    }
                }
            }else if(requestCode==REQUEST_RESULT_ALBUM_VIDEO){
                if (resultCode == RESULT_OK&& data!=null) {
                    // Each returned video is wrapped as an UploadTask, with resource type 2 and
                    // status WAITING.
                    List<VideoBean> videos = (List<VideoBean>) data.getSerializableExtra("videos");
                    // Every returned video is wrapped, but only the first task becomes
                    // uploadVideoTask, which matches the maxNum of 1 sent to the album.
                    if(videos!=null&&videos.size()>0) {
                        List<UploadTask> tasks=new ArrayList<>();
                        for (VideoBean vb : videos){
                            UploadResourceItem rs=new UploadResourceItem();
                            rs.itemType=2;
                            rs.path=vb.path;
                            rs.thumbPath=vb.thumbPath;
                            rs.duration=vb.duration;
                            UploadTask uploadTask=new UploadTask();
                            uploadTask.status=ProgressStatus.WAITING;
                            uploadTask.resourceItem=rs;
                            tasks.add(uploadTask);
                        }
                        if(tasks.size()>0) {
                            uploadVideoTask=tasks.get(0);
                            // A missing thumbnail is generated by the presenter on a worker
                            // thread, and the preview waits for setThumbImageSuccess; otherwise
                            // the preview is drawn at once.
                            if(TextUtils.isEmpty(uploadVideoTask.resourceItem.thumbPath)) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPresenter.setThumbImage(uploadVideoTask);
                                    }
                                }).start();
                            }else{
                                updateVideoImage();
                            }
                        }else{
                            showToast("您还没有选择要上传的内容");
                        }
                    }
                }
            }
        }
    }


    @Override
    public void setThumbImageSuccess(UploadTask task) {
        // The preview is posted to the main thread so the view is touched there whichever thread
        // the presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateVideoImage();
            }
        });
    }

    /**
     * The thumbnail path is turned into a URL; an empty result is replaced with the literal text
     * null before loading. The image is drawn at 110 by 110 with a corner radius of 3.
     */
    private void updateVideoImage(){
        String imageUrl = "";
        UploadResourceItem imageResItem = uploadVideoTask.resourceItem;
        if (imageResItem != null) {
            imageUrl = ImageUrlUtils.getImageUrlWithFile(imageResItem.thumbPath);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "null";
        }
        GlideApp.with(ivAddImage)
                .load(imageUrl)
                .apply(RequestOptionsFactory.radiusSquareOptions(3))
                .override(110,110)
                .into(ivAddImage);

    }

    /**
     * The path is stored before loading so submit sees the selection even if loading the preview
     * fails; the local path is loaded as a file URI.
     */
    private void showStudentWorks(String path) {
        studentWorkPath = path;
        GlideApp.with(ivAddImage)
                .load(Uri.parse("file://"+path))
                .override(110,110)
                .into(ivAddImage);
    }


    /**
     * The uploaded URL is registered together with the width and height read from the local file.
     * The mode decides which call runs; with an uploadFrom matching neither constant, no
     * registration call is made.
     */
    @Override
    public void upSdutentWroksImageSuccess(String url,String remoteWorksImageRe) {
        //上传作品
        int[]whSize= ImageHelper.getImageDimensions(studentWorkPath);
        if(uploadFrom.equalsIgnoreCase(FROM_MY_WORKS_ACTIVITY_V2)) {
            mPresenter.addImageUserWorks(worksName, worksDesc, url, whSize[0], whSize[1]);
        }else if(uploadFrom.equalsIgnoreCase(FROM_SHARE_WORKS_DIALOG)){
            mPresenter.addClassRoomShareWorks(t_time_interval_id, url, whSize[0], whSize[1]);
        }
    }
    /**
     * Cancels the image upload and then resets the token through the presenter.
     */
    public void cancelUploadImage() {
        mPresenter.cancelUploadImage();
        mPresenter.resetToken();
    }
    /**
     * The upload task is cancelled only if it has started; hiding the dialog here means the click
     * handler's later hide finds nothing to do.
     */
    public void cancelUploadVideo() {
        LogUtil.d(TAG,"cancelUploadVideo");
        hiddenProgressDialog();
        if(uploadVideoTask!=null){
            if(uploadVideoTask.ossAsyncTask!=null) {
                uploadVideoTask.ossAsyncTask.cancel();
            }
        }
    }

    @Override
    public void onUploadImageProgress(int currentSize) {
        updateProgress(currentSize);
    }


    @Override
    public void upSdutentWroksImageFailed() {
        hiddenProgressDialog();
        showUploadFailedDialog();
    }

    /**
     * Progress is currentSize * 100 / totalSize in float, truncated to int. Multiplying by 1.0f
     * first keeps the math out of integer arithmetic, so the value is not cut before the division.
     * For example, 3,000,000 of 12,000,000 bytes gives 25. A totalSize of 0 skips the update,
     * which avoids a division by zero. The status checks then close the dialog on ERROR, CANCEL or
     * FINISH, each with its own message.
     */
    @Override
    public void onTaskUpdated(UploadTask task) {
        if(task!=null&&task.totalSize>0) {
            LogUtils.d(TAG,"totalSize:"+task.totalSize+",curSizie:"+task.currentSize);
            updateProgress((int)(task.currentSize* 1.0f*100/task.totalSize));
        }
        if(task.status==ProgressStatus.ERROR){
            hiddenProgressDialog();
            showUploadFailedDialog();
        }
        if(task.status==ProgressStatus.CANCEL){
            hiddenProgressDialog();
            ToastUtil.showToast(this,"上传取消");
        }
        if(task.status==ProgressStatus.FINISH){
            hiddenProgressDialog();
            showUploadSuccessDialog(true);
        }
    }
    /**
     * A failed cover upload is reported the same way as a failed image upload.
     */
    @Override
    public void uploadCoverFailed() {
          hiddenProgressDialog();
          showUploadFailedDialog();
    }
   /**
    * Final result of the image registration; success shows the image variant of the success
    * dialog.
    */
   @Override
    public void upSdutentWroksImage(boolean result) {
        hiddenProgressDialog();
        if(result) {
            showUploadSuccessDialog(false);
        }else{
            showUploadFailedDialog();
        }
    }

    WarnDialog2 uploadFailedDialog;
    /**
     * Any earlier failure dialog is replaced. The dialog cannot be cancelled, and its only button
     * closes it while the activity stays open so the user can submit again.
     */
    private void showUploadFailedDialog() {
        hideUploadFailedDailog();
        uploadFailedDialog = new WarnDialog2(this);
        uploadFailedDialog.title("提示");
        uploadFailedDialog.content("上传失败，请重试！");
        uploadFailedDialog.hideLeftButton();
        uploadFailedDialog.btRightText("确定");
        uploadFailedDialog.setCancelable(false);
        uploadFailedDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View v) {
                hideUploadFailedDailog();
            }
        });
        uploadFailedDialog.show();
    }

    private void hideUploadFailedDailog() {
        if (uploadFailedDialog != null) {
            uploadFailedDialog.dismiss();
            uploadFailedDialog = null;
        }
    }

    WarnDialog2 uploadSuccessDialog;
    /**
     * On confirm, an image upload sets RESULT_OK and posts UploadStudentWorksSuccessEvent. A video
     * upload posts UploadVideoSucccessEvent without setting a result. Both then finish the
     * activity.
     */
    private void showUploadSuccessDialog(boolean isVideo) {
        // Repeated FINISH callbacks must not stack dialogs, so an already visible success dialog
        // is kept.
        if(uploadSuccessDialog!=null&&uploadSuccessDialog.isShowing()){
            return;
        }
        LogUtils.d(TAG,"showUploadSuccessDialog:"+isVideo);
        hideUploadSuccessdDailog();
        uploadSuccessDialog = new WarnDialog2(this);
        uploadSuccessDialog.title("提示");
        uploadSuccessDialog.content("上传成功！");
        uploadSuccessDialog.hideLeftButton();
        uploadSuccessDialog.btRightText("确定");
        uploadSuccessDialog.setCancelable(false);
        uploadSuccessDialog.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View v) {
                if(!isVideo) {
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new UploadStudentWorksSuccessEvent());
                    finish();
                }else{
                    EventBus.getDefault().post(new UploadVideoSucccessEvent());
                    finish();
                }
            }
        });
        uploadSuccessDialog.show();
    }
    private void hideUploadSuccessdDailog() {
        if (uploadSuccessDialog != null) {
            uploadSuccessDialog.dismiss();
            uploadSuccessDialog = null;
        }
    }
}
