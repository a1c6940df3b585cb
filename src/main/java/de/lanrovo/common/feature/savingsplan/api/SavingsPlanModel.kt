/*
 * Groups the shapes of a plan configuration and of the options a plan may take: allowed intervals
 * with their start dates, and whole-number amount bounds with a BigDecimal unit.
 */
package de.lanrovo.common.feature.savingsplan.api

import java.math.BigDecimal

class SavingsPlanModel {

    data class SavingsPlanConfig(
        val instrumentId: String,
        val amount: Int,
        val interval: SavingPlan.IntervalType,
        val startDate: SavingPlan.StartDate
    )

    /**
     * intervals may be null, while amount is always present.
     */
    data class Parameters(
        val intervals: List<Interval>?,
        val amount: Amount
    )

    data class Interval(
        val interval: SavingPlan.IntervalType,
        val startDates: List<SavingPlan.StartDate>
    )

    data class Amount(
        val min: Int,
        val max: Int,
        val unit: BigDecimal
    )

}
