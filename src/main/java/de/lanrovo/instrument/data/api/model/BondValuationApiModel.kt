/*
 * Holds one bond position's valuation as read from the API: total and invested amounts with their
 * currencies, daily and since-buy performance, yield and maturity date.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

/**
 * Keep stops code shrinking from removing or renaming these classes and their properties.
 */
@Keep
data class BondValuationApiModel(
    val isin: String,
    val total: TotalApiModel,
    val dailyPerformance: DailyPerformanceApiModel,
    val sinceBuyPerformance: SinceBuyPerformanceApiModel,
    val yield: BigDecimal?,
    val maturityDate: LocalDate,
    val invested: TotalApiModel,
) {

    /**
     * Used for both total and invested.
     */
    @Keep
    data class TotalApiModel(
        val amount: BigDecimal,
        val currency: Currency,
    )

    /**
     * Absolute and relative are nullable, so callers must handle missing performance values.
     */
    @Keep
    data class DailyPerformanceApiModel(
        val currency: Currency,
        val absolute: BigDecimal?,
        val relative: BigDecimal?,
    )

    @Keep
    data class SinceBuyPerformanceApiModel(
        val currency: Currency,
        val absolute: BigDecimal?,
        val relative: BigDecimal?,
    )
}
