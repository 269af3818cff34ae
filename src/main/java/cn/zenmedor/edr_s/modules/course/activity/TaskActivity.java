/*
 * Shows one course's homework items in a pull-to-refresh list and lets the student submit a single
 * image as homework, either a new camera photo or one picked from the album. initData reads
 * curriculum_id from the launching intent and starts the first load; the presenter answers through
 * showTaskList, showTaskSuccess or errorData. Tapping an item opens the video player for type 2
 * and a one-picture browser for anything else. The upload button opens a bottom sheet, and
 * onActivityResult turns the returned image path into a TaskImageEntity with its pixel size,
 * submits it, and reloads the list once the submit succeeds.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.course.adapter.TaskListAdapter;
import cn.zenmedor.edr_s.modules.course.entity.TaskImageEntity;
import cn.zenmedor.edr_s.modules.course.entity.TaskImageOrVideoEntity;
import cn.zenmedor.edr_s.modules.course.presenter.TaskPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.TaskView;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PhotoUtils;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * task_activity界面
 */
public class TaskActivity extends BaseCompatActivityStatusList<TaskPresenter, TaskListAdapter> implements TaskView, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request code for the album picker, kept apart from CODE_TAKE_PHOTO_REQUEST so
     * onActivityResult can tell the two sources apart.
     */
    private static final int TASK = 0X271;
    /**
     * Single destination file for camera shots, set in initData; every photo uses this same path,
     * and its absolute path is submitted.
     */
    private File fileUri;
    private final static int CODE_TAKE_PHOTO_REQUEST = 0X0A0;
    private BottomSheetDialog cameraDialog;
    /**
     * Request code matched in onRequestPermissionsResult for the camera permission request made in
     * get().
     */
    private final int REQUEST_PERMISSION_CODE = 0X065;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("作业");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive only through setNewData in showTaskList.
        mAdapter = new TaskListAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskImageOrVideoEntity taskImageOrVideoEntity = mAdapter.getItem(position);
            if (taskImageOrVideoEntity == null) {
                return;
            }
            // type 2 is a video, everything else is shown as an image
            if (taskImageOrVideoEntity.type == 2) {
                VideoEntity videoEntity = new VideoEntity("视频", taskImageOrVideoEntity.curriculum_task_path);
                startActivity(new Intent(TaskActivity.this, BasePlayerActivity.class).putExtra("video", videoEntity));
            } else {
                // The student's own upload wins over the course file: with curriculum_task_path
                // "a.jpg" and student_task_path "b.jpg" the browser gets "b.jpg"; with both empty
                // it gets "".
                String imagePath = !TextUtils.isEmpty(taskImageOrVideoEntity.curriculum_task_path) ? taskImageOrVideoEntity.curriculum_task_path : "";
                if (!TextUtils.isEmpty(taskImageOrVideoEntity.student_task_path)) {
                    imagePath = taskImageOrVideoEntity.student_task_path;
                }
                ImageEntity imageEntity = new ImageEntity(imagePath);
                ArrayList<ImageEntity> imageEntityList = new ArrayList<>();
                imageEntityList.add(imageEntity);
                startActivity(new Intent(TaskActivity.this, PictureBrowseActivity.class)
                        .putExtra("type", PictureType.SINGLE_PICTURE)
                        .putExtra("imageList", imageEntityList));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.setOnRefreshListener(this);
        // Defaults to 0 when the extra is absent; every list load and submit uses this value.
        curriculum_id = getIntent().getIntExtra("curriculum_id", 0);
        // Triggers the first load directly, without the user pulling the list.
        onRefresh(refreshLayout);
        // Lives in the app-specific external pictures directory, so writing it needs no storage
        // permission on recent Android versions.
        fileUri = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/task_photo.jpg");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Asynchronous; the list arrives in showTaskList, and failures go to errorData.
        mPresenter.getTaskList(curriculum_id);
    }

    @Override
    public void showTaskList(boolean success, List<TaskImageOrVideoEntity> taskImageOrVideoEntities) {
        // Stops the spinner on failure as well; on failure the current rows stay as they were.
        refreshLayout.finishRefresh();
        if (success) {
            refreshLayout.finishRefresh();
            // A non-empty list keeps pull-to-refresh enabled. A null or empty list disables it and
            // shows the empty view, and setNewData still runs so old rows are cleared.
            if (taskImageOrVideoEntities != null && taskImageOrVideoEntities.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
                mAdapter.setEmptyView(mEmptyView);
            }
            mAdapter.setNewData(taskImageOrVideoEntities);
        }
    }

    @Override
    public void showTaskSuccess(boolean isSuccess) {
        // Closes the "正在上传" dialog opened in onActivityResult; a successful submit reloads the
        // list so the new upload appears.
        hideAppLoadingDialog();
        if (isSuccess) {
            mPresenter.getTaskList(curriculum_id);
        }
    }

    @Override
    public void errorData(boolean isErr) {
        super.errorData(isErr);
        refreshLayout.finishRefresh();
        // The dialog is only open during a submit, so a failed list load may reach here with
        // nothing to hide.
        if (appLoadingDialog != null && appLoadingDialog.isShowing()) {
            hideAppLoadingDialog();
        }
    }

    int curriculum_id = 0;

    @OnClick({R.id.bt_upload_task, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_upload_task:
                showCamera();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or picker does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // The camera returns no path in the intent; the photo was written to fileUri,
                    // so that file is what gets submitted.
                    case CODE_TAKE_PHOTO_REQUEST:
                        showAppLoadingDialog(true, "正在上传");
                        mPresenter.submitTask(curriculum_id, createReleaseImage(fileUri.getAbsolutePath()));
                        break;
                    case TASK:
                        if (data != null) {
                            // The picker is opened with maxNum 1, so only the first returned path
                            // is used.
                            List<String> imagePaths = data.getStringArrayListExtra("images");
                            if (imagePaths != null && imagePaths.size() > 0) {
                                String imagePath = imagePaths.get(0);
                                //提交作业
                                showAppLoadingDialog(true, "正在上传");
                                mPresenter.submitTask(curriculum_id, createReleaseImage(imagePath));
                            }
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    private TaskImageEntity createReleaseImage(String imagePath2) {
        TaskImageEntity imageEntity = new TaskImageEntity();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath2, options);
        imageEntity.student_task_path = imagePath2;
        imageEntity.width = options.outWidth;
        imageEntity.height = options.outHeight;
        return imageEntity;
    }

    private void showCamera() {
        // Built lazily on the first tap and reused afterwards, so the listeners are attached only
        // once.
        if (cameraDialog == null) {
            cameraDialog = new BottomSheetDialog(TaskActivity.this);
            cameraDialog.setContentView(R.layout.dialog_take_picture);
            Window window = cameraDialog.getWindow();
            if (window != null) {
                // Clears the bottom-sheet container's default background so the dialog layout's
                // own background and shape show through.
                View bottomSheetView = window.findViewById(R.id.design_bottom_sheet);
                bottomSheetView.setBackgroundResource(android.R.color.transparent);
            }
            AppCompatTextView cancelCommit = cameraDialog.findViewById(R.id.tv_cancel);
            AppCompatTextView cameraCommit = cameraDialog.findViewById(R.id.tv_camera);
            AppCompatTextView albumCommit = cameraDialog.findViewById(R.id.tv_album);
            if (cancelCommit != null)
                cancelCommit.setOnClickListener(view -> cameraDialog.dismiss());
            // The camera option goes through the permission check first; the sheet closes whether
            // or not the camera opens.
            cameraCommit.setOnClickListener(view -> {
                get();
                cameraDialog.dismiss();
            });
            albumCommit.setOnClickListener(view -> {
                // Album picker limited to one image without cropping; its result comes back under
                // the TASK request code.
                startActivityForResult(new Intent(TaskActivity.this, MultipleAlbumsActivity.class).putExtra("maxNum", 1).putExtra("isClip", false), TASK);
                cameraDialog.dismiss();
            });
        }
        cameraDialog.show();
    }

    public void get() {
        // The camera opens only when all three permissions are already granted. Otherwise all
        // three are requested, and after the user grants them the button must be tapped again,
        // because the permission callback does not open the camera.
        int permissionExStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWriteExStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionExStorage == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWriteExStorage == PackageManager.PERMISSION_GRANTED) {
            goToTakePhoto();
        } else {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsUtils.checkAndRequestPermissions(this, permissions, REQUEST_PERMISSION_CODE);

            // 进入到这里代表没有权限. 记录相机权限提示
            PreUtils.putString(getApplicationContext(), "checkper_camera", "1");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Shows the toast when the result array is empty or its first entry,
            // READ_EXTERNAL_STORAGE in request order, was denied; on a grant nothing further
            // happens.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("需要权限!");
            }
        }
    }

    private void goToTakePhoto() {
        PhotoUtils.takePicture(TaskActivity.this, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(TaskActivity.this,
                "cn.zenmedor.edr_s.fileProvider", fileUri) : Uri.fromFile(fileUri), CODE_TAKE_PHOTO_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }
}
