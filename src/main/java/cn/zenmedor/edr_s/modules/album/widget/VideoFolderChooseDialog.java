/*
 * Builds a vertical list of the video folders the attached album view holds. Tapping a folder
 * makes that view display it and then closes the dialog. setAlbumView has to be called before the
 * view is created; otherwise the adapter is given null instead of folders.
 */
package cn.zenmedor.edr_s.modules.album.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.modules.album.adapter.VideoFolderAdapter;
import cn.zenmedor.edr_s.modules.album.entity.VideoFolder;
import cn.zenmedor.edr_s.modules.album.viewfeatures.VideoAlbumView;

/**
 * Lists the video folders of the album view; a tap shows that folder and closes the dialog.
 */
public class VideoFolderChooseDialog extends DialogFragment {
    private VideoAlbumView albumView;

    public void setAlbumView(VideoAlbumView albumView) {
        this.albumView = albumView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The folder list is read once here, so folders the view receives later appear only after
        // the dialog's view is created again.
        VideoFolderAdapter adapter = new VideoFolderAdapter(albumView == null ? null : albumView.getVideoFolders());
        adapter.setOnItemClickListener((a, view, position) -> {
            VideoFolder folder = adapter.getItem(position);
            // A null item or a missing view skips the callback, but the dialog is dismissed either
            // way.
            if (folder != null && albumView != null) albumView.showVideoFolder(folder);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
