/*
 * Stands in for any IM message that MessageBuilder cannot map. It draws a bubble with fixed text
 * and returns a fixed list summary.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.im.adapter.MessageAdapter;
import cn.zenmedor.edr_s.utils.DensityUtil;

import com.tencent.imsdk.v2.V2TIMMessage;

public class NotSupportMessage extends IMMessage {

    /**
     * Passes a null Message to the base, so message and getMessage are null for this type; show
     * never reads them.
     */
    public NotSupportMessage(V2TIMMessage timMessage) {
        super(timMessage, null);
    }

    @Override
    public void show(ConstraintLayout constraintLayout, MessageAdapter messageAdapter) {
        TextView textView = new TextView(constraintLayout.getContext());
        constraintLayout.addView(textView);
        textView.setPadding(DensityUtil.dip2px(App.getInstance(), 10),
                DensityUtil.dip2px(App.getInstance(), 8),
                DensityUtil.dip2px(App.getInstance(), 10),
                DensityUtil.dip2px(App.getInstance(), 8));
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(DensityUtil.dip2px(App.getInstance(), 40));
        // White text on the self bubble and dark text on the other bubble, chosen from the same
        // self flag as the background below.
        textView.setTextColor(self ? Color.WHITE : ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Only one horizontal side is anchored: end for own messages, start for others. The bubble
        // therefore hugs that edge instead of centering between both.
        layoutParams.endToEnd = self ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self ? ConstraintLayout.LayoutParams.UNSET : ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        textView.setText("不支持该消息");
        textView.setBackgroundResource(self ? R.drawable.shape_bubble_im_self : R.drawable.shape_bubble_im_other);
    }

    @Override
    public String getSummary() {
        return "[不支持该消息]";
    }
}
