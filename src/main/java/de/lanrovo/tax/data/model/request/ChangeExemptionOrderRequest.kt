/*
 * Request to change an exemption order amount; validUntil defaults to null when omitted.
 */
package de.lanrovo.tax.data.model.request

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ChangeExemptionOrderRequest(
    val amount: BigDecimal,
    val validUntil: String? = null,
)
