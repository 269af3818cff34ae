/*
 * Binds each LogisticsModel to one order row: goods title, tracking-number label and cover image.
 * The row's content area is forwarded as a child click to the list screen.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticsAdapter extends BaseAppQuickAdapter<LogisticsModel, BaseViewHolder> {
    public LogisticsAdapter(List<LogisticsModel> data) {
        super(R.layout.item_logistics_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsModel item) {
        helper.setText(R.id.tv_good_name, item.getGoodsTitle() + "");
        // A null or empty tracking number shows a dash placeholder instead. The list screen uses
        // the same test to decide whether the detail page can open.
        if(item.getLogisticsNum()==null||item.getLogisticsNum().length()==0){
            helper.setText(R.id.tv_logistics_num, "快递单号：——");
        }else{
            helper.setText(R.id.tv_logistics_num, "快递单号：" +item.getLogisticsNum());}
        helper.setText(R.id.tv_logistics_stauts, "");
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideApp.with(ivImage)
                .load(item.getCoverImg()).into(ivImage);
        helper.addOnClickListener(R.id.ll_content);
    }

}
