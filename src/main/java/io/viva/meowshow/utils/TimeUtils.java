/*
 * Formats a millisecond timestamp as year-month-day hour:minute in the device's default time zone,
 * building a new formatter on every call.
 */
package io.viva.meowshow.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    // time单位为毫秒
    public static String getTimeString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(time));
    }
}
