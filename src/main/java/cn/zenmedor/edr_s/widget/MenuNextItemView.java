/*
 * Inflates a fixed row layout into this FrameLayout and fills its icon and label from the MenuNext
 * XML attributes, giving the label a fixed 14 size and a fixed color; no code here changes them
 * after construction.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;

/**
 * 自定义下一级菜单View
 */
public class MenuNextItemView extends FrameLayout {
    public MenuNextItemView(Context context) {
        this(context, null);
    }

    public MenuNextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuNextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this layout means the returned view is this FrameLayout, so the lookups
        // below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_next, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuNext);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvName = view.findViewById(R.id.tv_name);
        if (typedArray != null) {
            CharSequence text = typedArray.getText(R.styleable.MenuNext_menu_text);
            tvName.setTextSize(14);
            tvName.setTextColor(getResources().getColor(R.color.colorBlack3E485F));
            tvName.setText(text);
            ivIcon.setImageDrawable(typedArray.getDrawable(R.styleable.MenuNext_menu_icon));
            // Recycled only after both values are read, since a recycled array must not be used
            // again.
            typedArray.recycle();
        }
    }
}
