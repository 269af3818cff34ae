/*
 * Shows "everybody say" video entries as rows of the item_everybody_say_home_video layout. Each
 * bind sets the title from getTitle and loads the cover from getCoverUrl with Glide and the shared
 * image options. The cover is requested at a width tied to half the screen.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomePageEverybodySayAdapter extends BaseAppQuickAdapter<HomeDataModel.DataDTO.EverybodySayDTO, BaseViewHolder> {

    public HomePageEverybodySayAdapter(List<HomeDataModel.DataDTO.EverybodySayDTO> data) {
        super(R.layout.item_everybody_say_home_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.DataDTO.EverybodySayDTO item) {
        ImageView pic = (ImageView) helper.getView(R.id.iv_video_bg);
        helper.setText(R.id.tv_title,item.getTitle());
        // The int cast applies to dip2px's result before the division, so the halving is integer
        // division. For example, a dip2px result of 2161.5 becomes 2161 and then 1080 as the
        // requested cover width.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.getCoverUrl(),(int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels() )/2)).apply(RequestOptionsFactory.imageOptions()).into(pic);
    }
}
