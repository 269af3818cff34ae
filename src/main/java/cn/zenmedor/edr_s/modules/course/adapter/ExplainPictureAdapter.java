/*
 * Sizes each explanation picture to half the display width, with a height scaled from the
 * picture's own dimensions. It then loads the entry's file through Glide with browse options.
 */
package cn.zenmedor.edr_s.modules.course.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExplainPictureAdapter  extends BaseAppQuickAdapter<MultiMediaEntity, BaseViewHolder> {


    public ExplainPictureAdapter(List<MultiMediaEntity> data) {
        super(R.layout.item_multiple_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiMediaEntity item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = DensityUtil.getDisplayWidthPixels() / 2;
        // Size is reset on every bind so a recycled view does not keep the previous picture's
        // height.
        layoutParams.height =  getImageHeight(DensityUtil.getDisplayWidthPixels() / 2, item.getImageWidth(), item.getImageHeight());;
        imageView.setLayoutParams(layoutParams);

        // The URL asks for half the display width in pixels, the same width the view is given.
        GlideApp.with(mContext)
                .load(ImageUrlUtils.getImageUrlWithWidth(item.file, DensityUtil.getDisplayWidthPixels() / 2))
                .apply(RequestOptionsFactory.browseOptions())
                .into(imageView);
    }


    /**
     * Scales imageHeight by width / imageWidth and truncates the result. For example, width 360
     * with a 720 x 1280 picture gives a ratio of 0.5 and a height of 640. A zero width or height
     * returns 270.
     */
    private  int getImageHeight(int width, int imageWidth, int imageHeight) {
        if (imageHeight == 0 ||  imageWidth == 0) {
            return 270;
        }
        float ratio = 1.0f * width / imageWidth;
        int height =  (int) (imageHeight * ratio) ;
        return height;
    }
}
