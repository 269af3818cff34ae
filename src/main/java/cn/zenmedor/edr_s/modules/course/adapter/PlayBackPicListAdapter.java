/*
 * Shows each image entry of a playback list in an item_image_playback row by loading its content
 * file into iv_image with Glide.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlayBackPicListAdapter extends BaseAppQuickAdapter<CourseContentFile.DataDTO.ImgDTO, BaseViewHolder> {

    public PlayBackPicListAdapter(List<CourseContentFile.DataDTO.ImgDTO> data) {
        super(R.layout.item_image_playback, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseContentFile.DataDTO.ImgDTO item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        GlideApp.with(imageView).load(item.getContentFile()).into(imageView);
        // Registers iv_image as a child click target, so taps go to the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_image);
    }


}
