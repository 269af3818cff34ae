/*
 * Base for chat list items built from an IM SDK message. The constructor copies the sender flag
 * and timestamp from the SDK message. Subclasses draw their content into a ConstraintLayout cell
 * and return a list summary, and showRevoked draws a shared placeholder bubble. getItemType gives
 * the multi-item adapter 1 for own messages and 0 for others, so the two can use different item
 * layouts.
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

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class IMMessage implements Serializable, MultiItemEntity {
    public Message message;
    /**
     * Copied once from isSelf in the constructor; it decides item type, alignment and bubble
     * colours in every subclass.
     */
    public boolean self;
    /**
     * Set from outside. isRevoked ORs it with the SDK's local-revoked status, so either source
     * marks the message as revoked.
     */
    public boolean revoked;
    public long date;
    private V2TIMMessage v2TIMMessage;

    /**
     * timMessage must be non-null because it is read here; message may be null, as
     * NotSupportMessage passes null.
     */
    public IMMessage(V2TIMMessage timMessage, Message message) {
        this.message = message;
        this.v2TIMMessage = timMessage;
        self = timMessage.isSelf();
        date = timMessage.getTimestamp();
    }

    public V2TIMMessage getTIMMessage() {
        return v2TIMMessage;
    }

    public boolean isRevoked() {
        return revoked || v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
    }

    public abstract String getSummary();

    public abstract void show(ConstraintLayout constraintLayout, MessageAdapter messageAdapter);

    public String getMsgID() {
        return v2TIMMessage.getMsgID();
    }

    public long getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return self ? 1 : 0;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Draws the revoked-message bubble with the same alignment rule as the content views. Own
     * messages anchor to the end with white text on the self bubble; others anchor to the start
     * with dark text on the other bubble. Padding, a 40 dp minimum width and centered text keep
     * short text inside a visible bubble.
     */
    public void showRevoked(ConstraintLayout constraintLayout, MessageAdapter messageAdapter) {
        TextView textView = new TextView(constraintLayout.getContext());
        constraintLayout.addView(textView);
        textView.setPadding(DensityUtil.dip2px(App.getInstance(), 10),
                DensityUtil.dip2px(App.getInstance(), 8),
                DensityUtil.dip2px(App.getInstance(), 10),
                DensityUtil.dip2px(App.getInstance(), 8));
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(DensityUtil.dip2px(App.getInstance(), 40));
        textView.setTextColor(self ? Color.WHITE : ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = self ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self ? ConstraintLayout.LayoutParams.UNSET : ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        textView.setText("撤回了一条消息");
        textView.setBackgroundResource(self ? R.drawable.shape_bubble_im_self : R.drawable.shape_bubble_im_other);
    }
}
