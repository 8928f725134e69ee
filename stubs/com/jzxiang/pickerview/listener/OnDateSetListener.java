/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview, not served by Maven Central): only what this app calls. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** Called when the user confirms a date. */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
