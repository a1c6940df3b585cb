/*
 * Records a capital increase instruction: the chosen option plus three share quantities, each of
 * which may be null.
 */
package de.lanrovo.remote.models.response.corporateaction

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CapitalIncreaseInstructionApiModel(
    val option: CapitalIncreaseOptionApiModel,
    val exerciseShares: BigDecimal?,
    val oversubscribeShares: BigDecimal?,
    val tradeShares: BigDecimal?,
)
