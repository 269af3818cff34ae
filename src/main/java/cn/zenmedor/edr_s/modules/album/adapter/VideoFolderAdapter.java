/*
 * Binds each VideoFolder to a row showing its name and a description built from the number of
 * videos it holds. videoList must be non-null, since its size is read directly.
 */
package cn.zenmedor.edr_s.modules.album.adapter;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.album.entity.VideoFolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Video Folder
 */
public class VideoFolderAdapter extends BaseQuickAdapter<VideoFolder,BaseViewHolder> {

    public VideoFolderAdapter(List<VideoFolder> results){
        super(R.layout.item_album_file_folder, results);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoFolder item) {
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_desc, String.format("%s个视频", item.videoList.size()));
    }
}
