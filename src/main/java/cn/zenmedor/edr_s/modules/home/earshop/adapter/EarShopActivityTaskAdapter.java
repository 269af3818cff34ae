/*
 * Fills the shared task row for one activity task: the exhibition name and subtitle go in the two
 * title lines, and the star reward is shown with a leading plus. The button's colour and label
 * follow the completion flag. The button is registered for child clicks, so the screen that hosts
 * the list has to handle clicks on R.id.bt_leave.
 */
package cn.zenmedor.edr_s.modules.home.earshop.adapter;

import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.modules.home.earshop.model.EarShopModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EarShopActivityTaskAdapter extends BaseAppQuickAdapter<EarShopModel.DataDTO.ActivityTaskDTO, BaseViewHolder> {

    public EarShopActivityTaskAdapter(List<EarShopModel.DataDTO.ActivityTaskDTO> earShopModels) {
        super(R.layout.item_ear_shop_assignment, earShopModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarShopModel.DataDTO.ActivityTaskDTO item) {
        // Joining with "" means a null name is shown as the text "null" instead of null being
        // passed to setText.
        helper.setText(R.id.tv_type_title, "" + item.getPaintingExhibitionName());
        helper.setText(R.id.tv_sub_title, "" + item.getPaintingExhibitionSubtitle());
        helper.setText(R.id.tv_star_num, "+" + item.getStarsNum());
        TextView tvGo = helper.getView(R.id.bt_leave);
        helper.addOnClickListener(R.id.bt_leave);

        if (item != null) {
            //0 未完成 1已完成
            if (item.getIsComplete() == 1) {
                tvGo.setBackgroundResource(R.drawable.shape_gray_bg_9facc0);
                tvGo.setText("已完成");
            } else {
                tvGo.setBackgroundResource(R.drawable.shape_green_bg_23bd33);
                tvGo.setText("前往");
            }
        }
    }
}
