/*
 * Contract that turns a BigDecimal into its display string.
 */
package de.lanrovo.coreandroid.numberformatter;

import java.math.BigDecimal;

public interface NumberFormatter {
    String format(BigDecimal number);
}
