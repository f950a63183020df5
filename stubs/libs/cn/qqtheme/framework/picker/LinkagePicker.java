/* Stand-in for AndroidPicker's LinkagePicker (not served): only the members this app calls. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.List;

/** Two or three linked wheels filled by the DataProvider; reports the chosen strings. */
public class LinkagePicker<T> extends WheelPicker {
    private final DataProvider provider;
    private String firstLabel, secondLabel;
    private OnStringPickListener listener;

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    /** Test hook: picks these indexes on the shown LinkagePicker (third ignored when only two) and confirms. */
    public static boolean pick(int first, int second, int third) {
        return confirm(LinkagePicker.class, first, second, third);
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String[] labels() {
        return provider.isOnlyTwo() ? new String[]{firstLabel, secondLabel} : new String[]{firstLabel, secondLabel, null};
    }

    @Override
    protected void init() {
        fill(wheels[0], provider.provideFirstData());
        onWheeled();
    }

    @Override
    protected void onWheeled() {
        fill(wheels[1], provider.provideSecondData(wheels[0].getValue()));
        if (wheels.length > 2) fill(wheels[2], provider.provideThirdData(wheels[0].getValue(), wheels[1].getValue()));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onPicked(item(0), item(1), wheels.length > 2 ? item(2) : null);
    }
}
