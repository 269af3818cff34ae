/*
 * Fills item_curriculumlist_herald rows from herald entries. Each row shows a title, a
 * month-and-day date built from a seconds-based start time, a weekday label chosen from the
 * entry's week number, and a cover image. Clicks on the class button and on the content area reach
 * the adapter's child-click listener.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseHeraldListAdapter extends BaseAppQuickAdapter<CourseListModel.DataDTO.HeraldDTO, BaseViewHolder> {


    int sort = 1;
    int count = 0;

    public CourseHeraldListAdapter(List<CourseListModel.DataDTO.HeraldDTO> data) {
        super(R.layout.item_curriculumlist_herald, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListModel.DataDTO.HeraldDTO item) {
        holder.setText(R.id.tv_class_name, item.getTitle() + "");
        // The start value is boxed by Long.valueOf and multiplied by 1000 in long arithmetic, so
        // seconds become the milliseconds Date needs without int overflow; e.g. 86400 becomes
        // 86400000. The date is formatted with the China locale in the device's default time zone.
        holder.setText(R.id.tv_class_time, "" + new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(Long.valueOf(item.getStartTimeIntervalData()) * 1000)) + "");

        // Week values 1 to 7 pick the Monday to Sunday labels in that order. Any other value
        // leaves the text untouched, so a recycled row keeps the label it showed before.
        switch (item.getWeek()) {
            case 1:
                holder.setText(R.id.tv_class_time_week, "(周一)");
                break;
            case 2:
                holder.setText(R.id.tv_class_time_week, "(周二)");
                break;
            case 3:
                holder.setText(R.id.tv_class_time_week, "(周三)");
                break;
            case 4:
                holder.setText(R.id.tv_class_time_week, "(周四)");
                break;
            case 5:
                holder.setText(R.id.tv_class_time_week, "(周五)");
                break;
            case 6:
                holder.setText(R.id.tv_class_time_week, "(周六)");
                break;
            case 7:
                holder.setText(R.id.tv_class_time_week, "(周日)");
                break;
            default:
                break;
        }

        ImageView imageView = holder.getView(R.id.iv_image);
        GlideApp.with(imageView).load(item.getCoverUrl()).into(imageView);

        // Both the button and the whole content area are registered, so a tap on either reaches
        // the same child-click listener with its own view id.
        holder.addOnClickListener(R.id.bt_class);
        holder.addOnClickListener(R.id.ll_content);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
