/*
 * Wraps DecimalFormat so a caller can format a number with a pattern in one call; each call builds
 * its own formatter, so no formatter is shared between threads.
 */
package com.seltelio.pptcourse_master.base;

import java.text.DecimalFormat;

public class DecimalFormatUtils {

    /**
     * Formats the value with a DecimalFormat pattern, e.g. "#.##%" and 0.3333 give "33.33%".
     */
    public static String UseApplyPatternMethodFormat(String pattern, double value) {
        DecimalFormat format = new DecimalFormat();
        format.applyPattern(pattern);
        return format.format(value);
    }
}
