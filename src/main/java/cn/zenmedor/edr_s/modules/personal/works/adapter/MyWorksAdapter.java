/*
 * Fills each row of the works list from a MyWorksEntity: title and date text, a click listener on
 * the container, and a thumbnail loaded with Glide as a bitmap. The image is half the screen width
 * less margins, with its height scaled from the entity's stored width and height. A badge is
 * visible only when is_good is 1.
 */
package cn.zenmedor.edr_s.modules.personal.works.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.personal.works.entity.MyWorksEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyWorksAdapter extends BaseAppQuickAdapter<MyWorksEntity, BaseViewHolder> {

  /**
   * Computed once when the adapter is created; a 1080-pixel-wide display gives (1080 - 60) / 2 =
   * 510 pixels.
   */
  private int imageViewWidth = (DensityUtil.getDisplayWidthPixels() - 60) / 2;

  public MyWorksAdapter(List<MyWorksEntity> data) {
    super(R.layout.item_my_works, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, MyWorksEntity item) {
    // Concatenating with "" turns a null name or time into the text "null" instead of passing null
    // to setText.
    holder.setText(R.id.tv_title, item.work_name + "");
    holder.setText(R.id.tv_date, item.add_time + "");
    holder.addOnClickListener(R.id.container);
    ImageView ivImage = holder.getView(R.id.iv_image);

    // The view's size comes from the entity's width and height, not from the bitmap Glide loads
    // later.
    ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
    layoutParams.width = imageViewWidth;
    layoutParams.height = ImageViewUtils.getImageViewHeightByWidth(imageViewWidth,
        item.width, item.height);
    ivImage.setLayoutParams(layoutParams);

    GlideApp.with(ivImage).asBitmap().load(item.file_path).into(ivImage);
    holder.setVisible(R.id.ivGood, item.is_good == 1);
  }
}
