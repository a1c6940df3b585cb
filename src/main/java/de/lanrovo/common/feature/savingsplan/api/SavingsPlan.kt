/*
 * Holds one savings plan with its amount, interval, start rule and execution dates, plus two
 * derived values. lastPotentialExecution falls back to the virtual previous date, and
 * daysTillExecution counts calendar days from the clock's today to the next execution.
 */
package de.lanrovo.common.feature.savingsplan.api

import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.tooling.kotlinextensions.toLocalDate

import java.math.BigDecimal
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date

data class SavingsPlan(
    val id: String,
    val createdAt: Date,
    val instrumentId: String,
    val amount: BigDecimal,
    val interval: SavingPlan.IntervalType,
    val startDate: SavingPlan.StartDate,
    val firstExecutionDate: YearMonthDay?,
    val nextExecutionDate: YearMonthDay,
    val previousExecutionDate: YearMonthDay?,
    val virtualPreviousExecutionDate: YearMonthDay,
    val finalExecutionDate: YearMonthDay?,
    val paused: Boolean
) {
    /**
     * Is never null, because virtualPreviousExecutionDate fills in whenever previousExecutionDate
     * is null.
     */
    val lastPotentialExecution: YearMonthDay
        get() = previousExecutionDate ?: virtualPreviousExecutionDate

    /**
     * A next date three days after today gives 3, and two days before gives -2.
     */
    fun daysTillExecution(clock: Clock): Int = ChronoUnit.DAYS.between(LocalDate.now(clock), nextExecutionDate.toLocalDate()).toInt()

    companion object {
        const val UPCOMING_PAYMENT_DAY_RANGE = 5
    }
}
