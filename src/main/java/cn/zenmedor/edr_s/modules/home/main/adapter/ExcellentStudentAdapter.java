/*
 * Presents a list of HomeModuleEntity items as an endlessly scrolling ViewPager carousel. getCount
 * reports Integer.MAX_VALUE whenever the list is non-empty, and instantiateItem maps each pager
 * position back onto the list with a modulo, inflating a fresh page every time. setNewData swaps
 * the list and asks for a refresh. Because getItemPosition always answers POSITION_NONE, every
 * live page is destroyed and rebuilt on each notifyDataSetChanged. Page clicks go to the optional
 * listener with the item and its index in the list.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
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

public class ExcellentStudentAdapter extends PagerAdapter {
    /**
     * Optional; while it is null, page clicks do nothing.
     */
    private OnBannerItemClickListener itemClickListener;

    private Context context;
    private List<HomeModuleEntity> data;
    /**
     * Seventy percent of the display width in pixels, truncated; for example, 1080 becomes 756. It
     * is read once in the constructor and later passed through dip2px when sizing image requests.
     */
    private int imageViewWidth ;

    public ExcellentStudentAdapter(Context context, List<HomeModuleEntity> data) {
        this.context = context;
        this.data = data;
        imageViewWidth = (int) (DensityUtil.getDisplayWidthPixels() * 0.7);
    }
    /**
     * Sets ViewPager's private mFirstLayout flag through reflection so the next layout is handled
     * as an initial one. If the field can't be reached, the exception is only printed and the data
     * is still replaced.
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
        // Because POSITION_NONE is returned below, this call rebuilds every existing page from the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A non-empty list yields an effectively endless count. A null or empty list yields 0, so
        // instantiateItem, which divides by the list size, is never reached without items.
        return data != null && data.size() > 0 ? Integer.MAX_VALUE : 0;
    }

    public List<HomeModuleEntity> getData() {
        return data;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as stale, forcing a full rebuild on notifyDataSetChanged instead of
        // keeping pages built from the old list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object handed back by instantiateItem is the inflated view itself, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View inflate = View.inflate(context, R.layout.item_excelent_banner, null);
        ImageView imageView = inflate.findViewById(R.id.iv_image);
        TextView tvName = inflate.findViewById(R.id.tv_student_name);
        AppCompatTextView tvDate = inflate.findViewById(R.id.tv_learn_time);
        // Folds the huge pager position into the list. For example, with 3 items, pager position 7
        // shows index 1.
        int realPosition = position % data.size();
        final HomeModuleEntity item = data.get(realPosition);
        // The lambda captures this page's item and list index, so each page reports its own entry
        // even though many pager positions share it.
        inflate.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.onBannerItemClick(item, view, realPosition);
        });
        // The requested width is imageViewWidth passed through dip2px and truncated to int; for
        // example, 756 goes in as the argument.
        GlideApp.with(context).load(ImageUrlUtils.getImageUrlWithWidth(item.getImageUrl(),(int) DensityUtil.dip2px(imageViewWidth))).apply(RequestOptionsFactory.imageOptions()).into(imageView);
        // The page must be attached to the container before it is returned, because destroyItem
        // later removes exactly this view.
        container.addView(inflate);
        return inflate;

    }

    public void setItemClickListener(OnBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for page clicks. The position argument is the index in the data list, not the pager
     * position.
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(HomeModuleEntity homeEntity, View view, int position);
    }
}
