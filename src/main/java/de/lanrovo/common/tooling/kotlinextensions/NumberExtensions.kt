/*
 * BigDecimal helpers for percentage change, value-based zero checks and fraction detection.
 */
package de.lanrovo.common.tooling.kotlinextensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * scale is set to 6
 */
fun BigDecimal.calculateRelativeValue(value: BigDecimal): BigDecimal {
    val origin = this.setScale(6, RoundingMode.HALF_UP)
    val valueBD = value.setScale(6, RoundingMode.HALF_UP)
    // A zero base returns zero instead of reaching the division, which would throw
    // ArithmeticException.
    if (valueBD.isZero()) return 0.toScaledBigDecimal()
    // Percentage change of this against value: 110 against 100 gives 1.1, minus 1 is 0.1, times
    // 100 is 10.
    return ((origin / valueBD) - 1.toScaledBigDecimal()).times(100.toScaledBigDecimal())
}

/**
 * compareTo ignores scale, so 0.00 counts as zero where equals would not.
 */
fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0


/**
 * 2.50 leaves remainder 0.50 and gives true; 2.00 leaves 0.00 and gives false.
 */
fun BigDecimal.hasFractions(): Boolean = remainder(BigDecimal.ONE).signum() != 0

/**
 * Compares by value, so 1.0 and 1.00 are equal; null equals only null.
 */
fun BigDecimal?.isNotEqualTo(other: BigDecimal?): Boolean =
    if (this == null || other == null) this !== other else compareTo(other) != 0
