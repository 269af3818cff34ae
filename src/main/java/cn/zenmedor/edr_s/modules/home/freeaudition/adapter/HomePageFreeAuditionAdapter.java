/*
 * Binds each free-audition entry of the home data to an item_free_audition row. It loads the
 * entry's icon URL into the row's image view with Glide.
 */
package cn.zenmedor.edr_s.modules.home.freeaudition.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomePageFreeAuditionAdapter extends BaseAppQuickAdapter<HomeDataModel.DataDTO.FreeAuditionDTO, BaseViewHolder> {
    public HomePageFreeAuditionAdapter(List<HomeDataModel.DataDTO.FreeAuditionDTO> list) {
        super(R.layout.item_free_audition, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.DataDTO.FreeAuditionDTO item) {
        ImageView iv_video = helper.getView(R.id.iv_free_audition);
        // Glide is started from the image view itself, so the request is tied to the screen that
        // holds that view.
        GlideApp.with(iv_video)
                .load(item.getIconUrl())
                .into(iv_video);
    }
}
