/*
 * Renders home-module news items in item_list_edr_news rows. convert puts the subscribe text and
 * the title into two text views, then loads the cover through Glide using a width-sized URL and
 * the shared image options.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListNewsAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public ListNewsAdapter(List<HomeModuleEntity> homePageDataEntities) {
        super(R.layout.item_list_edr_news, homePageDataEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        ImageView itemIcon = helper.getView(R.id.iv_image);
        AppCompatTextView tvContent = helper.getView(R.id.tv_content);
        AppCompatTextView tvTitle = helper.getView(R.id.tv_title);
        tvContent.setText(item.subscribe);
        tvTitle.setText(item.title);
        // The value held in height is the display width run through dip2px, and it is passed as
        // the width argument of getImageUrlWithWidth. The URL therefore asks for an image sized to
        // the converted full screen width.
        int height = (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels());
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img, height)).apply(RequestOptionsFactory.imageOptions()).into(itemIcon);
    }


}
