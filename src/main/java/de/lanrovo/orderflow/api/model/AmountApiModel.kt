/*
 * Holds an integer min and max bound plus a BigDecimal unit.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AmountApiModel(
    val min: Int,
    val max: Int,
    val unit: BigDecimal
)
