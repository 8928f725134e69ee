package com.zalderix.police.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Format checks for the archive forms and searches.
 */
public class CharaCheck {

    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSPORT = Pattern.compile("^[a-zA-Z0-9]{5,17}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d*$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** A name in Chinese characters, parts of a foreign name joined by "·"; no letters or digits. */
    public static boolean checkName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    /** An 11-digit mainland mobile number. */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** A passport number: 5 to 17 letters and digits. */
    public static boolean checkTrans(String passport) {
        return passport != null && PASSPORT.matcher(passport).matches();
    }

    /** Digits only, or nothing (an empty search lists everything). */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * An 18-character resident ID number: 17 digits and a check character (digit or X) that
     * matches the weighted sum, with a real birth date that is not in the future.
     */
    public static boolean checkIdCardNum(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        String birth = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
