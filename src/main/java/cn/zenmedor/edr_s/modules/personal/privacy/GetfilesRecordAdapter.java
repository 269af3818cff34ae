/*
 * Binds each download record to item_getfiles_record, showing its formatted request time and its
 * mailbox.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.utils.Formatter;

/**
 * One row per personal-data download request: when, and to which mailbox.
 */
public class GetfilesRecordAdapter extends BaseAppQuickAdapter<GetfilesRecordModel.DataDTO, BaseViewHolder> {

    public GetfilesRecordAdapter(List<GetfilesRecordModel.DataDTO> data) {
        super(R.layout.item_getfiles_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetfilesRecordModel.DataDTO item) {
        // addTime must be a numeric string; a null or non-numeric value makes Long.parseLong throw
        // while the row is bound.
        helper.setText(R.id.tv_time, Formatter.formatDate_yyyy_mm_dd_hh_mm_ss(Long.parseLong(item.addTime)));
        helper.setText(R.id.tv_mailbox, item.mailbox);
    }
}
