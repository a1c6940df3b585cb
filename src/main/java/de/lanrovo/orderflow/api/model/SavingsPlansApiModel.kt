/*
 * Wraps a list of SavingsPlanApiModel entries in a single savingsPlans field.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep

@Keep
internal data class SavingsPlansApiModel(val savingsPlans: List<SavingsPlanApiModel>)
