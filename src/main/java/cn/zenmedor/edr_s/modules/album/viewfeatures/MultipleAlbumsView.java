/*
 * Callbacks of the image picker screen: receive the folder list, display one folder and show how
 * many images are picked.
 */
package cn.zenmedor.edr_s.modules.album.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.album.entity.AlbumFolder;

import java.util.List;

public interface MultipleAlbumsView extends BaseView {
    void showAlbumFolders(List<AlbumFolder> albumFolders);

    void showAlbumFolder(AlbumFolder albumFolder);

    void showSelectNum(int num);
}
