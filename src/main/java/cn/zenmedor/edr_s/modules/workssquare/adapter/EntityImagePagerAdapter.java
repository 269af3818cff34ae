/*
 * Shows one zoomable PhotoView page per work in a ViewPager, loading each work's image through
 * Glide at a URL sized to the display width. The adapter keeps the list by reference. setData
 * swaps the list and forces a rebuild, and addData appends to it. Because getItemPosition reports
 * every page as gone, each notifyDataSetChanged makes the pager tear down and re-inflate the pages
 * it holds. A click on a page is passed, with its index, to the listener set through
 * setOnPageItemClickListener.
 */
package cn.zenmedor.edr_s.modules.workssquare.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.workssquare.listener.AppOnPageItemClickListener;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EntityImagePagerAdapter<T extends WorkSquareDetailModel> extends PagerAdapter {
    private List<T> data;
    private Context context;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private AppOnPageItemClickListener pageItemClickListener;

    public EntityImagePagerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(ViewPager itemsPager, List<T> data) {
        // Force the pager to treat the next layout as its first so pages are rebuilt
        try {
            // The private field is looked up by name through reflection. If that fails, the
            // exception is printed and swallowed, so the new list is still stored and announced
            // below.
            Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(itemsPager, true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<T> data) {
        // A null or empty argument returns early with no notify. A null backing list is replaced
        // by a new ArrayList before the append.
        if (data != null && data.size() > 0) {
            if (this.data == null) this.data = new ArrayList<T>();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        List<T> data = getData();
        // Returns null for a null list and for any position at or past the end, e.g. position 3 of
        // a 3-item list.
        if (data != null && position <= data.size() - 1) return data.get(position);
        return null;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the inflated root view itself as the page key.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager destroy and re-instantiate them on each
        // data change, so new content from setData and addData appears.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View rootView = View.inflate(context, R.layout.item_entity_image_pager, null);
        // The lambda keeps the position fixed at inflation. It stays correct because every data
        // change rebuilds the pages.
        rootView.setOnClickListener(v -> {
            if (pageItemClickListener != null) {
                pageItemClickListener.onPageItemClick(v, position);
            }
        });
        T data = getData().get(position);
        PhotoView imageView = rootView.findViewById(R.id.iv_image);
        String url = data.getWorksImg();
        Log.d("aaa", "instantiateItem: " + url);
        // The image URL is requested at the full display width in pixels, the width a page fills.
        String imageUrl = ImageUrlUtils.getImageUrlWithWidth(url, DensityUtil.getDisplayWidthPixels());
        GlideApp.with(imageView).load(imageUrl).placeholder(R.color.transparent).into(imageView);
        // The view was inflated with no parent, so it must be added here before it is returned.
        // destroyItem removes it again.
        container.addView(rootView);
        return rootView;
    }

    public void setOnPageItemClickListener(AppOnPageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }
}
