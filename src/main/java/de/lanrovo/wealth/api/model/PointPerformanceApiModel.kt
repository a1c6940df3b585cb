/*
 * Carries one performance figure as an absolute amount plus a relative value.
 */
package de.lanrovo.wealth.api.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PointPerformanceApiModel(
    val absoluteValue: BigDecimal,
    val relativeValue: BigDecimal
)
