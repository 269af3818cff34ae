/*
 * Binds each CourseDetailModel to a row of item_course_detail: a title, a formatted date, a remark
 * line and the session count prefixed with the sign set by setSort.
 */
package cn.zenmedor.edr_s.modules.personal.course.adapter;

import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseDetailModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseDetailAdapter extends BaseAppQuickAdapter<CourseDetailModel, BaseViewHolder> {
    String startString;

    public CourseDetailAdapter(List<CourseDetailModel> data) {
        super(R.layout.item_course_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailModel item) {
        helper.setText(R.id.tv_title, item.stringVal);
        // The value is multiplied by 1000 as a long, so 1600000000 becomes 1600000000000 without
        // int overflow.
        helper.setText(R.id.tv_time, DateUtil.formatDate(Long.valueOf(item.addTime) * 1000));
        helper.setText(R.id.tv_remarks, "备注：" + item.remarks);
        // Empty or missing remarks replace the label with a placeholder.
        if (item.remarks == null || item.remarks.length() == 0) {
            helper.setText(R.id.tv_remarks, "备注：--");
        }
        TextView textView = helper.getView(R.id.tv_remarks);
        // With setSort("-") and an alterNum of 2, this row shows "-2".
        helper.setText(R.id.tv_class_num,
                startString + item.alterNum);
    }

    /**
     * This must be called before rows bind; the fragment calls it on every data delivery.
     */
    public void setSort(String sortString) {
        this.startString = sortString;
    }
}
