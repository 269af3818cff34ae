package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

import java.util.Calendar;

/**
 * Bottom dialog to pick a day. tb_sure goes to the view click listener, tb_cancel closes it.
 * getDate() is the picked day's start (local midnight) in Unix seconds.
 */
public class DatePickerDialog extends BaseDialog {
    private final TextView tvTitle;
    private final DatePicker datePicker;

    public DatePickerDialog(@NonNull Context context) {
        super(context);
        tvTitle = findViewById(R.id.tv_title);
        datePicker = findViewById(R.id.date_picker);
        findViewById(R.id.tb_sure).setOnClickListener(this);
        findViewById(R.id.tb_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Limits the choice to the days from startMs to endMs (ms since the epoch). */
    public void setSelectedDay(long startMs, long endMs) {
        datePicker.setMinDate(startMs);
        datePicker.setMaxDate(endMs);
    }

    public long getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return c.getTimeInMillis() / 1000;
    }
}
