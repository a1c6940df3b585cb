/*
 * One titled balance item whose detail amount is held as an exact BigDecimal.
 */
package de.lanrovo.domain.model.profile

import java.math.BigDecimal

data class TimelineAccountBalanceItem(
    val detail: BigDecimal,
    val title: String
)
