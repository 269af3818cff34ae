/*
 * Inflates the subclass's layout once, in the constructor, and wraps it in a focusable
 * wrap-content PopupWindow. Callers wire clicks by view id, then show the popup below an anchor.
 */
package cn.zenmedor.edr_s.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of the subclass's layout, shown below an anchor view; outside taps close it.
 */
public abstract class BasePupUp {
    private final PopupWindow popupWindow;
    private final View contentView;

    public BasePupUp(Activity activity) {
        // getLayoutId() runs inside the base constructor, before the subclass's own fields are
        // initialised, so an override must not depend on them.
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Together with outside-touchable, a background drawable lets the popup receive outside
        // touches and close; transparent keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract int getLayoutId();

    public void setOnClickListener(int id, View.OnClickListener listener) {
        // The id must exist in this layout, or findViewById gives null and this call throws.
        contentView.findViewById(id).setOnClickListener(listener);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
