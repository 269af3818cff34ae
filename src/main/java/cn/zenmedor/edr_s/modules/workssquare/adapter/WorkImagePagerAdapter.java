/*
 * Binds each work's image into a RecyclerView row that reuses the single-page layout of the
 * ViewPager adapter, loading through Glide with a transparent placeholder.
 */
package cn.zenmedor.edr_s.modules.workssquare.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkImagePagerAdapter extends BaseAppQuickAdapter<WorkSquareDetailModel, BaseViewHolder> {

    public WorkImagePagerAdapter(List<WorkSquareDetailModel> data) {
        super(R.layout.item_entity_image_pager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSquareDetailModel item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Requests the image at the full display width in pixels, as the pager version does.
        String url =ImageUrlUtils.getImageUrlWithWidth(item.getWorksImg(), DensityUtil.getDisplayWidthPixels());
        GlideApp.with(imageView)
                .load(url)
                .placeholder(R.color.transparent)
                .into(imageView);
    }
}
