/*
 * Models a derivative instrument: its category, product naming, group type, knock-out flag,
 * underlying and a record of contract properties. Nested enums give the fixed choices for
 * exercise, settlement, option, quote and product group. EndDate is either a concrete date or
 * open-ended, and it sorts open ends first. Two computed getters choose a display name by falling
 * back from an optional name to a required one.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcelable
import de.lanrovo.remote.models.response.YearMonthDay
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

data class DerivativeInfo(
    val category: Category,
    val productCategoryName: String,
    val nextGenProductCategoryName: String?,
    val productGroupType: ProductGroupType,
    val knocked: Boolean,
    val underlying: DerivativeUnderlying,
    val properties: DerivativeProperties,
) {
    enum class Category { LEVERAGE, INVESTMENT }

    val productCategory: String
        get() {
            // A non-null nextGenProductCategoryName always wins, even if it is blank; the required
            // name is used only when it is null.
            return nextGenProductCategoryName ?: productCategoryName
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
        val exerciseType: ExerciseType?,
        val settlementType: SettlementType,
        val optionType: OptionType?,
        val quoteType: QuoteType,
        val firstTradingDay: YearMonthDay,
        val lastTradingDay: EndDate,
        val leverage: BigDecimal?,
        val delta: BigDecimal?,
        val managementFee: BigDecimal?,
    )

    /**
     * Used for both expiry and lastTradingDay, so either can be open-ended and still be sorted.
     */
    sealed class EndDate: Comparable<EndDate>, Parcelable {
        // An open end sorts before any concrete date
        override fun compareTo(other: EndDate): Int {
            // With the two shown subclasses these four branches cover every pair, so the throw is
            // reached only by some other subclass. For example, sorting [Date(d), OpenEnd] gives
            // [OpenEnd, Date(d)].
            return when {
                this is OpenEnd && other is OpenEnd -> 0
                this is OpenEnd && other is Date -> -1
                this is Date && other is OpenEnd -> 1
                this is Date && other is Date -> {
                    // Two dates are ordered by the date value of their yearMonthDay fields.
                    this.yearMonthDay.date.compareTo(other.yearMonthDay.date)
                }
                else -> throw UnsupportedOperationException("Unsupported comparable types for $this $other")
            }
        }

        @Parcelize
        data class Date(val yearMonthDay: YearMonthDay): EndDate()

        /**
         * Being a single object, every open end is the same instance and compares equal to itself.
         */
        @Parcelize
        object OpenEnd: EndDate()
    }

    enum class ExerciseType {
        AMERICAN,
        EUROPEAN
    }

    enum class SettlementType {
        PAYMENT,
        PAYMENT_OR_STOCK,
        PAYMENT_OR_FUND
    }

    enum class OptionType {
        LONG,
        SHORT,
        PUT,
        CALL,
        Z,
        D,
        B,
        ZERO
    }

    enum class QuoteType {
        CONTRACT,
        PERCENT
    }

    enum class ProductGroupType {
        BEAR_INDEX_PARTICIPATION_CERTIFICATE,
        KNOCK_OUT_PRODUCT,
        REVERSE_CONVERTIBLE,
        DISCOUNT_CERTIFICATE,
        BONUS_CERTIFICATE,
        STRATEGY_BASKET_CERTIFICATE,
        EXPRESS_CERTIFICATE,
        VANILLA_WARRANT,
        FACTOR_CERTIFICATE,
        OUTPERFORMANCE_SPRINT_PUFFER_PLUS_CERTIFICATE,
        PROTECTION_PRODUCT,
        OTHER_LEVERAGE_PRODUCT,
        TRACKER_CERTIFICATE
    }

    data class DerivativeUnderlying(
        val name: String,
        val shortName: String?,
        val isin: String,
        val available: Boolean
    ) {
        /**
         * Falls back to the full name only when shortName is null.
         */
        val displayName: String
            get() = shortName ?: name
    }
}
