/*
 * Binds PrivateClubDataModel items into item_private_club rows, reading the model's public fields
 * directly to fill in the title, share date and cover image.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.privateclub.model.PrivateClubDataModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页
 */
public class PrivateClubAdapter extends BaseAppQuickAdapter<PrivateClubDataModel, BaseViewHolder> {

    public PrivateClubAdapter(List<PrivateClubDataModel> data) {
        super(R.layout.item_private_club, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateClubDataModel item) {
        helper.setText(R.id.tv_name, "" + item.title);
        // Uses DateUtil.formatDate rather than the Chinese variant. shareTime is multiplied by
        // 1000 first, so 1600000000 becomes 1600000000000 before formatting.
        helper.setText(R.id.tv_time, "" + DateUtil.formatDate(Long.valueOf(item.shareTime) * 1000));
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideApp.with(ivImage).load(item.coverUrl).into(ivImage);
    }
}
