/*
 * Binds HowToAttendClassItemModel items. It loads each cover as a Bitmap and resizes the
 * ImageView's height to keep the image's aspect ratio at the view's current width. The play icon
 * is shown only when the item's type is 1.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.growthchange.model.HowToAttendClassItemModel;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HowToAttendClassAdapter extends BaseAppQuickAdapter<HowToAttendClassItemModel, BaseViewHolder> {

    public HowToAttendClassAdapter(List<HowToAttendClassItemModel> data) {
        super(R.layout.item_how_to_attend_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HowToAttendClassItemModel item) {
        final ImageView ivImage = helper.getView(R.id.iv_video_bg);
        // The bitmap is loaded into a custom target instead of straight into the view, so the
        // height can be set from the decoded image's size before the image is shown.
        GlideApp.with(ivImage)
                .asBitmap()
                .load(item.cover)
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        int width = ivImage.getWidth();
                        // For example, a 1280×720 bitmap in a 540-pixel-wide view gives 540 * 720
                        // / 1280 = 303.75, which is cut to 303. If the view has not been laid out
                        // yet its width is 0, so the height becomes 0.
                        int height = (int) (width * bitmapHeight * 1.0f / bitmapWidth);//原图 宽高
                        // The height is changed directly on the existing layout params, and
                        // setImageBitmap comes after it.
                        ivImage.getLayoutParams().height = height;
                        ivImage.setImageBitmap(resource);
                    }
                });
        // Any other type value hides the play icon.
        helper.setVisible(R.id.iv_play_pause, item.type == 1);
    }
}
