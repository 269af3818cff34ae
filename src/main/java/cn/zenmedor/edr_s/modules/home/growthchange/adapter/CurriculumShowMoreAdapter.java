/*
 * Binds CurriculumShowMoreModel items to the item_curriculum_show_more layout. It sets the title
 * and loads the cover image with Glide. The container is registered for child clicks, so the
 * adapter's host gets taps through its OnItemChildClickListener.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.growthchange.model.CurriculumShowMoreModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CurriculumShowMoreAdapter extends BaseAppQuickAdapter<CurriculumShowMoreModel, BaseViewHolder> {

    public CurriculumShowMoreAdapter(List<CurriculumShowMoreModel> data) {
        super(R.layout.item_curriculum_show_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumShowMoreModel item) {
        // Adding "" turns a null title into the text "null" instead of passing null to setText.
        helper.setText(R.id.tv_title, item.title + "");
        ImageView ivImage = helper.getView(R.id.iv_video_bg);
        GlideApp.with(ivImage).load(item.coverUrl).into(ivImage);
        helper.addOnClickListener(R.id.container);
    }
}
