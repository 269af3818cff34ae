/*
 * Binds each star-log entry into an item_exchange_details row: the title, the formatted time, a
 * signed star count, and a divider that is hidden on the last row.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.adapter;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.personal.exchange.model.ExchangeDetailsModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeDetailAdapter extends BaseAppQuickAdapter<ExchangeDetailsModel, BaseViewHolder> {
    public ExchangeDetailAdapter(List<ExchangeDetailsModel> data) {
        super(R.layout.item_exchange_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeDetailsModel item) {
        helper.setText(R.id.tv_title, item.type_str);
        // addTime is parsed as seconds and multiplied by 1000 to get the milliseconds
        // DateUtil.formatDate takes, so "1600000000" becomes 1600000000000; a null or non-numeric
        // string makes Long.valueOf throw.
        helper.setText(R.id.tv_time, DateUtil.formatDate(Long.valueOf(item.addTime) * 1000));
        // Only startType 2 is shown as a deduction, e.g. starsNum 5 gives "-5"; any other value
        // gives "+5".
        if (item.startType==2){
            helper.setText(R.id.tv_class_num,"-"+item.starsNum);
        }else{
            helper.setText(R.id.tv_class_num,"+"+item.starsNum);
        }

        // The divider is hidden only when the holder's position equals getItemCount() - 1.
        if (getItemCount() - 1 - helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }
}
