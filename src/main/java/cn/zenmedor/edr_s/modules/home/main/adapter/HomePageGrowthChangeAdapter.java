/*
 * Binds growth-change entries from the home data model into item_growth_change rows. The
 * constructor fixes the row layout and backing list, and convert fills each recycled row with the
 * student's name, age, study time and cover image.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页 成长变化
 */
public class HomePageGrowthChangeAdapter extends BaseAppQuickAdapter<HomeDataModel.DataDTO.GrowthChangeDTO, BaseViewHolder> {

    public HomePageGrowthChangeAdapter(List<HomeDataModel.DataDTO.GrowthChangeDTO> data) {
        super(R.layout.item_growth_change, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.DataDTO.GrowthChangeDTO item) {
        // Concatenating with an empty string turns a null student name into the text null, not a
        // blank view; the next two lines add the 岁 and 已学习…月 wording around the numbers.
        helper.setText(R.id.tv_name, "" + item.getStudentName());
        helper.setText(R.id.tv_age, item.getStudentAge() + "岁");
        helper.setText(R.id.tv_study_time, "已学习" + item.getSchoolAge() + "月");
        ImageView ivImage = helper.getView(R.id.iv_image);
        // Glide is scoped to the image view itself, so the load follows that view's lifecycle.
        GlideApp.with(ivImage).load(item.getCoverUrl()).into(ivImage);
    }
}
