/*
 * Holds one stored chat record and draws it into a ConstraintLayout cell. show picks a drawing
 * method by content_type. Each method builds one or two child views, attaches them with addView,
 * then edits the layout params that addView created and binds content to them. The voice path also
 * sets a click handler that plays content through the shared MediaUtil and runs a frame animation
 * until the player's event listener fires. The EntityImage methods expose content and the string
 * sizes as image data, and a size that fails to parse becomes 0.
 */
package cn.zenmedor.edr_s.modules.im.entity;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.im.adapter.RecordAllAdapter;
import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.ImageViewUtils;
import cn.zenmedor.edr_s.utils.MediaUtil;

import java.io.Serializable;

/**
 * Fields are public and are assigned from outside. image_width and image_height are kept as
 * strings: getImageWidth and getImageHeight parse them, and showImageContent passes them unchanged
 * to ImageViewUtils.
 */
public class ChattingRecord implements Serializable, EntityImage {
    public long from_user_id;
    public String true_name;
    public String head_portrait;
    /**
     * 消息记录ID
     */
    public int im_information_log_id;
    public String image_height;
    public String image_width;
    /**
     * Selects the drawing path in show: 1 text, 2 voice, 3 image, 4 emotion, 5 video; any other
     * value draws the not-supported text.
     */
    public int content_type;
    public String phone;
    /**
     * 消息时间
     */
    public long msg_time;
    /**
     * 消息内容
     */
    public String content;

    /**
     * 附加信息。
     * 如果是音频消息则表示音频时长
     */
    public String addition_info;

    /**
     * Appends new views to cslView and removes none, so a cell that already has children keeps
     * them. For example, content_type 3 goes to showImageContent, while 0 or 6 goes to
     * showNotSupportContent.
     */
    public void show(ConstraintLayout cslView, RecordAllAdapter recordAllAdapter) {
        switch (content_type) {
            case 1:
                showTextContent(cslView, recordAllAdapter);
                break;
            case 2:
                showVoiceContent(cslView, recordAllAdapter);
                break;
            case 3:
                showImageContent(cslView, recordAllAdapter);
                break;
            case 4:
                showEmotionContent(cslView, recordAllAdapter);
                break;
            case 5:
                showVideoContent(cslView, recordAllAdapter);
                break;
            default:
                showNotSupportContent(cslView, recordAllAdapter);
        }
    }

    /**
     * 显示文本内容
     *
     * @param constraintLayout
     */
    private void showTextContent(ConstraintLayout constraintLayout, RecordAllAdapter adapter) {
        TextView textView = new TextView(constraintLayout.getContext());
        // The view is added before its params are read. addView with no params gives the child
        // default ConstraintLayout.LayoutParams, which lets the cast below succeed; read before
        // addView, getLayoutParams would return null.
        constraintLayout.addView(textView);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // Width 0 with both start and end tied to the parent is match-constraint, so the text
        // spans the full cell width and wraps inside it instead of growing past it.
        layoutParams.width = 0;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        textView.setText(content);
    }

    /**
     * 显示语音内容
     *
     * @param constraintLayout
     */
    private void showVoiceContent(ConstraintLayout constraintLayout, RecordAllAdapter adapter) {
        TextView textView = new TextView(constraintLayout.getContext());
        constraintLayout.addView(textView);
        // Padding is 10 dp left and right and 8 dp top and bottom, converted to pixels for the
        // current density.
        textView.setPadding(DensityUtil.dip2px(App.getInstance(), 10),
                DensityUtil.dip2px(App.getInstance(), 8),
                DensityUtil.dip2px(App.getInstance(), 10),
                DensityUtil.dip2px(App.getInstance(), 8));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // The minimum width is 40% of the display width in pixels, for example 432 px on a 1080 px
        // wide display; the layout width below is a fixed 100 dp.
        textView.setMinWidth((int) (DensityUtil.getDisplayWidthPixels() * 0.4));
        textView.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(App.getInstance(), 100);
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        AnimationDrawable animationDrawable;
        // The cast expects the resource to inflate as an AnimationDrawable. The same instance
        // becomes the left compound drawable and is later handed to play, so starting it animates
        // the icon on this view.
        animationDrawable = (AnimationDrawable) App.getInstance().getResources().getDrawable(
                R.drawable.animate_message_voice_left_black);
        textView.setCompoundDrawablesWithIntrinsicBounds(animationDrawable, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dip2px(App.getInstance(), 8));
        // Appends two apostrophes to the duration text, so an addition_info of 12 shows as 12''
        // and a null addition_info shows as null''.
        textView.setText(String.format("%s''", addition_info));
        textView.setBackgroundResource(R.drawable.shape_radius5_solid_gray_eef1f3);
        // Each click calls play again with the animation drawn on this view.
        textView.setOnClickListener(v -> {
            play(animationDrawable);
        });
    }

    /**
     * Starts playback of content and then the frame animation. It then registers a listener on the
     * shared MediaUtil that stops the animation and selects frame 0, so the icon returns to its
     * first frame instead of freezing mid-cycle. The null checks let playback run even without an
     * animation.
     */
    private void play(AnimationDrawable animationDrawable) {
        MediaUtil.getInstance().play(content);
        if (animationDrawable != null)
            animationDrawable.start();
        MediaUtil.getInstance().setEventListener(() -> {
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        });
    }

