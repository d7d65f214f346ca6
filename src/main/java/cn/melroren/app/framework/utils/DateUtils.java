/*
 * Formats a date with the caller's pattern under the China locale, making a new SimpleDateFormat
 * on each call so no formatter instance is shared between threads.
 */
package cn.melroren.app.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A null date gives an empty text.
     */
    public static String dateFormat(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
