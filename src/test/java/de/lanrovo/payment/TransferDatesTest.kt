/*
 * Checks the transfer date helpers. withMinimumDate returns the later of a date and the minimum,
 * and keeps a date equal to the minimum unchanged. tomorrow must equal the value of today plus one
 * day, with both read from the clock during the test.
 */
package de.lanrovo.payment

import de.lanrovo.payment.publicapi.v2.util.today
import de.lanrovo.payment.publicapi.v2.util.tomorrow
import de.lanrovo.payment.publicapi.v2.util.withMinimumDate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class TransferDatesTest {

    @Test
    fun `a date before the minimum is raised to it, a later one is kept`() {
        val minimum = LocalDate.of(2024, 5, 10)
        assertEquals(minimum, LocalDate.of(2024, 5, 9).withMinimumDate(minimum))
        assertEquals(minimum, minimum.withMinimumDate(minimum))
        assertEquals(LocalDate.of(2024, 6, 1), LocalDate.of(2024, 6, 1).withMinimumDate(minimum))
    }

    @Test
    fun `tomorrow is the day after today`() {
        assertEquals(today().plusDays(1), tomorrow())
    }
}
