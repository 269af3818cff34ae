/*
 * A bottom sheet with two linked wheels, one for provinces and one for the cities of the chosen
 * province. The area list is read once from a JSON asset with Gson, and an extra abroad entry is
 * appended. Each province change rebuilds the city wheel through loadAreasArray, and getArea joins
 * the two current names.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.modules.home.main.entity.Area;
import cn.zenmedor.edr_s.utils.CommonUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择器对话框
 *
 */

public class ProvinceCityPickerDialog extends BaseDialog {

    @BindView(R.id.picker_province)
    NumberPicker pickerProvince;
    @BindView(R.id.picker_city)
    NumberPicker pickerCity;
    private List<Area> areas;

    public ProvinceCityPickerDialog(@NonNull Context context) {
        super(context);
        // The pickers are used right after super(context), so they must already be bound; areas
        // must be loaded before any names are read.
        loadAreas();
        String[] provinceName = loadAreasArray(-1);
        pickerProvince.setMinValue(0);
        // An empty list still gives a range of 0 to 0, never a negative max.
        pickerProvince.setMaxValue(provinceName.length <= 0 ? 0 : provinceName.length - 1);
        pickerProvince.setWrapSelectorWheel(false);
        pickerProvince.setDisplayedValues(provinceName);
        pickerProvince.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] cityName = loadAreasArray(newVal);
            // Clears the old names before changing the range so the picker never indexes an array
            // sized for the previous province.
            pickerCity.setDisplayedValues(null);
            pickerCity.setWrapSelectorWheel(false);
            pickerCity.setMinValue(0);
            pickerCity.setMaxValue(cityName.length == 0 ? 0 : cityName.length - 1);
            pickerCity.setDisplayedValues(cityName);
            pickerCity.setValue(0);
        });
        String[] cityName = loadAreasArray(0);
        pickerCity.setWrapSelectorWheel(false);
        pickerCity.setMinValue(0);
        pickerCity.setMaxValue(cityName.length == 0 ? 0 : cityName.length - 1);
        pickerCity.setDisplayedValues(cityName);
    }

    private void loadAreas(){
        String jsonString = CommonUtil.getJson("province_city_json.json");
        // Any failure, such as malformed or missing JSON, is swallowed and can leave areas null;
        // loadAreasArray then returns empty arrays and both wheels show nothing.
        try {
            Gson gson = new Gson();
            areas = gson.fromJson(jsonString, new TypeToken<List<Area>>() {}.getType());
            Area areaOther = new Area();
            areaOther.name = "国外";
            areaOther.area = new ArrayList<>();
            Area area = new Area();
            area.name = "国外";
            areaOther.area.add(area);
            areas.add(areaOther);
        } catch (Exception ignore) {

        }
    }

    private String[] loadAreasArray(int index){

        // An index of -1 asks for province names and any other value asks for the cities of that
        // province; null or empty lists give an empty array.
        if (areas == null || areas.size() <= 0){
            return new String[0];
        }
        List<Area> areaList;
        if (index == -1) {
            areaList = areas;
        } else {
            areaList = areas.get(index).area;
        }
        if (areaList == null || areaList.size() <= 0){
            return new String[0];
        } else {
            String[] provinceListString = new String[areaList.size()];
            for (int i = 0; i < areaList.size(); i++) {
                provinceListString[i] = areaList.get(i).name;
            }
            return provinceListString;
        }
    }

    public String getArea(){
        String area = "";
        try {
            String province = pickerProvince.getDisplayedValues()[pickerProvince.getValue()];
            String city = pickerCity.getDisplayedValues()[pickerCity.getValue()];
            // The city is left out when it repeats the province, so the abroad entry gives one
            // name, while province A with city B gives AB; any lookup failure returns an empty
            // string.
            area = String.format("%s%s",province,province.equals(city) ? "" : city);
        } catch (Exception ignore) {

        }
        return area;
    }

    @OnClick({R.id.tb_sure, R.id.tb_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_sure:
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                break;
            case R.id.tb_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_province_picker;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }
}
