/*
 * Holds one row of the interval list: its model, its localized texts and whether it is the current
 * choice.
 */
package de.lanrovo.savingsplans.presentation.interval

import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel

data class IntervalViewState(
    val interval: SavingsPlanModel.Interval,
    val title: String,
    val description: String,
    val selected: Boolean
)
