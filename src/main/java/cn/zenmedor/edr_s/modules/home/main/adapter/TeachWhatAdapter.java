/*
 * Binds teaching items into item_edr_teach_what rows. convert writes the title into tv_name and
 * loads the cover into iv_video_bg.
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

public class TeachWhatAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {

    public TeachWhatAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_edr_teach_what, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleEntity item) {
        // item_edr_teach_what must contain iv_video_bg and tv_name, because both views are used
        // below without a null check.
        ImageView imageView = helper.getView(R.id.iv_video_bg);
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.title);
        // Unlike the recommended video rows, the full converted screen width is requested here, so
        // each cover URL asks for a full-width image.
        int width = (int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels());
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img, width)).apply(RequestOptionsFactory.imageOptions()).into(imageView);
    }
}
