/*
 * Callbacks of a video picker screen: receive the folder list, display one folder, and return the
 * held list for the folder dialog.
 */
package cn.zenmedor.edr_s.modules.album.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.album.entity.VideoFolder;

import java.util.List;

public interface VideoAlbumView extends BaseView {
    void showVideoFolders(List<VideoFolder> videoFolders);

    void showVideoFolder(VideoFolder videoFolder);

    List<VideoFolder> getVideoFolders();
}
