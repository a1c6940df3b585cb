/*
 * Computes a whole-year age from a birth date against the current date in the default time zone.
 */
package de.lanrovo.presentation.kotlinextensions

import java.util.Calendar
import java.util.Date

fun Date.calculateAge(): Int = Calendar.getInstance().also {
	it.time = this
}.calculateAge()

fun Calendar.calculateAge(): Int {
	val today = Calendar.getInstance()
	val todayMonth = today[Calendar.MONTH]
	val birthMonth = this[Calendar.MONTH]
	// compare month and day so leap years don't shift the birthday
	val birthdayNotReached = birthMonth > todayMonth ||
		(birthMonth == todayMonth && this[Calendar.DAY_OF_MONTH] > today[Calendar.DAY_OF_MONTH])
	// Example: born 10 May 2000, checked on 9 May 2024, the birthday is not reached, so the age is
	// 2024 - 2000 - 1 = 23.
	val subtractOneYear = if (birthdayNotReached) -1 else 0
	return today[Calendar.YEAR] - this[Calendar.YEAR] + subtractOneYear
}
