/* Stand-in for AndroidPicker's DateUtils (not served): only the members this app calls. */
package cn.qqtheme.framework.util;

public class DateUtils {

    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
