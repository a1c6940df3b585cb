/*
 * Holds a derivative instrument's descriptive data as immutable values. DerivativeInfo combines
 * its category, product group, the knocked flag, the underlying it refers to and its contract
 * terms. The nested enums fix the allowed values for each classification. DerivativeProperties
 * carries the numeric terms and dates, where strike, barrier, cap, factor and maturity may be
 * absent. EndDate represents expiry and last trading day as either an open end or a concrete day,
 * and orders them so they can be compared or sorted.
 */
package de.lanrovo.domain.model.instrument

import de.lanrovo.common.feature.models.api.YearMonthDay
import java.math.BigDecimal

data class DerivativeInfo(
    val category: Category,
    val productCategoryName: String,
    val productGroupType: DerivativeInfo.ProductGroupType,
    val knocked: Boolean,
    val underlying: DerivativeUnderlying,
    val properties: DerivativeProperties,
) {
    enum class Category { LEVERAGE, INVESTMENT }

    data class DerivativeUnderlying(
        val name: String,
        val shortName: String?,
        val isin: String,
        val available: Boolean,
    ) {
        /**
         * Falls back to the full name only when shortName is null, so an empty shortName is
         * returned as is; for example, shortName null and name "Acme" yields "Acme".
         */
        val displayName: String get() = shortName ?: name
    }

    data class DerivativeProperties(
        val strike: BigDecimal?,
        val barrier: BigDecimal?,
        val cap: BigDecimal?,
        val factor: BigDecimal?,
        val currency: String,
        val size: BigDecimal,
        val expiry: EndDate,
        val maturity: YearMonthDay?,
        val exerciseType: ExerciseType,
        val settlementType: SettlementType,
        val optionType: OptionType,
        val quoteType: QuoteType,
        val firstTradingDay: YearMonthDay,
        val lastTradingDay: EndDate,
    )

    sealed class EndDate : Comparable<EndDate> {
        object OpenEnd : EndDate()
        data class Date(val yearMonthDay: YearMonthDay) : EndDate()

        // OpenEnd sorts before any Date; two Dates compare by their calendar date
        override operator fun compareTo(other: EndDate): Int {
            /**
             * The four branches cover every pairing of OpenEnd and Date, and any other pairing
             * reaches the throwing else. Sorting [Date(d2), OpenEnd, Date(d1)] with d1 before d2
             * gives OpenEnd, Date(d1), Date(d2).
             */
            return when {
                this is OpenEnd && other is OpenEnd -> 0
                this is OpenEnd && other is Date -> -1
                this is Date && other is OpenEnd -> 1
                this is Date && other is Date -> this.yearMonthDay.date.compareTo(other.yearMonthDay.date)
                else -> throw UnsupportedOperationException("Unsupported comparable types for $this $other")
            }
        }
    }

    enum class ExerciseType { AMERICAN, EUROPEAN }

    enum class SettlementType { PAYMENT, PAYMENT_OR_STOCK, PAYMENT_OR_FUND }

    enum class OptionType { LONG, SHORT, PUT, CALL, Z, D, B, ZERO }

    enum class QuoteType { CONTRACT, PERCENT }

    enum class ProductGroupType {
        BEAR_INDEX_PARTICIPATION_CERTIFICATE,
        KNOCK_OUT_PRODUCT,
        REVERSE_CONVERTIBLE,
        DISCOUNT_CERTIFICATE,
        BONUS_CERTIFICATE,
        STRATEGY_BASKET_CERTIFICATE,
        EXPRESS_CERTIFICATE,
        FACTOR_CERTIFICATE,
        VANILLA_WARRANT,
        OUTPERFORMANCE_SPRINT_PUFFER_PLUS_CERTIFICATE,
        PROTECTION_PRODUCT,
        OTHER_LEVERAGE_PRODUCT,
    }
}
