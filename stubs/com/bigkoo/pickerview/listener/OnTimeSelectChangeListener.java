// Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview; not served): told on each wheel turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
