package de.lanrovo.remote.models.response.payment

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Represents the limit on the account for unverified customers.
 */
@Keep
data class UnverifiedCustomerLimit(val total: BigDecimal, val remaining: BigDecimal)
