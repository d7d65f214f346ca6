/*
 * Converts loosely typed values to numbers and strings, returning a default (0 unless one is
 * given) instead of throwing on null, empty or unparseable input. The Object overloads take a
 * Number's own value directly and otherwise parse its toString, so every non-Number path ends in
 * the String parsers.
 */
package cn.melroren.app.framework.utils;

import android.text.TextUtils;
import android.util.Log;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(Object value) {
        // A Number is narrowed, so 3.9 becomes 3. Any other object goes through toString, so the
        // string "3.9" fails Integer.parseInt and yields 0, and null yields 0 via the empty check.
        if (value == null || !(value instanceof Number)) {
            return parseInt(parseString(value));
        } else {
            return ((Number) value).intValue();
        }
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int def) {
        try {
            // Parse errors, including overflow such as "3000000000", are swallowed and fall
            // through to def.
            if (!TextUtils.isEmpty(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
        }

        return def;
    }

    public static long parseLong(Object value) {
        if (value == null || !(value instanceof Number)) {
            return parseLong(parseString(value));
        } else {
            return ((Number) value).longValue();
        }
    }

    public static long parseLong(String value) {
        return parseLong(value, 0);
    }

    public static long parseLong(String value, long def) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return Long.parseLong(value);
            }
        } catch (Exception e) {
        }

        return def;
    }

    public static float parseFloat(Object value) {
        if (value == null || !(value instanceof Number)) {
            return parseFloat(parseString(value));
        } else {
            return ((Number) value).floatValue();
        }
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0);
    }

    public static float parseFloat(String value, float def) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return Float.parseFloat(value);
            }
        } catch (Exception e) {
        }

        return def;
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0);
    }

    public static double parseDouble(String value, double def) {
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            // Trims, strips grouping commas, then drops one trailing dot, so " 1,234. " parses as
            // 1234.0. Text that is blank after trimming makes charAt(-1) throw, which is logged
            // and returns def.
            String v = value.trim().replace(",", "");
            final char cl = v.charAt(v.length() - 1);
            if (cl == '.') {
                v = v.substring(0, v.length() - 1);
            }
            return Double.parseDouble(v);

        } catch (Exception e) {
            Log.e("NumberUtil", e.getMessage());
        }

        return def;
    }

    public static String parseString(Object value) {
        return parseString(value, null);
    }

    public static String parseString(Object value, String def) {
        if (value != null) {
            return value.toString();
        } else {
            return def;
        }
    }

    public static boolean isValidDouble(String doubleString) {
        // Throws on null. After stripping commas, it rejects only empty text, a trailing dot or a
        // lone sign, e.g. "1,2." becomes "12." and is false.
        doubleString = doubleString.trim().replace(",", "");
        return !TextUtils.isEmpty(doubleString) && !doubleString.endsWith(".") && !doubleString.equals("+") && !doubleString.equals("-");
    }
}
