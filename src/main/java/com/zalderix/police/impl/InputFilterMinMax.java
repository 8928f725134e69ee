package com.zalderix.police.impl;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an edit only if the resulting text is empty or parses as an int within the bounds, or as
 * one that typing more digits can still bring within them.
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
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty())
                return null;
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input) || canGrowIntoRange(result))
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

    private boolean canGrowIntoRange(String text) {
        // Appending digits only reaches values that start with the digits already typed.
        int lo = Math.min(min, max), hi = Math.max(min, max);
        boolean negative = text.startsWith("-");
        long first = Math.abs(Long.parseLong(text)), last = first;
        while (last <= Integer.MAX_VALUE) {
            first = first * 10;
            last = last * 10 + 9;
            if (negative ? -last <= hi && -first >= lo : first <= hi && last >= lo)
                return true;
        }
        return false;
    }
}
