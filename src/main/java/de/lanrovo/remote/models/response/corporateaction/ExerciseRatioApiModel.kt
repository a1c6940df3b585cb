/*
 * Pairs a rights quantity with a shares quantity, both as BigDecimal.
 */
package de.lanrovo.remote.models.response.corporateaction

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ExerciseRatioApiModel(
    val rights: BigDecimal,
    val shares: BigDecimal,
)
