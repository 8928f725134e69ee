/*
 * Number formatting helpers. keepTwoValue rounds a Double half-up to the given scale through
 * BigDecimal, and the other two format a Double to a fixed 8 or 6 decimal places as text.
 */
package com.zalderix.police.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DoubleUtils {

    public static Double keepTwoValue(Double value, Integer keepNum) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is really 2.67499… and
        // rounds to 2.67 at scale 2.
        BigDecimal b   =   new BigDecimal(value);
        return b.setScale(keepNum, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static String keepEightValue(Double value) {
        // Always prints exactly eight decimals, and a zero integer part is dropped, so 0.5 gives
        // ".50000000". Rounding is DecimalFormat's default half-even, and the separator follows
        // the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
        String format = decimalFormat.format(value);
        return format;
    }
    public static String keepSixValue(Double value) {
        // Same pattern with six decimals, so 0.5 gives ".500000".
        DecimalFormat decimalFormat = new DecimalFormat("#.000000");
        String format = decimalFormat.format(value);
        return format;
    }
}
