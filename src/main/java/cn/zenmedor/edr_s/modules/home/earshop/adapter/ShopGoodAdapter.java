/*
 * Shows one goods item in the student goods row: its title, its actual star price, and a cover
 * image loaded with Glide. The whole container is registered for child clicks, which
 * ShopGoodPageFragment handles to open the detail screen.
 */
package cn.zenmedor.edr_s.modules.home.earshop.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.earshop.model.ShopGoodModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopGoodAdapter extends BaseAppQuickAdapter<ShopGoodModel, BaseViewHolder> {

    public ShopGoodAdapter(List<ShopGoodModel> shopGoodModelLists) {
        super(R.layout.item_shop_student_goods, shopGoodModelLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodModel item) {
        helper.setText(R.id.tv_name, item.goodsTitle);
        // Joining with "" always passes a string, so the star value is shown as text and never
        // treated as a resource id.
        helper.setText(R.id.tv_star_num, "" + item.actualStar);
        helper.addOnClickListener(R.id.container);
        ImageView imageView = helper.getView(R.id.iv_image);
        // Binding the request to the ImageView lets Glide replace an earlier load on a recycled
        // view, so the wrong cover does not appear.
        GlideApp.with(imageView).load(item.coverImg).into(imageView);
    }
}
