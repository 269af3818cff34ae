/*
 * Fills one grid cell per GrowthChangeDataModel with the student's name, age and study length, and
 * loads the cover image with Glide. It registers the cell container for child clicks, which
 * GrowthChangeActivity uses to open the record's jumpUrl.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.growthchange.model.GrowthChangeDataModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrowthChangeAdapter extends BaseAppQuickAdapter<GrowthChangeDataModel, BaseViewHolder> {

    public GrowthChangeAdapter(List<GrowthChangeDataModel> data) {
        super(R.layout.item_growth_change, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthChangeDataModel item) {
        helper.setText(R.id.tv_name, item.studentName + "");
        // For example, studentAge 5 is shown as "5岁".
        helper.setText(R.id.tv_age, item.studentAge + "岁");
        // For example, schoolAge 3 is shown as "已学习3月".
        helper.setText(R.id.tv_study_time, "已学习" + item.schoolAge + "月");
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideApp.with(ivImage).load(item.coverUrl).into(ivImage);
        helper.addOnClickListener(R.id.container);
    }
}
