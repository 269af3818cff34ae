/*
 * Binds news entries into item_edr_news rows, setting each row's summary text, title and a cover
 * image requested at a width derived from the screen. A "more" label opens NewsListActivity,
 * passing the entry's plate_name as the "title" extra.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.home.main.activity.NewsListActivity;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeEdrNewsAdapter extends BaseAppQuickAdapter<HomeModuleEntity, BaseViewHolder> {
    public HomeEdrNewsAdapter(List<HomeModuleEntity> data) {
        super(R.layout.item_edr_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeModuleEntity item) {
        ImageView image = helper.getView(R.id.iv_image);
        AppCompatTextView tvContent = helper.getView(R.id.tv_content);
        AppCompatTextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_more = helper.getView(R.id.tv_more);

        tvContent.setText(item.subscribe);
        tvTitle.setText(item.title);
        // The requested width is whatever dip2px returns for the full display width in pixels,
        // truncated to int.
        GlideApp.with(mContext).load(ImageUrlUtils.getImageUrlWithWidth(item.cover_img,(int) DensityUtil.dip2px(DensityUtil.getDisplayWidthPixels()))).apply(RequestOptionsFactory.imageOptions()).into(image);
        // Counts positions from the end. For example, with 4 items, adapter positions 0 to 3 give
        // 3, 2, 1 and 0, so only the row at position 3 reaches 0.
        int adapterPosition = helper.getAdapterPosition();
        int itemCount = getItemCount()-1;
        int position = itemCount - adapterPosition;
        // "more" is only shown on the last item
        tv_more.setVisibility(position == 0 ?View.VISIBLE:View.GONE);
        // The click listener is attached on every bind, including rows where the label is hidden.
        tv_more.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, NewsListActivity.class).putExtra("title",item.plate_name)));
    }
}
