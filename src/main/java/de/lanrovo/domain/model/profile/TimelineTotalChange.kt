/*
 * A total change given as an absolute and a relative BigDecimal amount, with a title.
 */
package de.lanrovo.domain.model.profile

import java.math.BigDecimal

data class TimelineTotalChange(
    val absolute: BigDecimal,
    val relative: BigDecimal,
    val title: String
)
