/*
 * Binds each AlbumFolder to a list row showing its name, its image count and a cover image taken
 * from its first image path. The cover is loaded from a local file with center-crop and rounded
 * corners, and a low-resolution preview at 20% size is shown while the full image loads.
 */
package cn.zenmedor.edr_s.modules.album.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.album.entity.AlbumFolder;
import cn.zenmedor.edr_s.utils.DensityUtil;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * Multiple Album Folder
 */
public class MultipleAlbumFolderAdapter extends BaseQuickAdapter<AlbumFolder,BaseViewHolder> {

    /**
     * Stores the context in the adapter's inherited mContext field and fixes the row layout to the
     * folder item layout.
     */
    public MultipleAlbumFolderAdapter(Context mContext, List<AlbumFolder> results){
        super(R.layout.item_multiple_album_floder, results);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumFolder item) {
        // A null imagePaths list is shown as a count of 0 instead of throwing.
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_count, item.imagePaths == null ? String.valueOf(0) : String.valueOf(item.imagePaths.size()));
        ImageView imageView = holder.getView(R.id.iv_image);
        // A cover is only requested when at least one path exists. The error drawable is used if
        // that first file can't be decoded, and the corner radius is 6 dp passed through
        // DensityUtil.dip2px and truncated to int.
        if(item.imagePaths != null && item.imagePaths.size() > 0){
            GlideApp.with(imageView)
                    .load(new File(item.imagePaths.get(0)))
                    .error(R.drawable.shape_rectangle_solid_gray)
                    .apply(new RequestOptions()
                            .transforms(
                                    new CenterCrop(),
                                    new RoundedCorners((int)DensityUtil.dip2px(6.0f))
                            ))
                    .thumbnail(0.2f)
                    .into(imageView);
        }
    }
}
