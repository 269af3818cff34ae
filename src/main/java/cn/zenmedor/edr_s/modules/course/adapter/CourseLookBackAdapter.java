/*
 * Binds look-back entries to rows whose image height follows each entry's aspect ratio, with
 * AppLoadMoreView as the load-more footer. A row shows the title, the image with rounded corners,
 * a video tag when look_back_type is 2, and the intro, which is hidden when empty.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBack;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseLookBackAdapter  extends BaseAppQuickAdapter<CourseLookBack, BaseViewHolder> {


    int imageWidth;

    public CourseLookBackAdapter(List<CourseLookBack> data) {
        super(R.layout.item_course_look_back, data);
        setLoadMoreView(new AppLoadMoreView());
        // Two thirds of the display width in pixels, computed once when the adapter is built; a
        // 1080 px display gives 720.
        imageWidth = (int) ((DensityUtil.getDisplayWidthPixels() * 2f) / 3);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseLookBack item) {
        ((TextView)holder.getView(R.id.tv_title)).setText(item.look_back_title);

        ImageView imageView = holder.getView(R.id.iv_image);

        // The request asks for a 640 px wide image with corner radius 10. The view's height comes
        // from imageWidth instead.
        GlideApp.with(imageView)
                .load(ImageUrlUtils.getImageUrlWithWidth(item.getImageUrl(), 640))
                .apply(RequestOptionsFactory.radiusSquareOptions(10))
                .into(imageView);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The entry's own width and height are scaled to imageWidth. Height is set on every bind
        // because a recycled view would otherwise keep the previous row's height.
        layoutParams.height = ImageUrlUtils.getImageHeightByWidth(imageWidth, item.getImageWidth(), item.getImageHeight());
        imageView.setLayoutParams(layoutParams);

        ((ImageView)holder.getView(R.id.iv_tag_video)).setVisibility(item.look_back_type==2?View.VISIBLE:View.GONE);

        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvDesc.setText(item.intro);
        // TextUtils.isEmpty is true for both null and "", so either one hides the description.
        tvDesc.setVisibility(TextUtils.isEmpty(item.intro)?View.GONE:View.VISIBLE);
    }

}
