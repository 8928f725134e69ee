/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview, not served by Maven Central): only what this app calls. */
package com.jzxiang.pickerview.data;

/** Which fields the picker offers. */
public enum Type {
    /** Date and time of day. */
    ALL,
    /** Date only. */
    YEAR_MONTH_DAY
}
