package cn.zenmedor.edr_s.glide;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import cn.zenmedor.edr_s.R;

/**
 * Glide的图片加载配置: placeholders and shapes for the kinds of images the screens show.
 */
public class RequestOptionsFactory {

    /** 普通图片: cropped to the view, grey while loading or on error. */
    public static RequestOptions imageOptions() {
        return new RequestOptions().centerCrop().placeholder(R.drawable.glide_placeholder).error(R.drawable.glide_placeholder);
    }

    /** 圆形头像 */
    public static RequestOptions roundHeadOptions() {
        return new RequestOptions().circleCrop().placeholder(R.drawable.glide_head_placeholder).error(R.drawable.glide_head_placeholder);
    }

    /** 头像 */
    public static RequestOptions headOptions() {
        return new RequestOptions().centerCrop().placeholder(R.drawable.glide_head_placeholder).error(R.drawable.glide_head_placeholder);
    }

    /** 瀑布流: the picture keeps its own proportions. */
    public static RequestOptions waterfallImageOptions() {
        return new RequestOptions().placeholder(R.drawable.glide_placeholder).error(R.drawable.glide_placeholder);
    }

    /** 交错网格: the picture keeps its own proportions. */
    public static RequestOptions staggeredImageOptions() {
        return new RequestOptions().placeholder(R.drawable.glide_placeholder).error(R.drawable.glide_placeholder);
    }

    /** 大图浏览: the whole picture fits the view. */
    public static RequestOptions browseOptions() {
        return new RequestOptions().fitCenter().error(R.drawable.glide_placeholder);
    }

    /** 圆角方图: cropped to the view, corners of radiusDp. */
    public static RequestOptions radiusSquareOptions(int radiusDp) {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp2px(radiusDp)))
                .placeholder(R.drawable.glide_placeholder).error(R.drawable.glide_placeholder);
    }

    /** 圆角图: the picture keeps its proportions, corners of radiusDp. */
    public static RequestOptions radiusRectangleOptions(int radiusDp) {
        return new RequestOptions().transform(new RoundedCorners(dp2px(radiusDp)))
                .placeholder(R.drawable.glide_placeholder).error(R.drawable.glide_placeholder);
    }

    private static int dp2px(int dp) {
        return Math.max(1, (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }
}
