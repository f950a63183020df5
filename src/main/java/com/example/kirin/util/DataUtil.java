package com.example.kirin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DataUtil {
    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch milliseconds as text; "0" when it does not parse.
     */
    public static String dateToStamp(String time) {
        if (time == null) {
            return "0";
        }
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime());
        } catch (ParseException e) {
            return "0";
        }
    }
}
