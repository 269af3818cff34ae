/*
 * Adds no behaviour to NumberPicker; both constructors only pass their arguments through, and the
 * second lets it be inflated from XML.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The NumberPicker of the age dialog (layout_pick_age).
 */
public class AgeNumberPickerView extends NumberPicker {
    public AgeNumberPickerView(Context context) {
        super(context);
    }

    public AgeNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
