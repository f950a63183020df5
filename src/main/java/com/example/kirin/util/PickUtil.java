/*
 * Builds and shows picker dialogs from the cn.qqtheme library on the given activity:
 * year-month-day, a start and end hour pair, year-month, and a single option. Each picker reports
 * the choice as a string to the onListener passed in. The date pickers read today into shared
 * fields through getTimeNow and allow ten years either side. judgmentTime compares two picked
 * strings by removing their dashes, and setTime fills two text views with the first of the month
 * and today.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PickUtil {
    Activity activity;
    /**
     * Set by getTimeNow just before each date picker is built.
     */
    int yearNow, monthNow, dayNow;
    /**
     * Hold the last two numbers parsed by judgmentTime.
     */
    private int start,end;

    public PickUtil(Activity activity) {
        this.activity = activity;
    }

    private onListener listener;

    public interface onListener {
        void OnListener(String str);
    }

    //年月日选择
    public void onYearMonthDayPicker(final onListener onListener) {

        // Called on every show so the range and initial selection follow the current date: yearNow
        // minus 10 on Jan 1 through yearNow plus 10 on Dec 31.
        getTimeNow();

        DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setHeight(PublicUtils.getWH(activity)/2);
        picker.setRangeEnd(yearNow+10, 12, 31);//结束时间
        picker.setRangeStart(yearNow-10, 1, 1);//开始时间
        picker.setSelectedItem(yearNow, monthNow, dayNow);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (onListener != null) {
                    // The result is the three picker strings joined with dashes.
                    onListener.OnListener(year + "-" + month + "-" + day);
                }
            }
        });
        picker.show();
    }

    //时间开始结束
    public void onHourPicker(final onListener onListener) {

        // The first column lists hours 1 to 24, and the second column is rebuilt from whichever
        // first index is selected.
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                for (int i = 1; i <= 24; i++) {//添加开始小时
                    firstList.add(DateUtils.fillZero(i));
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                //添加结束小时
                for (int i = ((firstIndex == 23) ? 1 : firstIndex + 2); i <= 24; i++) {
                    secondList.add(DateUtils.fillZero(i));
                }
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {  //只显示两级列表
                return true;
            }
        };
        final LinkagePicker picker = new LinkagePicker<>(activity, provider);
        picker.setCycleDisable(true);//设置不能循环
        picker.setUseWeight(true);//按权重分配宽度
        picker.setLabel("点到", "点");//设置单位
        picker.setContentPadding(10, 0);//设置内容边距
        //设置item点击事件
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                if (onListener != null) {
                    // Reports start and end hours joined by a dash, then dismisses the picker
                    // explicitly.
                    onListener.OnListener(first + "-" + second);
                }
                picker.dismiss();
            }
        });
        picker.show();
    }

    //时间年月选择
    public void onYearMonthPicker(final onListener onListener) {

        getTimeNow();

        DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setHeight(PublicUtils.getWH(activity)/2);
        picker.setRangeStart(yearNow-10, 1, 1);//开始时间
        picker.setRangeEnd(yearNow+10, 12, 31);//结束时间
        picker.setSelectedItem(yearNow, monthNow);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {

                if (onListener != null) {
                    // Unlike the other date picker, the result uses the 年 and 月 characters instead
                    // of dashes.
                    onListener.OnListener(year + "年" + month + "月");
                }
            }
        });
        picker.show();
    }

    //单项选择
    public void onOptionPicker(String[] str, final onListener onListener) {
        OptionPicker picker = new OptionPicker(activity, str);
        // Tapping outside does not close this picker. The listener receives the chosen index as a
        // string, not the item text.
        picker.setCanceledOnTouchOutside(false);
        picker.setHeight(PublicUtils.getWH(activity)/2);
        picker.setCycleDisable(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (onListener != null){
                    onListener.OnListener(String .valueOf(index));
                }
            }
        });
        picker.show();
    }

    //判断时间选择的正确性
    public boolean judgmentTime(String start_time,String end_time){
        //判断一下开始时间和结束时间的大小
        String[] startParts = start_time.split("-");
        String startDigits = "";
        for (int i = 0; i < startParts.length; i++) {
            startDigits = startDigits + startParts[i];
        }
        start = Integer.valueOf(startDigits);

        String[] endParts = end_time.split("-");
        String endDigits = "";
        for (int i = 0; i < endParts.length; i++) {
            endDigits = endDigits + endParts[i];
        }
        end = Integer.valueOf(endDigits);
        if (end > start){
            return true;
        }else {
            ToastUtil.toast("时间区间错误，请重新选择");
        }
        return false;
    }


    private void getTimeNow() {
        // Formats today as yyyy-MM-dd and splits it into year, month and day numbers.
        String str_current_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String s[] = str_current_time.split("-");
        yearNow = Integer.parseInt(s[0]);
        monthNow = Integer.parseInt(s[1]);
        dayNow = Integer.parseInt(s[2]);
    }

    /**
     * 获取当前时间
     */
    private static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 赋值当前时间：开始为本月一日，结束为今天
     */
    public static void setTime(TextView tv_r_start, TextView tv_r_end){
        String nowTime = getNowTime();
        String s[] = nowTime.split("-");
        tv_r_start.setText(s[0] + "-" + s[1] + "-" + "01");
        tv_r_end.setText(nowTime);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

}
