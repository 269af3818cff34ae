/*
 * Binds each BannerBean to a banner page by loading its image URL into the page's image view with
 * Glide. It then applies the corner radius that was passed to the constructor. Every page inflates
 * the same item_net_image layout, whatever its view type.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.main.entity.BannerBean;
import cn.zenmedor.edr_s.widget.CornerImageView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerPagerAdapter extends BaseBannerAdapter<BannerBean> {

    /**
     * Radius passed to CornerImageView.setRoundRadius on every bind; it is fixed for the adapter's
     * lifetime.
     */
    private final int round;

    public BannerPagerAdapter(int round) {
        this.round = round;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerBean> holder, BannerBean data, int position, int pageSize) {
        ImageView view = holder.findViewById(R.id.image_view);
        Glide.with(view).load(data.getImageUrl()).into(view);
        // Looks up the same image_view id again, this time typed as CornerImageView, so that view
        // in item_net_image must be a CornerImageView or this assignment's cast fails at runtime.
        CornerImageView imageView = holder.findViewById(R.id.image_view);
        imageView.setRoundRadius(round);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_net_image;
    }
}
