/*
 * Shows a video message as a cover thumbnail with a play icon centred over it, and reports a fixed
 * tag as its summary. Both views are added to the row's ConstraintLayout. The cover is sized from
 * the display width with a 3:2 ratio and loaded through Glide from a URL derived from message.url.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.adapter.MessageAdapter;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class VideoMessage extends IMMessage {

    public VideoMessage(V2TIMMessage message, Message data) {
        super(message, data);
    }

    @Override
    public void show(ConstraintLayout mMessageLayout, MessageAdapter mMessageAdapter) {
        ImageView imageView = new ImageView(mMessageLayout.getContext());
        // The id is required because the play icon's four constraints refer to imageView.getId().
        // Without it they would point at no view.
        imageView.setId(R.id.iv_image);
        ImageView iconPlayView = new ImageView(mMessageLayout.getContext());
        iconPlayView.setImageResource(R.drawable.icon_upload_video);
        // Adding the cover first and the icon second makes the icon draw on top of the thumbnail.
        mMessageLayout.addView(imageView);
        mMessageLayout.addView(iconPlayView);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight((int) (0.3f * DensityUtil.getDisplayWidthPixels()));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) (0.5f * DensityUtil.getDisplayWidthPixels());
        // A height of 0 means match-constraint, so dimensionRatio derives the height from the
        // width. For example, a 1080-pixel-wide display gives a width of 540 and a height of 360.
        layoutParams.height = 0;
        layoutParams.dimensionRatio = "3:2";
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = self?ConstraintLayout.LayoutParams.PARENT_ID:ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self?ConstraintLayout.LayoutParams.UNSET:ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams iconPlayViewLayoutParams = (ConstraintLayout.LayoutParams) iconPlayView.getLayoutParams();
        // Tying all four icon edges to the cover's edges centres the wrap-content icon over the
        // thumbnail.
        iconPlayViewLayoutParams.startToStart = imageView.getId();
        iconPlayViewLayoutParams.endToEnd = imageView.getId();
        iconPlayViewLayoutParams.topToTop = imageView.getId();
        iconPlayViewLayoutParams.bottomToBottom = imageView.getId();
        iconPlayView.setLayoutParams(iconPlayViewLayoutParams);

        // The cover URL is requested at width 480 from message.url, with the radius-18 square
        // options applied before loading into imageView.
        GlideApp.with(imageView)
                .load(ImageUrlUtils.getVideoCoverUrlWithWidth(message.url, 480))
                .apply(RequestOptionsFactory.radiusSquareOptions(18))
                .into(imageView);
    }

    @Override
    public String getSummary() {
        // The summary is a fixed bracketed tag rather than any part of the message content.
        return "[视频]";
    }
}
