/*
 * Gives SavingPlan.StartDateType a name in the order flow; both names are one type.
 */
package de.lanrovo.orderflow.domain.model.savingsplan

import de.lanrovo.common.feature.savingsplan.api.SavingPlan

typealias StartDateType = SavingPlan.StartDateType
