/* Stand-in for Android-PickerView (not served): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Up to three linked wheels in a dialog; 确定 reports the chosen indexes. A test picks with the
 * static {@link #select(int, int, int)}, which acts on the picker shown last.
 */
public class OptionsPickerView<T> {
    private static OptionsPickerView<?> shown;
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker[] wheels;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        wheels = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setWrapSelectorWheel(false);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> relink());
        }
        fill(wheels[0], options1);
        relink();
        dialog = new AlertDialog.Builder(context).setView(row)
                .setPositiveButton("确定", (d, w) -> report())
                .setNegativeButton("取消", null).show();
        shown = this;
    }

    public static boolean select(int o1, int o2, int o3) {
        OptionsPickerView<?> picker = shown;
        if (picker == null || !picker.dialog.isShowing()) return false;
        int[] values = {o1, o2, o3};
        for (int i = 0; i < picker.wheels.length; i++) {
            picker.wheels[i].setValue(values[i]);
            picker.relink();
        }
        picker.dialog.dismiss();
        picker.report();
        return true;
    }

    private int value(int i) {
        return i < wheels.length ? wheels[i].getValue() : 0;
    }

    private void relink() {
        if (wheels.length > 1) fill(wheels[1], value(0) < options2.size() ? options2.get(value(0)) : null);
        if (wheels.length > 2) {
            List<List<T>> cities = value(0) < options3.size() ? options3.get(value(0)) : null;
            fill(wheels[2], cities != null && value(1) < cities.size() ? cities.get(value(1)) : null);
        }
    }

    private void report() {
        // The listener always gets null for the view here, unlike Android-PickerView, which passes
        // the clicked view.
        listener.onOptionsSelect(value(0), value(1), value(2), null);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }
}
