/*
 * Shows recommendation ad images in item_edr_home_ad rows. Each cover is loaded from a URL sized
 * to half the screen width.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAdAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public RecommendAdAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_edr_home_ad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        ImageView imageView = helper.getView(R.id.iv_edr_home_ad);
        // Registering the image as a child click target sends taps on an ad through the adapter's
        // item-child click callback to whichever screen set that callback.
        helper.addOnClickListener(R.id.iv_edr_home_ad);
        // The width is halved before dip2px, so a width of 1080 becomes 540 and is then converted.
        // RecommendVideoAdapter halves after the conversion instead.
        int width = (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels() / 2);
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img, width)).apply(RequestOptionsFactory.imageOptions()).into(imageView);
    }
}
