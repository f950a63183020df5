/* Stand-in for AndroidPicker's wheel picker base (not served): only the members this app calls. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/** Wheels (NumberPickers) in a dialog at the bottom; 确定 reports the choice through onSubmit. */
public abstract class WheelPicker {
    private static WheelPicker shown;
    protected final Activity activity;
    protected NumberPicker[] wheels;
    private AlertDialog dialog;
    private boolean canceledOnTouchOutside = true, cycle = true;
    private int height, padX, padY;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Wheel labels (null or "" for none); their count is the number of wheels. */
    protected abstract String[] labels();

    /** Called after the wheels are made: set ranges and the first selection. */
    protected abstract void init();

    /** Called whenever a wheel turns: relink the following wheels. */
    protected abstract void onWheeled();

    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Wheels always share the width equally. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        cycle = !cycleDisable;
    }

    public void setContentPadding(int leftRight, int topBottom) {
        padX = leftRight;
        padY = topBottom;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding((int) (padX * density), (int) (padY * density), (int) (padX * density), (int) (padY * density));
        String[] labels = labels();
        wheels = new NumberPicker[labels.length];
        for (int i = 0; i < labels.length; i++) {
            wheels[i] = new NumberPicker(activity);
            wheels[i].setWrapSelectorWheel(cycle);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheeled());
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (!TextUtils.isEmpty(labels[i])) {
                TextView label = new TextView(activity);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        init();
        dialog = new AlertDialog.Builder(activity).setView(row)
                .setPositiveButton("确定", (d, w) -> onSubmit())
                .setNegativeButton("取消", null).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        if (height > 0) dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        shown = this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Turns the wheels one after another to the given values (kept in range), relinking after each. */
    protected void setValues(int... values) {
        for (int i = 0; i < wheels.length && i < values.length; i++) {
            wheels[i].setValue(Math.max(wheels[i].getMinValue(), Math.min(values[i], wheels[i].getMaxValue())));
            onWheeled();
        }
    }

    /** Test hook behind the subclasses' pick(...): chooses on the shown picker of that type and confirms. */
    static boolean confirm(Class<?> type, int... values) {
        WheelPicker picker = shown;
        if (!type.isInstance(picker) || !picker.dialog.isShowing()) return false;
        picker.setValues(values);
        picker.dialog.dismiss();
        picker.onSubmit();
        return true;
    }

    protected static void range(NumberPicker wheel, int min, int max) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
    }

    protected static void fill(NumberPicker wheel, List<String> items) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) names[i] = items.get(i);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    protected String item(int i) {
        return wheels[i].getDisplayedValues()[wheels[i].getValue()];
    }
}
