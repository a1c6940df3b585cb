/*
 * Pairs one SavingPlan interval type with a list of SavingPlan start dates.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.savingsplan.SavingPlan

@Keep
data class IntervalApiModel(
    val interval: SavingPlan.IntervalType,
    val startDates: List<SavingPlan.StartDate>
)
