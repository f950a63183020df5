/* Stand-in for AndroidPicker's OptionPicker (not served): only the members this app calls. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;

/** One wheel of options; reports the chosen index and item. */
public class OptionPicker extends WheelPicker {
    private final String[] items;
    private OnOptionPickListener listener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    /** Test hook: picks this index on the shown OptionPicker and confirms. */
    public static boolean pick(int index) {
        return confirm(OptionPicker.class, index);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String[] labels() {
        return new String[1];
    }

    @Override
    protected void init() {
        fill(wheels[0], Arrays.asList(items));
    }

    @Override
    protected void onWheeled() {
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onOptionPicked(wheels[0].getValue(), item(0));
    }
}
