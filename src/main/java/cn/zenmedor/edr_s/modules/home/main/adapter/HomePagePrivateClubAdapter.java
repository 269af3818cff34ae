/*
 * Fills item_private_club rows for the home page's private-club entries. convert writes the title,
 * a share date formatted by DateUtil.formatDateChinese and the cover image into each recycled row.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页 私方小班
 */
public class HomePagePrivateClubAdapter extends BaseAppQuickAdapter<HomeDataModel.DataDTO.PrivateClubDTO, BaseViewHolder> {

    public HomePagePrivateClubAdapter(List<HomeDataModel.DataDTO.PrivateClubDTO> data) {
        super(R.layout.item_private_club, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.DataDTO.PrivateClubDTO item) {
        helper.setText(R.id.tv_name, "" + item.getTitle());
        // The share time is multiplied by 1000 before formatting, so 1600000000 reaches the
        // formatter as 1600000000000; the empty-string prefix turns the formatted result into text
        // for setText.
        helper.setText(R.id.tv_time, "" + DateUtil.formatDateChinese(Long.valueOf(item.getShareTime()) * 1000));
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideApp.with(ivImage).load(item.getCoverUrl()).into(ivImage);
    }
}
