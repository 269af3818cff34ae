/*
 * Shows curriculum entries as rows of the item_curriculum_show layout. Each bind sets the entry's
 * title and loads its cover image with Glide and the shared RequestOptionsFactory.imageOptions().
 * The cover is requested through ImageUrlUtils at a width tied to half the screen.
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

public class CurriculumShowAdapter extends BaseAppQuickAdapter<HomeDataModel.DataDTO.CurriculumShowDTO, BaseViewHolder> {

    public CurriculumShowAdapter(List<HomeDataModel.DataDTO.CurriculumShowDTO> data) {
        super(R.layout.item_curriculum_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.DataDTO.CurriculumShowDTO item) {
        ImageView pic = (ImageView) helper.getView(R.id.iv_video_bg);
        helper.setText(R.id.tv_title,item.title);
        // The cast binds tighter than the division: whatever dip2px returns for the display width
        // is truncated to int and then halved by integer division. For example, a result of 3241.0
        // gives 3241 and then 1620 as the requested width.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.coverUrl,(int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels() )/2)).apply(RequestOptionsFactory.imageOptions()).into(pic);
    }
}
