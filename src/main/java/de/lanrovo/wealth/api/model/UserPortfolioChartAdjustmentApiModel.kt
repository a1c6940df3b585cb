/*
 * Wraps one BigDecimal, lastPointAdjustment, as the model's only field.
 */
package de.lanrovo.wealth.api.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class UserPortfolioChartAdjustmentApiModel(
    val lastPointAdjustment: BigDecimal
)