    /**
     * 显示图片内容
     *
     * @param constraintLayout
     */
    private void showImageContent(ConstraintLayout constraintLayout, RecordAllAdapter adapter) {
        ImageView imageView = new ImageView(constraintLayout.getContext());
        constraintLayout.addView(imageView);
        imageView.setAdjustViewBounds(true);
        // Caps tall images at 80% of the display width; on a 1080 px display that is 864 px, while
        // the view width below is 432 px.
        imageView.setMaxHeight((int) (DensityUtil.getDisplayWidthPixels() * 0.8f));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getDisplayWidthPixels() * 0.4f);
        // Height is computed from the 432 px example width and the record's string sizes before
        // Glide delivers the bitmap, so the cell has its size while the image loads.
        layoutParams.height = ImageViewUtils.getViewHeightByWidth(layoutParams.width, image_width, image_height);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);
        // The load passes a width argument of 640 to ImageUrlUtils, independent of the 432 px view
        // width.
        GlideApp.with(imageView)
                .load(ImageUrlUtils.getImageUrlWithWidth(content, 640))
                .apply(RequestOptionsFactory.radiusSquareOptions(18))
                .into(imageView);
    }

    /**
     * 显示表情内容
     *
     * @param constraintLayout
     */
    private void showEmotionContent(ConstraintLayout constraintLayout, RecordAllAdapter adapter) {
        ImageView imageView = new ImageView(constraintLayout.getContext());
        constraintLayout.addView(imageView);
        // The CENTER scale type draws the image unscaled around the view's center. The max width
        // and height below, each 35% of the display width (378 px on a 1080 px display), bound the
        // box.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth((int) (DensityUtil.getDisplayWidthPixels() * 0.35));
        imageView.setMaxHeight((int) (DensityUtil.getDisplayWidthPixels() * 0.35));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.dimensionRatio = "1:1";
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);

        // Passes the same 35% width to ImageUrlUtils, 378 px in the example, so the request width
        // matches the view's maximum.
        GlideApp.with(imageView).load(ImageUrlUtils.getImageUrlWithWidth(content, (int) (DensityUtil.getDisplayWidthPixels() * 0.35))).into(imageView);
    }

    /**
     * 显示视频内容
     *
     * @param constraintLayout
     */
    private void showVideoContent(ConstraintLayout constraintLayout, RecordAllAdapter adapter) {
        ImageView imageView = new ImageView(constraintLayout.getContext());
        // The id lets the play icon constrain all four of its sides to this view. Without an id,
        // getId returns View.NO_ID and those constraints would not point at the cover.
        imageView.setId(R.id.iv_image);
        ImageView imageView2 = new ImageView(constraintLayout.getContext());
        imageView2.setImageResource(R.drawable.icon_upload_video);
        // Both views are added before their params are read. imageView2 is added second, so it is
        // drawn above the cover.
        constraintLayout.addView(imageView);
        constraintLayout.addView(imageView2);

        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight((int) (DensityUtil.getDisplayWidthPixels() * 0.3f));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getDisplayWidthPixels() * 0.5f);
        // Height 0 with ratio 3:2 makes height follow width: 540 px wide on a 1080 px display
        // gives 360 px tall. The max height set above is 324 px for that display.
        layoutParams.height = 0;
        layoutParams.dimensionRatio = "3:2";
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        imageView.setLayoutParams(layoutParams);

        // With its top, bottom, start and end tied to the cover, the icon is centered on the cover
        // at its default wrap-content size.
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) imageView2.getLayoutParams();
        layoutParams2.startToStart = imageView.getId();
        layoutParams2.endToEnd = imageView.getId();
        layoutParams2.topToTop = imageView.getId();
        layoutParams2.bottomToBottom = imageView.getId();
        imageView2.setLayoutParams(layoutParams2);

        // Loads a cover frame through getVideoCoverUrlWithWidth with a width argument of 480.
        GlideApp.with(imageView)
                .load(ImageUrlUtils.getVideoCoverUrlWithWidth(content, 480))
                .apply(RequestOptionsFactory.radiusSquareOptions(18))
                .into(imageView);
    }

    /**
     * 显示不支持的内容
     *
     * @param constraintLayout
     */
    private void showNotSupportContent(ConstraintLayout constraintLayout, RecordAllAdapter adapter) {
        // Built like the text path with full-width constraints, but it shows a fixed string
        // instead of content. An unknown content_type therefore still fills the cell with one line
        // of text.
        TextView textView = new TextView(constraintLayout.getContext());
        constraintLayout.addView(textView);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        textView.setText("暂不支持该消息记录");
    }

    @Override
    public String getImageUrl() {
        // Returns content as the image URL whatever content_type the record has, including text
        // and voice records.
        return content;
    }

    @Override
    public int getImageWidth() {
        // Falls back to 0 whenever image_width does not parse as an int: null, 12.5 or abc all
        // give 0 after the stack trace is printed, while 720 gives 720.
        int width = 0;
        try {
            width = Integer.parseInt(image_width);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    @Override
    public int getImageHeight() {
        // Same rule as getImageWidth, applied to image_height.
        int height = 0;
        try {
            height = Integer.parseInt(image_height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * ossCrop and policyImage give fixed answers to EntityImage and do not depend on the record's
     * fields.
     */
    @Override
    public boolean ossCrop() {
        return true;
    }

    @Override
    public boolean policyImage() {
        return false;
    }
}
