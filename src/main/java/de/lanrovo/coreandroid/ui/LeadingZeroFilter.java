package de.lanrovo.coreandroid.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Edit text filter to disallow input numbers starting with 0.
 *
 */
public final class LeadingZeroFilter implements InputFilter {
    /**
     * Avoid leading zeros in edittext
     *
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        try {
            int input = Integer.parseInt(String.valueOf(source));
            // A zero is dropped only at the start of the field: "0" into "" returns "", while "0"
            // after "5" stays.
            if (input == 0 && (dest == null || dstart == 0)) {
                return "";
            }
        } catch (NumberFormatException nfe) {
        }

        // Null keeps the input as typed, including unparsable text such as a deletion.
        return null;
    }
}
