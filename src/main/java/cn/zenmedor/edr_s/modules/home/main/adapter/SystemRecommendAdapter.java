/*
 * Shows system recommendation covers in item_edr_home_system rows. Each image URL is requested at
 * half the screen width, with dip2px applied after the halving.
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

public class SystemRecommendAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public SystemRecommendAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_edr_home_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        ImageView imageView = helper.getView(R.id.iv_system);
        // Halving before dip2px means a width of 1080 is requested as the converted value of 540.
        // The load uses the base adapter's mContext and the shared image options.
        int width = (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels() / 2);
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img, width)).apply(RequestOptionsFactory.imageOptions()).into(imageView);
    }
}
