/*
 * Binds each class-file entry of a BkEntity to one item_buke_video row, showing its title and
 * loading its cover through Glide, with the row container registered for click callbacks.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.BkEntity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BukeVideoListAdapter extends BaseAppQuickAdapter<BkEntity.ClassFilesDTO, BaseViewHolder> {


    public BukeVideoListAdapter(List<BkEntity.ClassFilesDTO> data) {
        super(R.layout.item_buke_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BkEntity.ClassFilesDTO item) {
        // Concatenating with "" means a null title shows as the text "null" rather than passing
        // null to the view.
        holder.setText(R.id.tv_title, item.title + "");

        ImageView imageView = holder.getView(R.id.iv_video_bg);
        GlideApp.with(imageView).load(item.cover).into(imageView);

        holder.addOnClickListener(R.id.container);
    }
}
