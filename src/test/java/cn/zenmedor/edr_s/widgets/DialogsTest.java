/*
 * Checks the dialog behaviour other screens rely on, each dialog hosted in a plain Activity
 * without the fake server. Each test shows a dialog, sets a value, clicks one of its buttons, and
 * checks what reached its listener and whether it is still showing.
 */
package cn.zenmedor.edr_s.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.widget.DatePickerDialog;
import cn.zenmedor.edr_s.widget.ProvinceCityPickerDialog;
import cn.zenmedor.edr_s.widget.WarnDialog2;

/** The dialog rules other screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A bare Activity is enough to host and show the dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The picked day comes back as Unix seconds of its local midnight (callers format it as seconds). */
    @Test
    public void datePickerReturnsSecondsOfThePickedDay() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        // A one-element array lets the lambda store the date it reads.
        long[] picked = {0};
        dialog.setOnDialogViewClickListener(v -> picked[0] = dialog.getDate());
        dialog.show();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2020, Calendar.MARCH, 15);
        dialog.findViewById(R.id.tb_sure).performClick();

        // clear() then set() gives local midnight of that day; dividing the milliseconds by 1000
        // gives the seconds that getDate must equal.
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2020, Calendar.MARCH, 15);
        assertEquals(expected.getTimeInMillis() / 1000, picked[0]);
    }

    /** Cancel closes the picker and tells no one. */
    @Test
    public void datePickerCancelOnlyDismisses() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        List<View> clicks = new ArrayList<>();
        dialog.setOnDialogViewClickListener(clicks::add);
        dialog.show();
        dialog.findViewById(R.id.tb_cancel).performClick();
        // Runs anything the click posted before the showing state is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(clicks.isEmpty());
        assertFalse(dialog.isShowing());
    }

    /** The right button reaches the listener in both forms its callers set; the left one only closes. */
    @Test
    public void warnDialog2BothListenerFormsFireOnSure() {
        List<String> calls = new ArrayList<>();
        WarnDialog2 own = new WarnDialog2(activity).title("提示").content("?").btLeftText("取消").btRightText("退出");
        own.setOnDialogViewClickListener(new WarnDialog2.OnDialogViewClickListener() {
            @Override
            public void onViewClick(View view) {
                calls.add("own:" + (view.getId() == R.id.tb_sure));
            }
        });
        // Built with the second constructor, which takes a float, and given the base class's
        // listener form.
        WarnDialog2 base = new WarnDialog2(activity, 0.4f);
        base.setOnDialogViewClickListener(new BaseDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View v) {
                calls.add("base:" + (v.getId() == R.id.tb_sure));
            }
        });
        own.show();
        base.show();
        own.findViewById(R.id.tb_sure).performClick();
        base.findViewById(R.id.tb_sure).performClick();
        // Both sure clicks reach their listeners, in click order, with the sure button's id.
        assertEquals(Arrays.asList("own:true", "base:true"), calls);

        own.findViewById(R.id.tb_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(own.isShowing());
        // The cancel click closes the dialog and adds no call.
        assertEquals(2, calls.size());
    }

    /** Provinces and cities come from the asset, with "国外" last; a city equal to its province is dropped. */
    @Test
    public void provinceCityPickerReadsTheAsset() {
        ProvinceCityPickerDialog dialog = new ProvinceCityPickerDialog(activity);
        NumberPicker province = dialog.findViewById(R.id.picker_province);
        NumberPicker city = dialog.findViewById(R.id.picker_city);
        String[] provinces = province.getDisplayedValues();
        assertEquals("北京市", provinces[0]);
        assertEquals("国外", provinces[provinces.length - 1]);
        // Before any scroll, the area is the first province alone.
        assertEquals("北京市", dialog.getArea());

        int guangdong = Arrays.asList(provinces).indexOf("广东省");
        province.setValue(guangdong);
        // setValue tells no listener; a user's scroll does
        Shadows.shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, guangdong);
        // The area joins the province and the city at index 1.
        city.setValue(1);
        assertEquals("广东省深圳市", dialog.getArea());
    }
}
