/*
 * Carries a plan setup with a whole-number amount, implementing
 * CreateEditSavingsPlanConfigApiModel; @Keep shields it from shrinking.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.savingsplan.SavingPlan

@Keep
data class SavingsPlanConfigApiModel(
    val instrumentId: String,
    val amount: Int,
    val interval: SavingPlan.IntervalType,
    val startDate: SavingPlan.StartDate,
) : CreateEditSavingsPlanConfigApiModel
