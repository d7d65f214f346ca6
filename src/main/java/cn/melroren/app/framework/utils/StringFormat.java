/*
 * Turns doubles into display strings with grouping separators, rounding or truncation, and
 * optional trailing-zero removal. format and formatBig share one static NumberFormat built for the
 * default locale. Each call sets its rounding mode and fraction digits on it just before
 * formatting, so those settings carry over between calls. The String.format overloads use
 * Locale.ENGLISH, while fmtMicrometer picks a DecimalFormat pattern that keeps the input's own
 * decimal count.
 */
package cn.melroren.app.framework.utils;

import android.text.TextUtils;

import cn.melroren.app.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class StringFormat {
    private static NumberFormat numberFormat;


    static {
        numberFormat = NumberFormat.getNumberInstance();
    }

    public static String format(double value, int decimalLength) {
        // value: 将要格式化的数值 decimalLength: 保留小数位数
        try {
            // HALF_UP: 1234.5678 with 2 digits becomes "1,234.57" under an English default locale.
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            numberFormat.setMaximumFractionDigits(decimalLength);
            return numberFormat.format(value);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    public static String formatBig(double value, boolean disableUnit, int xsd) {
        try {
            String unit = "";
            // Values strictly between 100000 and 100000000 are shown in units of 10,000 unless
            // disableUnit is set. Values of 100000000 or more always use the larger unit, even
            // with disableUnit.
            if (!disableUnit && Math.abs(value) > 100000 && Math.abs(value) < 100000000) {
                value = value / 10000;
                unit = ForceCommon.get().getAppRes().getString(R.string._10k);
            } else if (Math.abs(value) >= 100000000) {
                value = value / 100000000;
                unit = ForceCommon.get().getAppRes().getString(R.string._100million);
            }
            // Only a unit-free call with disableUnit uses xsd. Every other case truncates to 2
            // digits, e.g. 123456789 becomes 1.23456789, shown as "1.23" plus the unit.
            if (disableUnit && unit.length() == 0) {
                return format(value, xsd);
            }
            numberFormat.setRoundingMode(RoundingMode.DOWN);
            numberFormat.setMaximumFractionDigits(2);
            return numberFormat.format(value) + unit;
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    public static String formatBig(double value) {
        return formatBig(value, false, 2);
    }

    /**
     * 格式化数值，截断到指定小数位并去掉末尾的0
     *
     * @param value          double类型,数据将被格式化
     * @param decimalLength  Integer 类型，保留小数位
     * @param isComprehensic boolean类型
     * @return String
     */
    public static String format(double value, int decimalLength, boolean isComprehensic) {
        try {
            if (value == 0.0) {
                return "0";
            }
            // Building from String.valueOf keeps the decimal text as printed, so truncation to
            // decimalLength acts on those digits rather than on the double's binary expansion.
            BigDecimal big = new BigDecimal(String.valueOf(value));
            value = big.setScale(decimalLength, BigDecimal.ROUND_DOWN).doubleValue();

            String format = "%1$,." + decimalLength + "f";
            String str = String.format(Locale.ENGLISH, format, value);
            // Zeros are stripped only when a dot exists, so integer digits survive: 1200.0 with 2
            // digits formats as "1,200.00", then becomes "1,200." and finally "1,200".
            if (str.lastIndexOf('.') > -1) {
                while (str.charAt(str.length() - 1) == '0') {
                    str = str.substring(0, str.length() - 1);
                }
                char last = str.charAt(str.length() - 1);
                if (last == '.') {
                    str = str.substring(0, str.length() - 1);
                }
            }
            return str;

        } catch (Exception e) {
            return String.valueOf(value);
        }

    }

    /**
     * 格式化数值
     * format double value
     *
     * @param value          double number to be format
     * @param decimalLength  Integer ,decimal place keeps length
     * @param roundLimit     if need round or do just limit the length
     * @param isComprehensic boolean , whether trailing zeros are removed
     * @return String
     */
    public static String format(double value, int decimalLength, boolean roundLimit, boolean isComprehensic) {

        double newValue = value;

        // Without roundLimit, String.format still rounds to decimalLength itself.
        if (value != 0.0 && roundLimit) {
            BigDecimal big = new BigDecimal(String.valueOf(value));
            newValue = big.setScale(decimalLength, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        String format = "%1$,." + decimalLength + "f";
        String str = String.format(Locale.ENGLISH, format, newValue);
        if (str.lastIndexOf('.') > -1) {
            // With 2.50 and 2 digits, isComprehensic gives "2.5" and otherwise "2.50"; the dot is
            // dropped only when every fraction digit was stripped.
            if (isComprehensic) {
                while (str.charAt(str.length() - 1) == '0') {
                    str = str.substring(0, str.length() - 1);
                }
            }
            char last = str.charAt(str.length() - 1);
            if (last == '.') {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public static void main(String[] args) {
        System.out.println(fmtMicrometer("2333"));
    }

    public static String fmtMicrometer(String text) {
        String output = text.replace(",", "");
        DecimalFormat df = null;
        // Counts the digits after the first dot and keeps that many, up to 4; five or more are
        // rounded to 5 places. A leading dot, as in ".5", is treated as having no decimals.
        if (output.indexOf(".") > 0) {
            if (output.length() - output.indexOf(".") - 1 == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (output.length() - output.indexOf(".") - 1 == 1) {
                df = new DecimalFormat("###,##0.0");
            } else if (output.length() - output.indexOf(".") - 1 == 2) {
                df = new DecimalFormat("###,##0.00");
            } else if (output.length() - output.indexOf(".") - 1 == 3) {
                df = new DecimalFormat("###,##0.000");
            } else if (output.length() - output.indexOf(".") - 1 == 4) {
                df = new DecimalFormat("###,##0.0000");
            } else {
                df = new DecimalFormat("###,##0.00000");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        try {
            number = Double.parseDouble(output);
        } catch (Exception e) {
            // Text that is not a number comes back with its commas removed.
            return output;
        }
        output = df.format(number);
        return output;
    }

    public static String emptyHandling(String value, String subValue) {
        return TextUtils.isEmpty(value) ? subValue : value;
    }

    public static String emptyHandling(String value) {
        return emptyHandling(value, "");
    }
}
