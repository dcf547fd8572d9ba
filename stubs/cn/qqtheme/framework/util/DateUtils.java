// Stand-in for qqtheme WheelPicker (not served): its date helpers.
package cn.qqtheme.framework.util;

public class DateUtils {
    /** 7 gives "07"; other values their plain text. */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
