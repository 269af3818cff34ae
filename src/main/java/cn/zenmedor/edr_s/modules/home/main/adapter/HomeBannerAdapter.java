/*
 * Presents HomeModuleEntity items as an endlessly scrolling, full-width ViewPager banner. getCount
 * reports Integer.MAX_VALUE whenever the list is non-empty, and instantiateItem maps each pager
 * position back onto the list with a modulo, inflating a new item_home_pager_banner page every
 * time. setNewData replaces the list, and the POSITION_NONE answer from getItemPosition forces all
 * pages to be rebuilt. Page clicks go to the optional listener with the item and its list index.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import java.lang.reflect.Field;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {
    /**
     * Optional; while it is null, banner clicks do nothing.
     */
    private OnBannerItemClickListener itemClickListener;

    private Context context;
    private List<HomeModuleEntity> data;
    private int imageViewWidth ;

    public HomeBannerAdapter(Context context, List<HomeModuleEntity> data) {
        this.context = context;
        this.data = data;
        int width = DensityUtil.getDisplayWidthPixels();
        // Multiplying by 1.00F and truncating leaves the display width unchanged; for example,
        // 1080 stays 1080. Unlike the student carousel, this value goes to the image URL without
        // dip2px.
        imageViewWidth = (int) (width  * 1.00F);

    }
    /**
     * Flags ViewPager's private mFirstLayout through reflection so the next layout is handled as
     * an initial one. If reflection fails, the trace is printed and the new list is still applied.
     */
    public void setNewData(ViewPager viewPager, List<HomeModuleEntity> data) {
        try {
            Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(viewPager, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE for a non-empty list gives unbounded swiping. A null or empty list
        // gives 0, which keeps instantiateItem's modulo from ever dividing by zero.
        return data != null && data.size() > 0 ? Integer.MAX_VALUE : 0;
    }

    public List<HomeModuleEntity> getData() {
        return data;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so notifyDataSetChanged destroys and recreates them all
        // from the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own inflated view.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = View.inflate(context, R.layout.item_home_pager_banner, null);

        ImageView imageView = inflate.findViewById(R.id.iv_image);
        // Maps the pager position onto the list. For example, with 4 banners, position 10 shows
        // index 2.
        int realPosition = position % data.size();
        final HomeModuleEntity item = data.get(realPosition);
        inflate.setOnClickListener(view -> {
            // Reports the list index captured for this page, not the raw pager position.
            if (itemClickListener != null) itemClickListener.onBannerItemClick(item, view, realPosition);
        });
        // Loads the item's cover_img field, requesting it at the full display width in pixels.
        GlideApp.with(context).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img,imageViewWidth))
                .apply(RequestOptionsFactory.imageOptions()).into(imageView);
        // Attaches the page before returning it; destroyItem removes the same view.
        container.addView(inflate);
        return inflate;

    }

    public void setItemClickListener(OnBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for banner clicks. The position argument is the list index.
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(HomeModuleEntity homeEntity, View view, int position);
    }
}
