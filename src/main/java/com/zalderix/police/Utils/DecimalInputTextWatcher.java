package com.zalderix.police.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most integerDigits digits before the point and decimalDigits after
 * it. A leading "." becomes "0.", leading zeros of the whole part are dropped ("05" gives "5"),
 * and only the first point counts.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Replacing calls this watcher again; the fixed text is already in shape, so that call
            // changes nothing.
            s.replace(0, s.length(), fixed);
            editText.setSelection(editText.getText().length());
        }
    }

    private String fix(String text) {
        int point = text.indexOf('.');
        String whole = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? null : text.substring(point + 1).replace(".", "");
        while (whole.length() > 1 && whole.startsWith("0")) {
            whole = whole.substring(1);
        }
        if (whole.length() > integerDigits) {
            whole = whole.substring(0, integerDigits);
        }
        if (fraction == null) {
            return whole;
        }
        if (whole.isEmpty()) {
            whole = "0";
        }
        if (fraction.length() > decimalDigits) {
            fraction = fraction.substring(0, decimalDigits);
        }
        return decimalDigits > 0 ? whole + "." + fraction : whole;
    }
}
