/*
 * Formats amounts as two-decimal strings and limits price fields to two decimals.
 */
package com.zb.shean.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as text with two decimals.
 */
public class NumberUtils {

    public static String formatNumber(double number) {
        // valueOf goes through the double's shortest decimal text, so 2.005 stays 2.005 and rounds
        // half-up to "2.01". An input of 3980 gives "3980.00".
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNumber(String number) {
        // Null or non-numeric text throws from parseDouble.
        return formatNumber(Double.parseDouble(number));
    }

    /**
     * Lets the field take at most two digits after the decimal point.
     */
    public static void setPricePoint(EditText editText) {
        editText.setFilters(new InputFilter[]{(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            // Builds the text as it would be after the edit. Returning "" refuses the edit and
            // null lets it through. For example, typing 5 at the end of "12.34" gives "12.345",
            // which has three decimals, so the edit is refused.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            int point = result.indexOf('.');
            return point >= 0 && result.length() - point - 1 > 2 ? "" : null;
        }});
    }
}
