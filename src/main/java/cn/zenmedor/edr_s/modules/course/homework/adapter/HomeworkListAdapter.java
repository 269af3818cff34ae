/*
 * Fills each homework row with the course name, the date and a state badge whose label and
 * background are picked from the item's status.
 */
package cn.zenmedor.edr_s.modules.course.homework.adapter;

import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.course.homework.entity.UserHomework;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkListAdapter extends BaseAppQuickAdapter<UserHomework, BaseViewHolder> {

    public HomeworkListAdapter(List<UserHomework> data) {
        super(R.layout.item_user_homework, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserHomework item) {
        holder.setText(R.id.tv_name, item.curriculum_name)
                .setText(R.id.tv_date, item.date);
        TextView textView = holder.getView(R.id.tb_state);
        // These defaults cover status 0 and any value outside 1 to 3. Status 1 changes only the
        // label and keeps this background. Status 2 and status 3 each set both the label and the
        // background, so status 3 gets the green-named shape.
        int bg = R.drawable.shape_radius5_solid_gray_a4afb3;
        String state = "未发布";
        if (item.status == 1) {
            state = "未提交";
        } else if (item.status == 2) {
            state = "待批改";
            bg = R.drawable.shape_radius5_solid_yellow_ffc80d;
        } else if (item.status == 3) {
            state = "已点评";
            bg = R.drawable.shape_radius5_solid_green_46b82e;
        }
        textView.setText(state);
        textView.setBackgroundResource(bg);
    }
}
