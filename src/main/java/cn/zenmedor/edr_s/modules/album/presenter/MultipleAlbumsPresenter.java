/*
 * Queries the media store for images on external storage, groups their paths by parent directory
 * into AlbumFolder objects and hands them to the view. The query and grouping run on a background
 * task. The result is delivered on the UI thread, where the view gets the full list and then its
 * first entry, a combined folder of all images. One cancellation token ties every step to the
 * presenter, so detach stops steps that have not yet run.
 */
package cn.zenmedor.edr_s.modules.album.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.album.entity.AlbumFolder;
import cn.zenmedor.edr_s.modules.album.viewfeatures.MultipleAlbumsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Multiple images selection picture
 */
public class MultipleAlbumsPresenter extends BasePresenter<MultipleAlbumsView> {

    /**
     * One source per presenter instance; every task chain started by listAlbums shares its token.
     */
    private CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    private CancellationToken cancellationToken = cancellationTokenSource.getToken();

    public MultipleAlbumsPresenter(MultipleAlbumsView mView) {
        super(mView);
    }

    public void listAlbums() {
        // Without mounted external storage nothing is queried and the view is left unchanged.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Task.callInBackground(() -> {
            Uri mImageUri = MediaStore.Files.getContentUri("external");
            // Query only images
            ContentResolver mContentResolver = App.getInstance().getContentResolver();
            // Queries the generic files table filtered to the image media type, newest
            // modification first. Because paths are appended in cursor order, each folder's list
            // is also newest first.
            Cursor mCursor = mContentResolver.query(mImageUri, null,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (mCursor == null) {
                return null;
            }
            // An empty result closes the cursor and returns null, which the UI step treats as
            // nothing to show.
            if (mCursor.getCount() <= 0) {
                mCursor.close();
                return null;
            }
            List<AlbumFolder> folders = new ArrayList<>();
            try {
            while (mCursor.moveToNext()) {
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile == null){
                    continue;
                }
                String parentPath = parentFile.getAbsolutePath();
                AlbumFolder folder = null;
                // The folder is found by a linear scan on absolute parent path, and a new folder
                // is created the first time a directory appears.
                for (AlbumFolder albumFolder : folders) {
                    if (albumFolder.path.equals(parentPath)) {
                        folder = albumFolder;
                        break;
                    }
                }
                if (folder == null) {
                    // Folder
                    String parentName = parentFile.getName();
                    folder = new AlbumFolder();
                    folder.path = parentPath;
                    folder.name = parentName;
                    folder.imagePaths = new ArrayList<>();
                    folders.add(folder);
                }
                // The file is put in the corresponding folder
                folder.imagePaths.add(path);
            }
            // Sorting happens before the combined entry is inserted, so that entry stays at index
            // 0. For example, folders with 3, 10 and 1 images become 10, 3, 1, preceded by a
            // combined folder of 14 paths.
            if (folders.size() > 0) {
                Collections.sort(folders);
                // The combined folder has no path, and its list joins the folders' paths in sorted
                // folder order.
                AlbumFolder albumFolder = new AlbumFolder();
                albumFolder.name = "全部照片";
                albumFolder.imagePaths = new ArrayList<>();
                for (AlbumFolder folder : folders) {
                    albumFolder.imagePaths.addAll(folder.imagePaths);
                }
                folders.add(0, albumFolder);
            }
            } finally {
                // The cursor is closed even if reading a row throws.
                mCursor.close();
            }
            return folders;
        }, cancellationToken).onSuccess(task -> {
            List<AlbumFolder> result = task.getResult();
            if (result != null && result.size() > 0){
                // The list is shown first, then index 0, the combined folder, is selected.
                mView.showAlbumFolders(result);
                mView.showAlbumFolder(result.get(0));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken).continueWith(task -> {
            // Failures from the background or UI step are only printed; the view gets no error
            // callback.
            if (task.isFaulted()) {
                task.getError().printStackTrace();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, cancellationToken);
    }

    @Override
    public void detach() {
        // Cancelling first makes queued continuations skip instead of calling mView.
        cancellationTokenSource.cancel();
        super.detach();
    }
}
