/*
 * Binds EveryOneSayMoreModel items to the item_every_one_say_more layout. It shows the title,
 * loads the cover image with Glide, and reports taps on R.id.container to the host's child-click
 * listener.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.growthchange.model.EveryOneSayMoreModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EveryOneSayMoreAdapter extends BaseAppQuickAdapter<EveryOneSayMoreModel, BaseViewHolder> {

    public EveryOneSayMoreAdapter(List<EveryOneSayMoreModel> data) {
        super(R.layout.item_every_one_say_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EveryOneSayMoreModel item) {
        // Concatenating with "" makes a null title display as "null".
        helper.setText(R.id.tv_title, item.title + "");
        ImageView ivImage = helper.getView(R.id.iv_video_bg);
        GlideApp.with(ivImage).load(item.coverUrl).into(ivImage);
        helper.addOnClickListener(R.id.container);
    }
}
