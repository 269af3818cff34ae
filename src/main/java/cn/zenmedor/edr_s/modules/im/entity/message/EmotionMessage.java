/*
 * Renders a type 4 chat message as an image loaded from message.url, kept inside a box of 35% of
 * the display width. The image sits at the end of the cell for the user's own messages and at the
 * start for others.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.im.adapter.MessageAdapter;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class EmotionMessage extends IMMessage {

    public EmotionMessage(V2TIMMessage timMessage, Message message) {
        super(timMessage, message);
    }

    @Override
    public void show(ConstraintLayout constraintLayout, MessageAdapter messageAdapter) {
        ImageView imageView = new ImageView(constraintLayout.getContext());
        constraintLayout.addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        // Max width and height are both 35% of the display width, for example 378 px on a 1080 px
        // display.
        imageView.setMaxWidth((int) (DensityUtil.getDisplayWidthPixels() * 0.35));
        imageView.setMaxHeight((int) (DensityUtil.getDisplayWidthPixels() * 0.35));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.dimensionRatio = "1:1";
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Only one horizontal side is tied to the parent: end for own messages, start for others.
        // The other side is UNSET, so the image hugs one edge instead of centering between both.
        layoutParams.endToEnd = self ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self ? ConstraintLayout.LayoutParams.UNSET : ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);

        // The width argument is the same 35% value as the maximum, 378 px on a 1080 px display.
        GlideApp.with(imageView).load(ImageUrlUtils.getImageUrlWithWidth(message.url, (int) (DensityUtil.getDisplayWidthPixels() * 0.35))).into(imageView);
    }

    @Override
    public String getSummary() {
        return "[表情]";
    }
}
