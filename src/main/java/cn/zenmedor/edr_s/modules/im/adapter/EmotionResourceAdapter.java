/*
 * Shows each emotion resource with its title and its image, requested at width 200; a solid color
 * placeholder fills the image view while it loads.
 */
package cn.zenmedor.edr_s.modules.im.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.im.entity.EmotionResource;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmotionResourceAdapter extends BaseAppQuickAdapter<EmotionResource, BaseViewHolder> {

  public EmotionResourceAdapter(List<EmotionResource> data) {
    super(R.layout.item_im_resource_emotion, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, EmotionResource item) {
    ImageView imageView = helper.getView(R.id.iv_image);
    String url = ImageUrlUtils.getImageUrlWithWidth(item.file_url, 200);
    // The placeholder keeps a recycled cell from showing the previous item's image until the new
    // one arrives.
    GlideApp.with(imageView).load(url).placeholder(R.color.colorGreenCDF8C4).into(imageView);
    helper.setText(R.id.tvTitle, item.title);
  }
}
