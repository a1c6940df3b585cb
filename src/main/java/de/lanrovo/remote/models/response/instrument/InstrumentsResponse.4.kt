package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.YearMonthDay
import java.math.BigDecimal

/**
 * Keep stops shrinking from renaming these fields, because their names are the JSON keys Gson
 * reads.
 */
@Keep
class InstrumentsResponse {

    @Keep
    data class DerivativeMifid(
        val entryCost: BigDecimal,
        val exitCost: BigDecimal,
        val ongoingCostsAccumulated: BigDecimal,
        val costNotation: String,
    )

    @Keep
    data class DerivativeProductCount(
        val knockOutProduct: Int?,
        val factorCertificate: Int?,
        val vanillaWarrant: Int?,
    )

    /**
     * Gson fills this reflectively and does not enforce Kotlin nullability, so a missing field can
     * still leave non-null properties such as currency or settlementType null at runtime.
     */
    @Keep
    data class DerivativeProperties(
        val strike: BigDecimal?,
        val barrier: BigDecimal?,
        val cap: BigDecimal?,
        val factor: BigDecimal?,
        val currency: String,
        val size: BigDecimal,
        val expiry: YearMonthDay?,
        val maturity: YearMonthDay?,
        val exerciseType: ExerciseType?,
        val settlementType: SettlementType,
        val optionType: OptionType?,
        val quoteType: QuoteType,
        val firstTradingDay: YearMonthDay,
        val lastTradingDay: YearMonthDay?,
        val leverage: BigDecimal?,
        val delta: BigDecimal?,
        val managementFee: BigDecimal?,
    ) {

        @Keep
        enum class ExerciseType {
            @SerializedName("american")
            AMERICAN,

            @SerializedName("european")
            EUROPEAN,
        }

        @Keep
        enum class OptionType {
            @SerializedName("long")
            LONG,

            @SerializedName("short")
            SHORT,

            @SerializedName("put")
            PUT,

            @SerializedName("call")
            CALL,

            @SerializedName("z")
            Z,

            @SerializedName("d")
            D,

            @SerializedName("b")
            B,

            /**
             * The wire value is the string "0", not a number. Gson matches enum constants only by
             * these SerializedName strings, and an unmatched value deserializes to null.
             */
            @SerializedName("0")
            ZERO,
        }

        @Keep
        enum class QuoteType {
            @SerializedName("contract")
            CONTRACT,

            @SerializedName("percent")
            PERCENT,
        }

        /**
         * Changing a SerializedName string breaks parsing of responses that use the old value.
         */
        @Keep
        enum class SettlementType {
            @SerializedName("payment")
            PAYMENT,

            @SerializedName("paymentOrStock")
            PAYMENT_OR_STOCK,

            @SerializedName("paymentOrFund")
            PAYMENT_OR_FUND,
        }
    }
}
