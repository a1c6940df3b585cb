/*
 * Immutable value holder grouping a stock's company facts, dividend payouts, an optional expected
 * dividend, analyst rating, events and similar stocks. The nested classes carry values;
 * Recommendation alone derives totals from its counts.
 */
package de.lanrovo.domain.model.instrument

import java.math.BigDecimal
import java.time.LocalDateTime

data class StockDetails(
    val company: Company,
    val dividends: List<PayoutItem>,
    val analystRating: AnalystRating,
    val expectedDividend: PayoutItem?,
    val event: List<Event>,
    val similarStocks: List<SimilarStock>,
    val hasKpis: Boolean
) {
    /**
     * Both parts are nullable, so a rating can lack a target price, recommendation counts, or
     * both.
     */
    data class AnalystRating(
        val targetPrice: TargetPrice?,
        val recommendations: Recommendation?
    )

    data class TargetPrice(
        val average: BigDecimal,
        val high: BigDecimal,
        val low: BigDecimal
    )

    data class Recommendation(
        val buy: Int,
        val outperform: Int,
        val hold: Int,
        val underperform: Int,
        val sell: Int
    ) {
        /**
         * A getter, recomputed on each read: buy 3 and outperform 2 give 5.
         */
        val aggregatedBuy: Int get() = buy + outperform
        val aggregatedSell: Int get() = underperform + sell
        /**
         * Sums all five counts: 3, 2, 4, 1, 0 gives 5 + 4 + 1 = 10.
         */
        val total: Int get() = aggregatedBuy + hold + aggregatedSell
    }

    /**
     * Every field is nullable, so any company fact may be absent.
     */
    data class Company(
        val name: String?,
        val description: String?,
        val yearFounded: Int?,
        val tickerSymbol: String?,
        val peRatioSnapshot: BigDecimal?,
        val pbRatioSnapshot: BigDecimal?,
        val dividendYieldSnapshot: BigDecimal?,
        val earningsCall: EarningsCall?,
        val marketCapSnapshot: BigDecimal?,
        val dailyCloseYearSD: BigDecimal?,
        val beta: BigDecimal?
    ) {
        data class EarningsCall(
            val title: String,
            val timestamp: LocalDateTime,
            val webcastUrl: String?
        )
    }

    data class Event(
        val title: String,
        val timestamp: LocalDateTime,
        val description: String?
    )

    data class SimilarStock(
        val isin: String,
        val name: String,
        val tags: List<CompanyTag>
    )
}
