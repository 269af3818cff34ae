/*
 * Displays a voice message as a fixed-width bubble holding a frame-animation icon and a duration
 * label, and plays its audio on demand. show() builds the bubble and stores the AnimationDrawable
 * in a field. play() starts the audio for message.url through the shared MediaUtil instance,
 * starts that animation, and registers a listener that stops and rewinds it. If show() has not run
 * yet, the field is null and play() only plays the audio.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.modules.im.adapter.MessageAdapter;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.MediaUtil;

import com.tencent.imsdk.v2.V2TIMMessage;

public class VoiceMessage extends IMMessage {

    /**
     * Shared by show() and play(). It is null until show() runs and is replaced each time show()
     * runs.
     */
    private AnimationDrawable animationDrawable;

    public VoiceMessage(V2TIMMessage message, Message imMessage) {
        super(message, imMessage);
    }

    @Override
    public void show(ConstraintLayout mMessageLayout, MessageAdapter mMessageAdapter) {
        TextView textView = new TextView(mMessageLayout.getContext());
        mMessageLayout.addView(textView);
        textView.setPadding(DensityUtil.dip2px(App.getInstance(), 10.0f),
                DensityUtil.dip2px(App.getInstance(), 8.0f),
                DensityUtil.dip2px(App.getInstance(), 10.0f),
                DensityUtil.dip2px(App.getInstance(), 8.0f));
        // Content gravity mirrors the bubble's side, so the icon and text sit toward the end for
        // self and toward the start otherwise.
        textView.setGravity(self?(Gravity.END | Gravity.CENTER_VERTICAL):(Gravity.START | Gravity.CENTER_VERTICAL));
        // The minimum is 40% of the display width, for example 432 pixels on a 1080-pixel-wide
        // display.
        textView.setMinWidth((int) (DensityUtil.getDisplayWidthPixels() * 0.4));
        textView.setTextColor(self?Color.WHITE:ContextCompat.getColor(App.getInstance(), R.color.colorBlack293346));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(App.getInstance(), 100.0f);
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = self?ConstraintLayout.LayoutParams.PARENT_ID:ConstraintLayout.LayoutParams.UNSET;
        layoutParams.startToStart = self?ConstraintLayout.LayoutParams.UNSET:ConstraintLayout.LayoutParams.PARENT_ID;
        textView.setLayoutParams(layoutParams);

        // The cast requires both resources to be animation drawables; any other drawable type
        // would throw ClassCastException here.
        animationDrawable = (AnimationDrawable) App.getInstance().getResources().getDrawable(self?R.drawable.animate_message_voice_right_white :R.drawable.animate_message_voice_left_black);

        // The arguments run left, top, right, bottom. The icon goes on the right for self and on
        // the left otherwise, so it stays on the side the bubble is anchored to.
        textView.setCompoundDrawablesWithIntrinsicBounds(self?null:animationDrawable, null, self?animationDrawable:null, null);
        textView.setCompoundDrawablePadding(DensityUtil.dip2px(App.getInstance(), 8.0f));
        // The label is message.text followed by two apostrophes; a text of "5" shows as 5''.
        textView.setText(String.format("%s''", message.text));
        textView.setBackgroundResource(self?R.drawable.shape_bubble_im_self : R.drawable.shape_bubble_im_other);
    }

    public void play() {
        // Playback starts before the animation, and the listener is registered afterwards on the
        // same shared MediaUtil instance.
        MediaUtil.getInstance().play(message.url);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        MediaUtil.getInstance().setEventListener(() -> {
            if (animationDrawable != null) {
                // Stopping alone would leave the icon frozen on whatever frame was showing.
                // Selecting frame 0 returns it to the resting image.
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        });
    }

    @Override
    public String getSummary() {
        // The summary is a fixed bracketed tag, independent of the audio or its duration.
        return "[语音]";
    }
}
