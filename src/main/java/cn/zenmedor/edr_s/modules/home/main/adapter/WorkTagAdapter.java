/*
 * Shows work tags as item_work_tag rows, writing each tag's name into the tv_name text view.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkTag;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 作品标签
 */
public class WorkTagAdapter extends BaseAppQuickAdapter<WorkTag, BaseViewHolder> {

    public WorkTagAdapter(List<WorkTag> data) {
        super(R.layout.item_work_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTag item) {
        AppCompatTextView tvName = helper.getView(R.id.tv_name);
        // The name is set as-is, so a null name leaves the text view empty instead of showing the
        // word null.
        tvName.setText(item.name);
    }
}
