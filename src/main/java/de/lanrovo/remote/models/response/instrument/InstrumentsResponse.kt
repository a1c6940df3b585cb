package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDate

// Nested data types for aggregated payouts and bond information, together with the enums that describe bond terms.
@Keep
class InstrumentsResponse {

    /**
     * Every field is nullable, so callers must handle each value being absent. The generated
     * equals compares BigDecimal including scale, so amounts of 1.0 and 1.00 make unequal items.
     */
    @Keep
    data class AggregatedPayoutItem(
        val periodStartDate: LocalDate?,
        val amount: BigDecimal?,
        val yieldValue: BigDecimal?,
        val exDate: LocalDate?
    )

    /**
     * Currency, rate type, period, both dates, issuer LEI and the minimum and step nominal amounts
     * are non-null. Every other field may be absent.
     */
    @Keep
    data class BondInfo(
        val currency: Currency,
        val interestRateType: InterestRateType,
        val interestRate: BigDecimal?,
        val interestMultiplier: BigDecimal?,
        val interestPeriod: InterestPeriod,
        val interestDateDay: Int?,
        val interestDateMonth: InterestDateMonth?,
        val emissionDate: LocalDate,
        val maturityDate: LocalDate,
        val issuerClassification: IssuerClassification?,
        val issuerLei: String,
        val issuerName: String?,
        val issuerIsin: String?,
        val issuerRating: String?,
        val emissionVolume: BigDecimal?,
        val accruedInterestType: AccruedInterestType?,
        val accruedInterest: BigDecimal?,
        val minNominalAmount: BigDecimal,
        val stepNominalAmount: BigDecimal,
        val nextCouponDate: LocalDate?,
        val maxAccruedInterest: BigDecimal?
    ) {

        @Keep
        enum class AccruedInterestType {
            GERMAN_CONVENTION,
            ICMA_RULE_251
        }

        @Keep
        enum class Currency {
            EUR,
            USD,
            GBP
        }

        /**
         * valueOf, name() and compareTo depend on these exact spellings and this order, so
         * renaming or reordering a constant changes their results.
         */
        @Keep
        enum class InterestDateMonth {
            MONTHLY,
            JAN,
            FEB,
            MAR,
            APR,
            MAY,
            JUN,
            JUL,
            AUG,
            SEP,
            OCT,
            NOV,
            DEC,
            JAN_JUL,
            JAN_1_JUL,
            FEB_AUG,
            FEB_16_AUG,
            FEB_30_AUG,
            FEB_31_AUG,
            MAR_SEP,
            MAR_30_SEP,
            APR_OCT,
            APR_31_OCT,
            MAY_NOV,
            MAY_1_NOV,
            MAY_30_NOV,
            JUN_DEC,
            JUN_31_DEC,
            JAN_APR_JUL_OCT,
            FEB_MAY_AUG_NOV,
            MAR_JUN_SEP_DEC
        }

        @Keep
        enum class InterestPeriod {
            NO_INTEREST_PAYMENT_DATES,
            INTEREST_PAYMENT_AT_MATURITY,
            MONTHLY,
            QUARTERLY,
            SEMI_ANNUALLY,
            ANNUALLY,
            EVERY_TWO_YEARS
        }

        @Keep
        enum class InterestRateType {
            FIXED_INTEREST_RATE,
            NON_INTEREST_BEARING,
            ZERO_COUPON
        }

        @Keep
        enum class IssuerClassification {
            GOVERNMENT,
            CORPORATE,
            OTHER
        }
    }
}
