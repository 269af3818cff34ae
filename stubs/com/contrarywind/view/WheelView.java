// Stand-in for Android-PickerView's WheelView (com.contrarywind.view; not served): a NumberPicker, which picks
// one value of a range as the wheel does.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemsVisibleCount(int count) {
        // a NumberPicker always shows three rows
    }
}
