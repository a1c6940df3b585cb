/*
 * One start-date list row: the option, its localized texts and whether it is chosen.
 */
package de.lanrovo.savingsplans.presentation.startdate

import de.lanrovo.common.feature.savingsplan.api.SavingPlan

data class StartDateViewState(
    val startDateType: SavingPlan.StartDate,
    val title: String,
    val description: String,
    val selected: Boolean
)
