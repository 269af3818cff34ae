/*
 * Binds each AdjustDate to an item_leave_adjust_date row that shows its week label and date. The
 * one row whose week_id equals the stored weekId gets green week text, and every other row gets
 * black. Callers move the highlight through setWeekId, which rebinds the whole list.
 */
package cn.zenmedor.edr_s.modules.personal.leave.adapter;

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
 * 请假时间日期adapter
 */
public class AdjustDateAdapter extends BaseQuickAdapter<AdjustDate, BaseViewHolder> {

    /**
     * Key matched against each item's week_id. It starts at 0, so until setWeekId runs, only items
     * with week_id 0 are green.
     */
    private int weekId;

    public AdjustDateAdapter(@Nullable List<AdjustDate> data) {
        super(R.layout.item_leave_adjust_date, data);
    }

    public void setWeekId(int weekId) {
        this.weekId = weekId;
        // A full refresh is needed because both the previously highlighted row and the newly
        // highlighted row must be rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdjustDate adjustDate) {
        TextView tvWeek=baseViewHolder.getView(R.id.tv_week);
        tvWeek.setTextColor(weekId==adjustDate.week_id?
                ContextCompat.getColor(App.getContext(), R.color.colorGreen46B82E): ContextCompat.getColor(App.getContext(), R.color.colorBlack293346));
        tvWeek.setText(adjustDate.week);
        baseViewHolder.setText(R.id.tv_day, adjustDate.date);
    }
}
