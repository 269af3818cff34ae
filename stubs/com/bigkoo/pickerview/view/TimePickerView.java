// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview; not served): a bottom dialog with the
// builder's layout, whose WheelViews with ids year, month, day, hour, min and second pick the date (as in the
// library, the layout names them by these ids); returnData() hands the chosen date to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final View root;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        root = LayoutInflater.from(context).inflate(options.layoutRes, null);
        for (int i = 0; i < 6; i++) {
            wheels[i] = root.findViewById(context.getResources().getIdentifier(IDS[i], "id", context.getPackageName()));
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                updateDays();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(selected().getTime());
                }
            });
        }
        // Only the years of the start and end dates bound the wheels here; in the library, the
        // months, days and times at both ends of the range are bounded too.
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        setRange(0, startYear, endYear);
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        setDate(options.date != null ? options.date : Calendar.getInstance());
        if (options.customListener != null) options.customListener.customLayout(root);
        // The picker is shown in a Dialog here, while the library by default adds its view to the
        // activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setRange(int i, int min, int max) {
        wheels[i].setMinValue(min);
        wheels[i].setMaxValue(max);
        wheels[i].setWrapSelectorWheel(false);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        setRange(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return c;
    }

    public void setDate(Calendar date) {
        wheels[0].setValue(date.get(Calendar.YEAR));
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
    }

    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected().getTime(), null);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
