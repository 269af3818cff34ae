/*
 * Shows TimeBean periods as pills labelled with class type, week and time range. Selection is read
 * from each item's own checked flag rather than from a shared id, so several rows can appear
 * selected at once. Whoever changes checked must also refresh the adapter.
 */
package cn.zenmedor.edr_s.modules.personal.leave.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 调课时间adapter
 */
public class CourseDateAdapter extends BaseQuickAdapter<AdjustDate.TimeBean, BaseViewHolder> {

    public CourseDateAdapter(@Nullable List<AdjustDate.TimeBean> data) {
        super(R.layout.item_course_date_time, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdjustDate.TimeBean timeBean) {
        TextView tvTime=baseViewHolder.getView(R.id.tv_time);
        // Styling depends only on timeBean.checked, which this adapter never sets itself.
        tvTime.setBackgroundResource(timeBean.checked ?R.drawable.shape_radius150_solid_green_46b82e:R.drawable.shape_radius150_solid_gray_f2f4f7);
        tvTime.setTextColor(timeBean.checked ?Color.WHITE: ContextCompat.getColor(App.getContext(), R.color.colorBlack293346));
        // Fallback label, kept when class_type cannot yield a two-character prefix.
        String classType="其他";
        try {
            // Takes the first two characters, so a five-character class_type shows only its first
            // 2. A null value or one shorter than two characters throws, and the exception is
            // swallowed, leaving 其他.
            classType=timeBean.class_type.substring(0,2);
        }catch (Exception e){}
        // Output is 【type】, then the week, then start-end.
        tvTime.setText(String.format("【%s】 %s %s-%s",classType,timeBean.week,timeBean.start_time_inter,timeBean.end_time_inter));
    }
}
