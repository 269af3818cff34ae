/*
 * Renders a plain-text chat message as a padded bubble TextView inside the row's ConstraintLayout,
 * and returns the same text as the conversation summary. The inherited self flag chooses the side,
 * the text colour and the bubble background, and message.text fills both the bubble and the
 * summary.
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

public class TextMessage extends IMMessage {

    public TextMessage(V2TIMMessage message, cn.zenmedor.edr_s.modules.im.entity.message.Message data) {
        super(message, data);
    }

    @Override
    public void show(ConstraintLayout mMessageLayout, MessageAdapter mMessageAdapter) {
        TextView textView = new TextView(mMessageLayout.getContext());
        // The view must be added before its layout params are read. addView is what attaches
        // ConstraintLayout.LayoutParams to it. A fresh TextView has none, so the cast and field
        // writes below would fail if these steps were swapped.
        mMessageLayout.addView(textView);
        textView.setPadding(DensityUtil.dip2px(App.getInstance(), 10.0f),
                DensityUtil.dip2px(App.getInstance(), 8.0f),
                DensityUtil.dip2px(App.getInstance(), 10.0f),
                DensityUtil.dip2px(App.getInstance(), 8.0f));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // A 40dp floor keeps one-character messages from producing a sliver-thin bubble.
        textView.setMinWidth(DensityUtil.dip2px(App.getInstance(), 40.0f));
        textView.setTextColor(self?Color.WHITE:ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Only one horizontal edge is constrained. When self is true the bubble is pinned to the
        // parent's end, otherwise to its start. Together with the top and bottom constraints, this
        // centres it vertically.
        layoutParams.endToEnd = self?ConstraintLayout.LayoutParams.PARENT_ID:ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self?ConstraintLayout.LayoutParams.UNSET:ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);
        textView.setText(message.text);
        textView.setBackgroundResource(self?R.drawable.shape_bubble_im_self : R.drawable.shape_bubble_im_other);
    }

    @Override
    public String getSummary() {
        return message.text;
    }
}
