/*
 * Renders one leave or course-adjustment history entry per row. The entry's type picks the label,
 * the badge colours and the text used for the time range, and its status string picks the result
 * colour. A divider background is drawn under every row except the last one in the adapter's data.
 */
package cn.zenmedor.edr_s.modules.personal.leave.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 请假调课 记录adapter
 */
public class AdjustRecordAdapter extends BaseQuickAdapter<AdjustRecord, BaseViewHolder> {

    public AdjustRecordAdapter(@Nullable List<AdjustRecord> data) {
        super(R.layout.item_leave_adjust_record, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdjustRecord adjustRecord) {
        // Type 1 reads as leave; any other type value, not just 2, is labelled as an adjustment.
        // The output is the apply date, a space, then the label.
        baseViewHolder.setText(R.id.tv_date, String.format("%s %s", adjustRecord.apply_date, adjustRecord.type == 1 ? "您发起请假" : "您发起调课"));
        TextView tvResult = baseViewHolder.getView(R.id.tv_result);
        // Only the exact string 未通过 turns red. Every other status turns green, including null,
        // because equals on the literal returns false for null.
        tvResult.setTextColor("未通过".equals(adjustRecord.status) ?
                ContextCompat.getColor(App.getContext(), R.color.colorRedFE5514) : ContextCompat.getColor(App.getContext(), R.color.colorGreen46B82E));
        tvResult.setText(adjustRecord.status);
        // The text stays empty when content is null, or when type is neither 1 nor 2.
        String text = "";
        if (adjustRecord.content != null) {
            if (adjustRecord.type == 1)
                text = adjustRecord.content.Data;
            else if (adjustRecord.type == 2) {
                // For type 2, both periods go on two lines, e.g. old "Mon 8-9" and new "Tue 8-9"
                // give 原时段:Mon 8-9, a newline, then 新时段:Tue 8-9.
                text = String.format("原时段:%s\n新时段:%s", adjustRecord.content.oldData, adjustRecord.content.newData);
            }
        }
        baseViewHolder.setText(R.id.tv_date_range, text);
        TextView tvDateType = baseViewHolder.getView(R.id.tv_date_type);
        tvDateType.setBackgroundResource(adjustRecord.type == 1 ? R.drawable.shape_green_class_23bd33 : R.drawable.shape_blue_bg_146bfe);
        tvDateType.setTextColor(adjustRecord.type == 1 ? Color.parseColor("#23BD33") : Color.parseColor("#146BFE"));
        tvDateType.setText(adjustRecord.type == 1 ? "请假" : "调课");
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.container);
        // indexOf locates this record in the list. Every position except the last gets the
        // bottom-line background, and resource 0 clears the background on the last row.
        // AdjustRecord defines no equals, so the match is by identity.
        constraintLayout.setBackgroundResource(getData().indexOf(adjustRecord) != getData().size() - 1 ? R.drawable.shape_line_bottom_white_f4f9fd : 0);
    }
}
