/*
 * Immutable row of a derivative search result, reusing the option type and expiry types nested in
 * DerivativeInfo.
 */
package de.lanrovo.domain.model.derivativesearch

import de.lanrovo.domain.model.instrument.DerivativeInfo
import java.math.BigDecimal

/**
 * All numeric figures are nullable BigDecimal, so an absent value stays null rather than zero.
 */
data class DerivativeSearchResult(
    val isin: String,
    val optionType: DerivativeInfo.OptionType,
    val productCategoryName: String,
    val barrier: BigDecimal?,
    val leverage: BigDecimal?,
    val strike: BigDecimal?,
    val size: BigDecimal?,
    val factor: BigDecimal?,
    val delta: BigDecimal?,
    val currency: String,
    val expiry: DerivativeInfo.EndDate,
)
