package com.zalderix.police.Utils;

import java.util.regex.Pattern;

/** Checks whether a cell/area code is written in decimal digits or in hexadecimal. */
public class RegexNumberValidate {

    private static final Pattern DEC = Pattern.compile("^[0-9]+$");
    private static final Pattern HEX = Pattern.compile("^[0-9a-fA-F]+$");

    /** Only decimal digits (the caller reads such a code in base 10). */
    public static boolean isOctNumber(String str) {
        return str != null && DEC.matcher(str).matches();
    }

    /** Only hexadecimal digits. */
    public static boolean isHexNumber(String str) {
        return str != null && HEX.matcher(str).matches();
    }
}
