/*
 * Shows each TimeBean as a pill labelled with its start-end period. The one entry whose
 * time_inter_id equals the stored timeId is drawn green with white text, and the others grey with
 * dark text. setTimeId changes the selection and rebinds every row.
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
 * 请假时间独立时间段 adapter
 */
public class AdjustTimeRangeAdapter extends BaseQuickAdapter<AdjustDate.TimeBean, BaseViewHolder> {

    /**
     * Selected period id, compared with time_inter_id. It defaults to 0 until setTimeId is called.
     */
    private int timeId;

    public AdjustTimeRangeAdapter(@Nullable List<AdjustDate.TimeBean> data) {
        super(R.layout.item_leave_adjust_time_range, data);
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdjustDate.TimeBean timeBean) {
        TextView tvTime=baseViewHolder.getView(R.id.tv_time);
        tvTime.setBackgroundResource(timeBean.time_inter_id==timeId?R.drawable.shape_radius150_solid_green_46b82e:R.drawable.shape_radius150_solid_gray_f2f4f7);
        tvTime.setTextColor(timeBean.time_inter_id==timeId?Color.WHITE: ContextCompat.getColor(App.getContext(), R.color.colorBlack293346));
        // The start and end strings are joined with a dash, e.g. "08:00" and "09:00" become
        // "08:00-09:00".
        tvTime.setText(String.format("%s-%s",timeBean.start_time_inter,timeBean.end_time_inter));
    }
}
