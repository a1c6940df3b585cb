/*
 * Checks one daily relative tag: 101.50 against 100.00, with a null argument and BigDecimal.ONE,
 * formats as (101.50 − 100.00) / 100.00 = 1.5 %, shown with two decimals.
 */
package de.lanrovo.presentation.utils

import de.lanrovo.presentation.models.PerformanceTimeType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The portfolio's and the instrument's relative performance tags. */
class PerformanceTagCalculatorTest {

    @Test
    fun `a move of one and a half percent shows as such`() {
        val tag = PerformanceTagCalculator().getPerformanceTagValueFor(
            BigDecimal("101.50"), BigDecimal("100.00"), null, BigDecimal.ONE, PerformanceTimeType.DailyRelative
        )
        assertEquals("1.50 %", tag.formattedValue)
    }
}
