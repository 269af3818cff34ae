/*
 * Queries the media store for mp4 videos, builds a VideoBean per row with path, name, duration,
 * date and a thumbnail, and groups them by parent directory into VideoFolder objects. Querying,
 * thumbnail work and grouping run on a background task. The UI thread gives the view the full
 * folder list, then selects index 0, a combined folder of every video. The token source is created
 * in the constructor and cancelled and cleared in detach, which stops steps that have not yet run.
 */
package cn.zenmedor.edr_s.modules.album.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;
import cn.zenmedor.edr_s.modules.album.entity.VideoFolder;
import cn.zenmedor.edr_s.modules.album.viewfeatures.VideoAlbumView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists local mp4 videos grouped by folder.
 */
public class VideoAlbumPresenter extends BasePresenter<VideoAlbumView> {

    /**
     * Both token fields become null after detach.
     */
    private CancellationTokenSource cancellationTokenSource;
    private CancellationToken cancellationToken;

    public VideoAlbumPresenter(VideoAlbumView mView) {
        super(mView);
        cancellationTokenSource = new CancellationTokenSource();
        cancellationToken = cancellationTokenSource.getToken();
    }

    public void listVideos() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Task.callInBackground(() -> {
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = App.getInstance().getContentResolver();
            // The projection asks only for the columns read below. The selection keeps rows whose
            // mime type is video/mp4, ordered newest modified first.
            Cursor cursor = contentResolver.query(videoUri, new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_MODIFIED
            }, MediaStore.Video.Media.MIME_TYPE + "=?", new String[] {"video/mp4"}, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            List<VideoFolder> videoFolders = new ArrayList<>();
            // A null cursor yields an empty list, which the UI step ignores.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    VideoBean video = new VideoBean();
                    // The row id links this video to its thumbnail bitmap and thumbnail-table
                    // lookups below.
                    int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    video.path = (cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                    if (video.path == null) {
                        continue;
                    }
                    video.duration = (cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                    // Rows with a zero or negative duration are skipped, like rows without a path.
                    if (video.duration <= 0) {
                        continue;
                    }
                    video.name = (cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                    video.date = (cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)));
                    // Asks the media store for a micro-size thumbnail bitmap of this video id.
                    Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, (long) videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);//生成缩略图
                    if (bitmap == null) {

                        bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, (long) videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    }
                    // Looks up stored thumbnail files for this video id; if several rows match,
                    // the loop keeps the last row's path.
                    Cursor thumbCursor = contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA},
                            MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{"" + videoId}, null);
                    String thumbPath = "";
                    if (thumbCursor != null) {
                        while (thumbCursor.moveToNext()) {
                            thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }
                    }
                    // A found path wins and the bitmap is not kept; only without a path is the
                    // bitmap stored, which VideoItemAdapter then draws directly.
                    if (!TextUtils.isEmpty(thumbPath)) {
                        video.thumbPath = thumbPath;
                    } else {
                        video.thumbBitmap = bitmap;
                    }

                    if (thumbCursor != null) {
                        thumbCursor.close();
                    }

                    VideoFolder videoFolder = null;
                    File file = new File(video.path);
                    File parentFile = file.getParentFile();
                    // A video whose path has no parent directory is dropped, after its thumbnail
                    // lookups have already run.
                    if (parentFile == null) {
                        continue;
                    }
                    String parentPath = parentFile.getAbsolutePath();
                    // Linear scan by absolute parent path; a new folder is created the first time
                    // a directory appears.
                    for (VideoFolder folder : videoFolders) {
                        if (folder.path.equals(parentPath)) {
                            videoFolder = folder;
                            break;
                        }
                    }
                    if (videoFolder == null) {
                        String folderName = parentFile.getName();
                        videoFolder = new VideoFolder();
                        videoFolder.path = parentPath;
                        videoFolder.name = folderName;
                        videoFolder.videoList = new ArrayList<>();
                        videoFolders.add(videoFolder);
                    }
                    videoFolder.videoList.add(video);
                }
                // For example, folders with 2, 7 and 4 videos sort to 7, 4, 2, and a combined
                // folder of 13 videos is then inserted at index 0.
                if (videoFolders.size() > 0) {
                    Collections.sort(videoFolders);
                    // The combined folder has no path and lists videos folder by folder in sorted
                    // order.
                    VideoFolder allVideoFolder = new VideoFolder();
                    allVideoFolder.name = "全部视频";
                    allVideoFolder.videoList = new ArrayList<>();
                    for (VideoFolder folder : videoFolders) {
                        allVideoFolder.videoList.addAll(folder.videoList);
                    }
                    videoFolders.add(0, allVideoFolder);
                }
                cursor.close();
            }
            return videoFolders;
        }, cancellationToken).onSuccess(task -> {
            List<VideoFolder> videoFolders = task.getResult();
            if (videoFolders != null && videoFolders.size() > 0){
                // The list is shown first, then index 0, the combined folder, is selected.
                mView.showVideoFolders(videoFolders);
                mView.showVideoFolder(videoFolders.get(0));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith(task -> {
            // Failures are only printed; the view gets no error callback.
            if (task.isFaulted()) {
                task.getError().printStackTrace();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    @Override
    public void detach() {
        // The base detach runs first, then the source is cancelled and nulled, so a second detach
        // skips the cancel.
        super.detach();
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
            cancellationTokenSource = null;
            cancellationToken = null;
        }
    }
}
