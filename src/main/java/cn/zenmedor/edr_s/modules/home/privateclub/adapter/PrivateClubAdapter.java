/*
 * Binds each private-club entry to an item_private_club row: the title, the formatted share time
 * and the cover image loaded with Glide. It also exposes the container view as a clickable child.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.privateclub.model.PrivateClubDataModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrivateClubAdapter extends BaseAppQuickAdapter<PrivateClubDataModel, BaseViewHolder> {
    public PrivateClubAdapter(List<PrivateClubDataModel> data) {
        super(R.layout.item_private_club, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateClubDataModel item) {
        helper.setText(R.id.tv_name, item.title + "");
        // shareTime is in seconds and is multiplied by 1000 for milliseconds, so 1,600,000,000
        // becomes 1,600,000,000,000. Unboxing a null shareTime throws NullPointerException.
        helper.setText(R.id.tv_time, DateUtil.formatDateChinese(Long.valueOf(item.shareTime).longValue() * 1000)+ "");
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideApp.with(ivImage).load(item.coverUrl).into(ivImage);
        // Child clicks go to the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.container);
    }
}
