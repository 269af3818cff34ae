/*
 * Shows homework messages as a chat list, picking the left or right layout from each message's
 * item type. Each row loads an avatar, shows the name and a flag, and shows at most one content
 * view chosen by content_type: "1" text, "2" image, "3" voice. The content views are registered
 * for click and long-click events, which reach the adapter's child listeners set elsewhere.
 */
package cn.zenmedor.edr_s.modules.course.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppMultiItemQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.course.homework.entity.HomeworkMessage;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeworkMessageAdapter extends BaseAppMultiItemQuickAdapter<HomeworkMessage, BaseViewHolder> {

    /**
     * Both option sets are built once in the constructor and reused for every bound row.
     */
    private RequestOptions headRequestOptions;
    private RequestOptions imageRequestOptions;

    public HomeworkMessageAdapter(List<HomeworkMessage> data) {
        super(data);
        addItemType(HomeworkMessage.OTHER, R.layout.item_homework_message_left);
        addItemType(HomeworkMessage.SELF, R.layout.item_homework_message_right);
        headRequestOptions = RequestOptionsFactory.roundHeadOptions();
        imageRequestOptions = RequestOptionsFactory.radiusSquareOptions(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkMessage item) {
        helper.addOnLongClickListener(R.id.iv_content_image);
        helper.addOnLongClickListener(R.id.tv_content_text);
        helper.addOnLongClickListener(R.id.tv_content_voice);
        helper.addOnClickListener(R.id.tv_content_voice);
        helper.addOnClickListener(R.id.iv_content_image);
        // A recalled message is switched to text type on the item itself, so every later bind of
        // it also takes the text branch and shows its content as text.
        if (item.is_recall == 1) {
            item.content_type = "1";
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The avatar URL is requested at width 100, while content images use 640.
        GlideApp.with(ivHead)
                .load(ImageUrlUtils.getImageUrlWithWidth(item.head_portrait, 100))
                .apply(headRequestOptions)
                .into(ivHead);

        helper.setText(R.id.tv_name, item.true_name);
        TextView tvFlag = helper.getView(R.id.tv_flag);
        // The flag shows only when is_homework is 0.
        tvFlag.setVisibility(item.is_homework == 0 ? View.VISIBLE : View.GONE);
        TextView tvContent = helper.getView(R.id.tv_content_text);
        tvContent.setVisibility("1".equals(item.content_type) ? View.VISIBLE : View.GONE);
        // Hidden views still have their text cleared, because recycled rows would otherwise keep
        // another message's content.
        tvContent.setText("1".equals(item.content_type) ? item.content : "");
        ImageView ivContent = helper.getView(R.id.iv_content_image);
        ivContent.setVisibility("2".equals(item.content_type) ? View.VISIBLE : View.GONE);
        if ("2".equals(item.content_type)) {
            GlideApp.with(ivContent)
                    .load(ImageUrlUtils.getImageUrlWithWidth(item.content, 640))
                    .apply(imageRequestOptions)
                    .into(ivContent);
        } else {
            // Clears any image left by a recycled row when this message is not an image.
            ivContent.setImageResource(0);
        }
        TextView tvVoice = helper.getView(R.id.tv_content_voice);
        tvVoice.setVisibility("3".equals(item.content_type) ? View.VISIBLE : View.GONE);
        // addition_info is shown followed by two apostrophes, so "12" appears as 12''.
        tvVoice.setText("3".equals(item.content_type) ? String.format("%s''", item.addition_info) : "");
    }

}
