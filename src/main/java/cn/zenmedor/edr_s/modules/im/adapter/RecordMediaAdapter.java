/*
 * Binds one media-history row from a ChattingRecord: sender portrait and name, a date from
 * formatDate_mm_dd3, and a thumbnail 480 wide built from the content field. A picture uses the
 * content as its image URL. A video uses a cover URL built from it and also shows a video icon.
 */
package cn.zenmedor.edr_s.modules.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecord;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordMediaAdapter extends BaseAppQuickAdapter<ChattingRecord, BaseViewHolder> {

  public RecordMediaAdapter(@Nullable List<ChattingRecord> data) {
    super(R.layout.item_im_chatting_record_media, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ChattingRecord item) {
    ImageView imageView = helper.getView(R.id.iv_head);
    String headUrl = ImageUrlUtils.getImageUrlWithWidth(item.head_portrait, 80);
    GlideApp.with(imageView).load(headUrl)
        .apply(RequestOptionsFactory.roundHeadOptions())
        .into(imageView);

    TextView tvName = helper.getView(R.id.tv_name);
    tvName.setText(item.true_name);
    TextView textView = helper.getView(R.id.tv_date);
    textView.setText(Formatter.formatDate_mm_dd3(item.msg_time));

    ImageView ivVideo = helper.getView(R.id.icon_video);
    // The icon is both shown and hidden here because the row may be reused from a record of the
    // other type.
    ivVideo.setVisibility(item.content_type == 5 ? View.VISIBLE : View.GONE);

    ImageView ivImage = helper.getView(R.id.iv_image);
    // content_type 3: picture, 5: video
    String imageUrl = "null";
    // For any content_type other than 3 or 5, the thumbnail load receives the literal string
    // "null".
    if (item.content_type == 3) {
      imageUrl = ImageUrlUtils.getImageUrlWithWidth(item.content, 480);
    } else if (item.content_type == 5) {
      imageUrl = ImageUrlUtils.getVideoCoverUrlWithWidth(item.content, 480);
    }
    GlideApp.with(ivImage).load(imageUrl).into(ivImage);
  }
}
