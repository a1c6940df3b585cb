/*
 * Pairs one chart point's net value and performance with its Long timestamp.
 */
package de.lanrovo.wealth.api.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class UserPortfolioCharPointApiModel(
    val netValue: BigDecimal,
    val performance: PointPerformanceApiModel,
    val timestamp: Long
)
