/*
 * Binds each course entry to a list row showing the course name and one date line built from the
 * start and end times. Both time strings are parsed to long values. A value that is null or fails
 * to parse falls back to 0 and is still formatted, so a bad field shows a row instead of crashing
 * the list.
 */
package cn.zenmedor.edr_s.modules.personal.coursehour.adapter;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.utils.Formatter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SurplusCourseHourAdapter extends BaseAppQuickAdapter<CourseHomeEntity, BaseViewHolder> {

    public SurplusCourseHourAdapter(List<CourseHomeEntity> data) {
        super(R.layout.item_surplus_course_hour, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseHomeEntity item) {
        helper.setText(R.id.tv_name, item.curriculum_name);
        long start_time_interval_data = 0;
        try {
            start_time_interval_data = Long.valueOf(item.start_time_interval_data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        long end_time_interval_data = 0;
        try {
            end_time_interval_data = Long.valueOf(item.end_time_interval_data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The line reads date, two spaces, start time, hyphen, end time. The date comes only from
        // the start value, so a course that ends on a later day still shows just the start day.
        helper.setText(R.id.tv_date, String.format("%s%s%s%s%s", Formatter.formatDate_yyyy_mm_dd(start_time_interval_data),
                "  ", Formatter.formatDate_hh_mm(start_time_interval_data), "-", Formatter.formatDate_hh_mm(end_time_interval_data)));
    }
}
