package de.lanrovo.payment.publicapi.v2.util

import java.time.LocalDate

fun today(): LocalDate = LocalDate.now()

fun tomorrow(): LocalDate = today().plusDays(1)

/**
 * This date, or [minimumDate] when this date lies before it.
 */
fun LocalDate.withMinimumDate(minimumDate: LocalDate): LocalDate =
    if (isBefore(minimumDate)) minimumDate else this
