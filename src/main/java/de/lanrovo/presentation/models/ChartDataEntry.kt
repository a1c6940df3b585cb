/*
 * Chart point holding open and close prices, an optional adjusted value and a timestamp.
 */
package de.lanrovo.presentation.models

import java.math.BigDecimal

data class ChartDataEntry(
    val open: BigDecimal,
    val close: BigDecimal,
    val adjValue: BigDecimal?,
    val timestamp: Long
) {
    /**
     * Falls back to the close price when no adjusted value is present.
     */
    val adjustedValue: BigDecimal
        get() = adjValue ?: close
}
