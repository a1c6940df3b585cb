/*
 * Wrapper that the savings plans reply is parsed into before its list is taken.
 */
package de.lanrovo.common.feature.savingsplan.api

data class SavingsPlansResponse(
    val savingsPlans: List<SavingsPlan>
)
