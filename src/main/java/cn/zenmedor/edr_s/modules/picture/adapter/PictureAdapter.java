/*
 * Feeds a ViewPager with one zoomable image page for each item of a list of EntityImage values.
 * Each page is inflated from a layout that holds a PhotoView and a ProgressBar. Glide then loads
 * the item's URL into the PhotoView; once the image is ready, the bar is hidden and the URL's
 * ProgressInterceptor listener is removed. setData replaces the list and addData extends it, and
 * both call notifyDataSetChanged. Because getItemPosition reports every page as gone, the pager
 * then rebuilds its pages.
 */
package cn.zenmedor.edr_s.modules.picture.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.ProgressInterceptor;
import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器 pager 适配器
 */
@SuppressWarnings("unused")
public class PictureAdapter<T extends EntityImage> extends PagerAdapter {

    private Context context;
    /**
     * May be null; getCount then reports zero, and addData creates a fresh list.
     */
    private List<T> data;

    public PictureAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(ViewPager viewPager, List<T> data) {
        // 通过反射将 ViewPager 的 mFirstLayout 置为 true，使其按首次布局重新加载
        try {
            Field first = ViewPager.class.getDeclaredField("mFirstLayout");
            first.setAccessible(true);
            first.set(viewPager, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the reflective step fails, since that exception is only printed.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

    public void addData(List<T> data) {
        if (data != null && data.size() > 0) {
            if (this.data == null) this.data = new ArrayList<>();
            // Appends to the current list object in place, which may be the list passed to the
            // constructor.
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        List<T> data = getData();
        // Indices past the end give null; for example, with three items, position 3 fails the
        // check 3 <= 2.
        if (data != null && position <= data.size() - 1) return data.get(position);
        return null;
    }

    @Override
    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and attached to the container below; the view itself is the
        // key returned to the pager and matched in isViewFromObject.
        View view = View.inflate(context, R.layout.item_entity_image_pager, null);
        final T t = getData().get(position);
        PhotoView photoView = view.findViewById(R.id.iv_image);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        showPb(t.getImageUrl(), progressBar, photoView);
        container.addView(view);
        return view;
    }

    public void showPb(final String imgUrl, final ProgressBar progressBar, final PhotoView ivImage) {
        // Both callbacks return false, so Glide still does its normal handling: it shows the error
        // drawable on failure and hands the image to the target on success.
        GlideApp.with(context).load(imgUrl).error(R.drawable.icon_edr_grey1).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                ivImage.setImageDrawable(resource);
                ivImage.setVisibility(View.VISIBLE);
                //资源加载完毕后，移除progress监听。
                ProgressInterceptor.removeListener(imgUrl);
                return false;
            }
        }).into(ivImage);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tells ViewPager that every existing page is invalid, so each notifyDataSetChanged
        // destroys and re-instantiates pages instead of reusing them.
        return POSITION_NONE;
    }
}
