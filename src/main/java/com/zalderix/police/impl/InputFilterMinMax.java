package com.zalderix.police.impl;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an edit only if the typed text appended to the current text parses as an int within the
 * bounds.
 */
public class InputFilterMinMax implements InputFilter {
    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // e.g. existing "1" plus typed "5" gives 15.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning an empty string drops the typed text; non-numeric or out-of-range input ends
        // here.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Inclusive bounds, accepted in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
