/*
 * Carries chart points, which may be null, with an expected closing time as a Long.
 */
package de.lanrovo.wealth.api.model

import androidx.annotation.Keep

@Keep
data class UserPortfolioCharModifiedDietzApiModel(
    val points: List<UserPortfolioCharPointApiModel>?,
    val expectedClosingTime: Long,
)
