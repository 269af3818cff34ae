/*
 * Binds recommended video items into item_edr_home_video rows. convert writes the title and loads
 * a cover image requested at half of the converted screen width.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendVideoAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public RecommendVideoAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_edr_home_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        ImageView imageView = helper.getView(R.id.iv_video_bg);
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.title);
        // The int cast applies before the division, so the converted width is truncated first and
        // then halved by integer division; a converted width of 1081 gives 540.
        int width = (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels()) / 2;
        // The Glide request is tied to mContext from the base adapter rather than to the image
        // view.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img, width)).apply(RequestOptionsFactory.imageOptions()).into(imageView);
    }
}
