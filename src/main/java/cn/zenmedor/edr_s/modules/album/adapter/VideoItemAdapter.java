/*
 * Binds each VideoBean to a tile with a thumbnail, a check button and a formatted duration. The
 * thumbnail comes from the in-memory bitmap when no thumbnail path is set; otherwise it is loaded
 * from that path with a white placeholder.
 */
package cn.zenmedor.edr_s.modules.album.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Video Item
 */
public class VideoItemAdapter extends BaseQuickAdapter<VideoBean,BaseViewHolder> {

    private int maxNum;

    public VideoItemAdapter(int maxNum, List<VideoBean> results){
        super(R.layout.item_album_video, results);
        this.maxNum = maxNum;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        // VideoAlbumPresenter sets thumbBitmap only when it found no thumbnail path, so this
        // branch draws the media store bitmap directly.
        if (item.thumbBitmap != null && TextUtils.isEmpty(item.thumbPath)) {
            ivImage.setImageBitmap(item.thumbBitmap);
        } else {
            GlideApp.with(ivImage)
                    .load(ImageUrlUtils.getImageUrlWithFile(item.thumbPath))
                    .placeholder(R.color.white)
                    .override(480, 480)
                    .into(ivImage);
        }
        RadioButton radioButton = holder.getView(R.id.radioButton);
        // With maxNum of 1 or less the button is hidden, but the item's checked flag is still
        // applied to it.
        radioButton.setVisibility(maxNum > 1 ? View.VISIBLE : View.GONE);
        radioButton.setChecked(item.checked);
        holder.setText(R.id.tv_duration, Formatter.formatDuration(item.duration, false));
    }
}
