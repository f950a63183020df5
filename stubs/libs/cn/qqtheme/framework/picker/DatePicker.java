/* Stand-in for AndroidPicker's DatePicker (not served): only the members this app calls. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import cn.qqtheme.framework.util.DateUtils;

import java.util.Calendar;

/** Year, month (and day) wheels within the set range; reports zero-filled month and day. */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    private final int mode;
    private int startYear, startMonth = 1, startDay = 1, endYear, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth = 1, selectedDay = 1;
    private boolean resetWhileWheel = true;
    private OnDatePickListener listener;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        startYear = endYear = selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Test hook: picks this date on the shown DatePicker (day ignored for YEAR_MONTH) and confirms. */
    public static boolean pick(int year, int month, int day) {
        return confirm(DatePicker.class, year, month, day);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    /**
     * The flag is stored, but onWheeled never reads it. In AndroidPicker, true sends the lower
     * wheels back to their first item when a higher wheel scrolls.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String[] labels() {
        return mode == YEAR_MONTH ? new String[]{"年", "月"} : new String[]{"年", "月", "日"};
    }

    @Override
    protected void init() {
        range(wheels[0], startYear, endYear);
        for (int i = 1; i < wheels.length; i++) wheels[i].setFormatter(DateUtils::fillZero);
        setValues(selectedYear, selectedMonth, selectedDay);
    }

    @Override
    protected void onWheeled() {
        int year = wheels[0].getValue();
        range(wheels[1], year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        if (wheels.length < 3) return;
        int month = wheels[1].getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        range(wheels[2], year == startYear && month == startMonth ? startDay : 1,
                year == endYear && month == endMonth ? Math.min(endDay, days) : days);
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(wheels[0].getValue());
        String month = DateUtils.fillZero(wheels[1].getValue());
        if (listener instanceof OnYearMonthDayPickListener && wheels.length > 2) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, DateUtils.fillZero(wheels[2].getValue()));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }
}
