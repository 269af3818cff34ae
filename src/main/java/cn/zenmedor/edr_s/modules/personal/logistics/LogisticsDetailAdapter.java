/*
 * Renders each tracking step's time and text as a timeline row, choosing which connector lines and
 * marker circle show from the row's position.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticsDetailAdapter extends BaseAppQuickAdapter<LogisticsDetailModel.DataDTO.DataDTOInfo, BaseViewHolder> {

    public LogisticsDetailAdapter(List<LogisticsDetailModel.DataDTO.DataDTOInfo> data) {
        super(R.layout.logistics_list_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,LogisticsDetailModel.DataDTO.DataDTOInfo item) {
         // Position 0 gets the cir_detail_true marker and no bottom line; every other row gets
         // cir_detail_false and a bottom line.
         if(helper.getAdapterPosition() == 0){
             helper.setVisible(R.id.tvBottomLine,false);
             helper.setVisible(R.id.cir_detail_false,false);
             helper.setVisible(R.id.cir_detail_true,true);
         } else {
             helper.setVisible(R.id.tvBottomLine,true);
             helper.setVisible(R.id.cir_detail_false,true);
             helper.setVisible(R.id.cir_detail_true,false);
         }
        // Only the last position hides its top line, e.g. with 3 items position 2 gives 3-1-2 = 0.
        if((getItemCount()-1-helper.getAdapterPosition()) == 0){
            helper.setVisible(R.id.tvTopLine,false);
        } else {
            helper.setVisible(R.id.tvTopLine,true);
        }
        helper.setText(R.id.tv_his_date, item.getTime() + "");
        helper.setText(R.id.tv_his_content, item.getContext() + "");
    }
}
