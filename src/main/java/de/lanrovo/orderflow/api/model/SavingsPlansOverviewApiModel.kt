/*
 * Summarises savings plans as an amount in a given currency plus a count.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

/**
 * requiredAmount is optional and is null when not supplied.
 */
@Keep
internal data class SavingsPlansOverviewApiModel(
    val amount: BigDecimal,
    val currency: Currency,
    val count: Int,
    val requiredAmount: BigDecimal? = null
)
