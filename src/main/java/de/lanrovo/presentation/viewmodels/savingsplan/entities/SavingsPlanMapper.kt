/*
 * Converts savings plan data into display values: string-resource labels for intervals, whole-euro
 * amount strings and a countdown view state. The countdown measures days until execution against
 * the injected clock, so its result depends on that clock's current date. It pairs a label or a
 * day count with the fraction of the interval still left.
 */
package de.lanrovo.presentation.viewmodels.savingsplan.entities

import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.common.tooling.kotlinextensions.toLocalDate
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R

import java.time.Clock
import java.time.temporal.ChronoUnit

import java.math.BigDecimal

class SavingsPlanMapper(private val clock: Clock) {
    /**
     * Shared formatter with zero fixed decimals and a euro suffix.
     */
    private val amountFormatter = SimpleNumberFormatter(
        decimals = Decimals.Fixed(0),
        suffix = Suffix.Euro,
    )

    /**
     * Resolves the user-facing label for a given interval.
     */
    fun intervalTextFor(interval: SavingPlan.IntervalType): Text =
        Text.string(
            when (interval) {
                // valid savings plan intervals
                SavingPlan.IntervalType.EVERY_SECOND_WEEK -> R.string.savings_plans_interval_second_week_title
                SavingPlan.IntervalType.MONTHLY -> R.string.savings_plans_interval_monthly_title
                SavingPlan.IntervalType.QUARTERLY -> R.string.savings_plans_interval_quarterly_title
                SavingPlan.IntervalType.WEEKLY -> R.string.savings_plans_interval_weekly_title
                SavingPlan.IntervalType.TWO_PER_MONTH -> R.string.savings_plans_interval_twice_month_title
            }
        )

    fun formatAmount(amount: BigDecimal): String {
        return amountFormatter.format(amount)
    }

    fun countDownViewState(savingsPlan: SavingsPlan): SavingsPlanViewModelContract.CountDownViewState {
        val daysTillExecution = savingsPlan.daysTillExecution(clock)

        return SavingsPlanViewModelContract.CountDownViewState(
            daysRemaining = if (daysTillExecution <= 0) {
                SavingsPlanViewModelContract.DaysRemaining.Label(
                    Text.string(R.string.savings_plans_countdown_today_label)
                )
            } else {
                SavingsPlanViewModelContract.DaysRemaining.Number(daysTillExecution)
            },
            daysRemainingProgress = percentageRemaining(savingsPlan, daysTillExecution),
            paymentDueWarning = false
        )
    }

    private fun percentageRemaining(
        savingsPlan: SavingsPlan,
        daysTillExecution: Int
    ): Float {
        // Interval length in days, from the last potential execution to the next execution date.
        val totalInterval = savingsPlan.lastPotentialExecution.daysBetween(
            savingsPlan.nextExecutionDate
        )

        // For example, 3 days left in a 14-day interval gives 3 / 14, about 0.21; zero or fewer
        // days give 0.
        return if (daysTillExecution <= 0) 0f else daysTillExecution.div(
            totalInterval.toFloat()
        )
    }

    /**
     * Whole days from this date to other, negative when other is earlier, narrowed from Long to
     * Int.
     */
    private fun YearMonthDay.daysBetween(other: YearMonthDay): Int =
        ChronoUnit.DAYS.between(toLocalDate(), other.toLocalDate()).toInt()
}
