/*
 * Pairs a string type label with a savings plan interval type as a table data detail.
 */
package de.lanrovo.domain.model.profile

import de.lanrovo.common.feature.savingsplan.api.SavingPlan

data class TableDataInterval(
    val type: String,
    val interval: SavingPlan.IntervalType,
) : TableDataDetail()
