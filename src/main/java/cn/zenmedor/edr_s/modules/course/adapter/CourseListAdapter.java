/*
 * Fills item_curriculumlist rows from curriculum list entries. Each row gets a title built from
 * the start date, a lesson number from sort and count, the curriculum name and an image. Three
 * child views pass their clicks to the adapter's child-click listener.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseListAdapter extends BaseAppQuickAdapter<CourseListModel.DataDTO.ListDTO, BaseViewHolder> {


    int sort = 1;
    int count = 0;

    public CourseListAdapter(List<CourseListModel.DataDTO.ListDTO> data) {
        super(R.layout.item_curriculumlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListModel.DataDTO.ListDTO item) {
        // The start value is taken as seconds and multiplied by 1000 in long arithmetic before
        // DateUtil formats it without the year. The course suffix is then appended.
        holder.setText(R.id.tv_title, "" + DateUtil.formatDateWithOutYearChinese(Long.valueOf(item.getStartTimeIntervalData()) * 1000) + "课程" + "");
        AppCompatTextView tvClassNum = holder.getView(R.id.tv_class_num);
        // With sort 1 and count 8, position 0 shows lesson 8 and position 7 shows lesson 1. Any
        // other sort value counts up from position + 1.
        if (sort == 1) {
            tvClassNum.setText(String.format("第%d课时", count - holder.getAdapterPosition()));
        } else {
            tvClassNum.setText(String.format("第%d课时", (holder.getAdapterPosition() + 1)));
        }
        holder.setText(R.id.tv_class_name, "" + item.getCurriculumName() + "");

        ImageView imageView = holder.getView(R.id.iv_image);
        GlideApp.with(imageView).load(item.getStudyImg()).into(imageView);

        holder.addOnClickListener(R.id.ll_content);
        holder.addOnClickListener(R.id.tb_question);
        holder.addOnClickListener(R.id.tb_evaluation);

        // setVisible in this library switches between VISIBLE and INVISIBLE. When answered is 1
        // the question button is hidden but still keeps its space in the layout.
        holder.setVisible(R.id.tb_question, item.getAnswered() != 1);

    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
