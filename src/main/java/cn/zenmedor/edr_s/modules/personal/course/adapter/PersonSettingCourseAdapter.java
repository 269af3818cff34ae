/*
 * Binds each CourseModel to an item_mine_course row with the course name, a start-to-end time
 * range and a picture loaded by Glide, and reports taps on the row's container as child clicks.
 */
package cn.zenmedor.edr_s.modules.personal.course.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonSettingCourseAdapter extends BaseAppQuickAdapter<CourseModel, BaseViewHolder> {

    public PersonSettingCourseAdapter(List<CourseModel> data) {
        super(R.layout.item_mine_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseModel item) {
        helper.setText(R.id.tv_name, item.curriculumName + "");
        // Both ends are multiplied by 1000 as longs; the start is formatted as a date only, while
        // the end goes through formatDatetime.
        helper.setText(R.id.tv_time, DateUtil.formatDate(Long.valueOf(item.startTimeIntervalData) * 1000) + "-" + DateUtil.formatDatetime(Long.valueOf(item.endTimeIntervalData) * 1000));
        helper.addOnClickListener(R.id.cl_parent);

        ImageView imageView = helper.getView(R.id.iv_picture);
        // Glide ties the request to this view, so a recycled row's earlier load is replaced.
        GlideApp.with(imageView).load(item.studyImg).into(imageView);
    }
}
