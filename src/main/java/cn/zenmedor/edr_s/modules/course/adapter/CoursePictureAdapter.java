/*
 * Sizes each picture view to half the display width, with a height scaled from the picture's own
 * dimensions. It then loads the content file through Glide with browse options.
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

public class CoursePictureAdapter extends  BaseAppQuickAdapter<MultiMediaEntity, BaseViewHolder>{


    public CoursePictureAdapter(List<MultiMediaEntity> data) {
        super(R.layout.item_multiple_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiMediaEntity item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = DensityUtil.getDisplayWidthPixels() / 2;
        // Width and height are reset on every bind so a recycled view does not keep the size of
        // the picture it showed before.
        layoutParams.height =  getImageHeight(DensityUtil.getDisplayWidthPixels() / 2, item.getImageWidth(), item.getImageHeight());;
        imageView.setLayoutParams(layoutParams);

        // The URL asks for a height taken from the display height in pixels passed through dip2px.
        // The view's size is set separately above.
        GlideApp.with(mContext)
                .load(ImageUrlUtils.getImageUrlWithHeight(item.content_file, (int) DensityUtil.dip2px(DensityUtil.getDisplayHeightPixels())))
                .apply(RequestOptionsFactory.browseOptions())
                .into(imageView);
    }

    /**
     * Scales imageHeight by width / imageWidth and truncates the result. For example, width 540
     * with a 1080 x 720 picture gives a ratio of 0.5 and a height of 360. A zero dimension falls
     * back to 270.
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
