/*
 * Renders a type 3 chat message as an image 40% of the display width wide, with its height derived
 * from the payload's image size. The image is aligned to the end for own messages and to the start
 * for others.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.adapter.MessageAdapter;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.ImageViewUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessage extends IMMessage {

    public ImageMessage(V2TIMMessage timMessage, Message message) {
        super(timMessage, message);
    }

    @Override
    public void show(ConstraintLayout constraintLayout, MessageAdapter messageAdapter) {
        ImageView imageView = new ImageView(constraintLayout.getContext());
        constraintLayout.addView(imageView);
        imageView.setAdjustViewBounds(true);
        // On a 1080 px display the view is 432 px wide with an 864 px height cap.
        imageView.setMaxHeight((int) (DensityUtil.getDisplayWidthPixels() * 0.8f));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getDisplayWidthPixels() * 0.4f);
        // Height is set from the payload size before the bitmap arrives, so the cell keeps its
        // size while Glide loads.
        layoutParams.height = ImageViewUtils.getViewHeightByWidth(layoutParams.width, message.imageWidth, message.imageHeight);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = self ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self ? ConstraintLayout.LayoutParams.UNSET : ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);

        // The load passes a width argument of 640, independent of the 432 px view width.
        GlideApp.with(imageView)
                .load(ImageUrlUtils.getImageUrlWithWidth(message.url, 640))
                .apply(RequestOptionsFactory.radiusSquareOptions(18))
                .into(imageView);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
