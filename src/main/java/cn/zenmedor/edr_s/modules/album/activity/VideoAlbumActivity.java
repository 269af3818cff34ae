/*
 * Lets the user pick videos from a grid and returns them to the caller as a serializable list in
 * the "videos" extra. After storage permission is confirmed, mPresenter.listVideos is called, and
 * the view callbacks showVideoFolders and showVideoFolder feed in the folder list and the current
 * folder's videos. The maxNum extra sets the mode. At 1, a tap returns that video at once. Above
 * 1, taps toggle items in checkedList up to the limit, and complete returns the list. Thumbnails
 * are decoded on background threads, one video at a time, and each finished decode refreshes its
 * grid cell.
 */
package cn.zenmedor.edr_s.modules.album.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.album.adapter.VideoItemAdapter;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;
import cn.zenmedor.edr_s.modules.album.entity.VideoFolder;
import cn.zenmedor.edr_s.modules.album.presenter.VideoAlbumPresenter;
import cn.zenmedor.edr_s.modules.album.viewfeatures.VideoAlbumView;
import cn.zenmedor.edr_s.modules.album.widget.VideoFolderChooseDialog;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.PermissionsUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoAlbumActivity extends BaseCompatActivity<VideoAlbumPresenter> implements VideoAlbumView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tb_choose_folder)
    TextView tbChooseFolder;
    @BindView(R.id.tb_check_num)
    TextView tbCheckNum;

    /**
     * Created on the first choose-folder click and reused after that, so the same dialog instance
     * is shown each time.
     */
    private VideoFolderChooseDialog videoFolderChooseDialog;
    private final int REQUEST_PERMISSION_CODE = 100;
    /**
     * Selection limit read from the intent. At 1 or less, a tap finishes at once instead of
     * toggling.
     */
    int maxNum;
    /**
     * The current folder's list, which is the same list handed to the adapter, so thumbnails set
     * on its items show up after notifyItemChanged.
     */
    public List<VideoBean> videoList;
    List<VideoFolder> videoFolders;

    VideoItemAdapter videoItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_album;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        maxNum = getIntent().getIntExtra("maxNum", 9);
        // Example: a maxNum extra of 0 becomes 1 and hides the counter, so each tap returns a
        // single video.
        if (maxNum < 1) {
            maxNum = 1;
            tbCheckNum.setVisibility(View.GONE);
        }
        // With the default limit the counter starts as "0/9".
        tbCheckNum.setText(String.format("0/%s", maxNum));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Change animations are turned off so the per-item refreshes for thumbnails and check
        // marks redraw in place without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void initData() {
        // Without read permission, the listing waits for onRequestPermissionsResult, which starts
        // it only if the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionsUtils.checkAndRequestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
        } else {
            mPresenter.listVideos();
        }
    }


    @Override
    public void showVideoFolders(List<VideoFolder> videoFolders) {
        // Only stored here and handed out through getVideoFolders.
        this.videoFolders = videoFolders;
    }

    @Override
    public void showVideoFolder(VideoFolder videoFolder) {
        LogUtil.d(TAG, "showVideoFolder:SIZE=" + videoFolder.videoList.size());
        this.videoList = videoFolder.videoList;

        // The adapter is built once with maxNum. Later folder switches only swap its data.
        if (videoItemAdapter == null) {
            videoItemAdapter = new VideoItemAdapter(maxNum, videoList);
            videoItemAdapter.setOnItemClickListener(this);
            videoItemAdapter.bindToRecyclerView(recyclerView);
        } else {
            videoItemAdapter.setNewData(videoList);
        }
        this.tbChooseFolder.setText(videoFolder.name);
    }

    // Loads one missing thumbnail at a time; each finished load starts the next one
    public void setVideoThumbnail() {
        for (int i = 0; i < videoList.size(); i++) {
            VideoBean videoBean = videoList.get(i);
            // The index is stored on the item so the UI callback refreshes the right cell, even
            // though the loop may return before reaching later items.
            videoBean.position = i;
            if (TextUtils.isEmpty(videoBean.thumbPath) && videoBean.thumbBitmap == null) {
                // A missing file is skipped, so the videos after it still get thumbnails.
                if (!new File(videoBean.path).exists()) {
                    continue;
                }
                // If the first item still lacking a thumbnail is already being decoded, nothing
                // new starts, so repeated calls never run two threads for it. Example: item 0 has
                // a thumbPath, item 1's file is missing, so item 2 gets the thread.
                if (videoBean.isLoadThumbnailBitmap) return;
                videoBean.isLoadThumbnailBitmap = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            try {
                                mmr.setDataSource(App.getContext(), Uri.parse(videoBean.path));
                                // The decoded frame is written directly onto the shared item,
                                // which the adapter reads when that cell rebinds.
                                videoBean.thumbBitmap = mmr.getFrameAtTime();
                            } finally {
                                mmr.release();
                            }
                            // Adapter notifications are posted to the UI thread because this runs
                            // on the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    videoItemAdapter.notifyItemChanged(videoBean.position);
                                }
                            });
                            // The next search starts from this worker thread, so decodes run one
                            // after another. Any exception before this line skips it and ends the
                            // chain.
                            setVideoThumbnail();
                        } catch (RuntimeException e) {
                            LogUtil.d(TAG, "setVideoThumbnail failed: " + e);
                        } catch (Exception e) {
                            LogUtil.d(TAG, "setVideoThumbnail failed: " + e);
                        }
                    }
                }).start();

                return;
            }
        }
    }

    @Override
    public List<VideoFolder> getVideoFolders() {
        return videoFolders;
    }

    /**
     * Created on the first toggle. Items stay in the order they were checked, and the list itself
     * is returned as the result.
     */
    List<VideoBean> checkedList;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBean videoBean = videoItemAdapter.getItem(position);
        if (videoBean == null) return;
        if (maxNum <= 1) {//如果只能选一个那么点击就马上完成
            Intent data = new Intent();
            // The single pick is wrapped in a one-element list so the caller reads the same
            // "videos" list shape as in multi-select.
            data.putExtra("videos", (Serializable) Collections.singletonList(videoBean));
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            checkItem(videoBean, position);
        }
    }

    private void checkItem(VideoBean videoBean, int position) {
        if (checkedList == null) {
            checkedList = new ArrayList<>();
        }
        // The list is updated before the checked flag is flipped. When the limit is hit, the
        // method returns first, so the item stays unchecked. Example: with maxNum 3 and three
        // checked, a fourth tap shows the toast and the counter stays "3/3".
        if (videoBean.checked) {// remove
            checkedList.remove(videoBean);
        } else {//add 判断数量限制
            if (checkedList.size() >= maxNum) {
                showToast(String.format("%s%s", "最大选择数量", maxNum));
                return;
            } else {
                checkedList.add(videoBean);
            }
        }
        tbCheckNum.setText(String.format("%s%s%s", checkedList.size(), "/", maxNum));
        videoBean.checked = !videoBean.checked;
        try {
            videoItemAdapter.notifyItemChanged(position);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.ib_back, R.id.tb_choose_folder, R.id.tb_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_choose_folder:
                if (videoFolderChooseDialog == null) {
                    videoFolderChooseDialog = new VideoFolderChooseDialog();
                    videoFolderChooseDialog.setAlbumView(this);
                }
                videoFolderChooseDialog.show(getSupportFragmentManager(), videoFolderChooseDialog.getClass().getSimpleName());
                break;
            case R.id.tb_complete:
                // In single-pick mode, complete leaves without a result, because a tap there
                // already returns the pick.
                if (maxNum <= 1) {
                    onBackPressed();
                } else {
                    // Nothing checked yet also leaves without setting a result.
                    if (checkedList == null || checkedList.size() <= 0) {
                        onBackPressed();
                        return;
                    }
                    Intent data = new Intent();
                    data.putExtra("videos", (Serializable) checkedList);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions dialog is hidden whatever the outcome.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Only the first result is checked because only one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.listVideos();
            } else {
                showToast("需要存储权限!");
            }
        }
    }
}
