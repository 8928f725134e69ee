package com.zalderix.police.demon.utils;

/** String checks of the demon package. */
public class StringUtils {

    /** True for null or a text of length 0 (blanks count as text). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
