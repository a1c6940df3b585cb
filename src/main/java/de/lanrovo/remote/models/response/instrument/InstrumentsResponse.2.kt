package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

@Keep
class InstrumentsResponse {

    @Keep
    enum class CategoryType {
        /**
         * Gson maps these lowercase JSON values; any other string deserializes to null.
         */
        @SerializedName("leverage") LEVERAGE,
        @SerializedName("investment") INVESTMENT
    }

    /**
     * Gson fills fields by reflection and does not enforce Kotlin nullability, so non-null types
     * like interestRate can still hold null when the JSON omits them.
     */
    @Keep
    data class CfdInfo(
        val lastTradingDay: LocalDate?,
        val maturity: LocalDate?,
        val corporateActionDate: LocalDate?,
        val dividendDate: LocalDate?,
        val instrumentStatus: String?,
        val shortEnabled: Boolean?,
        val maxLeverage: BigDecimal?,
        val minOrderSize: BigDecimal?,
        val maxOrderSize: BigDecimal?,
        val minOrderAmount: BigDecimal?,
        val maxOrderAmount: BigDecimal?,
        val minLimitOrderDistance: BigDecimal?,
        val minStopOrderDistance: BigDecimal?,
        val mifidEntryCost: BigDecimal?,
        val mifidExitCost: BigDecimal?,
        val interestRate: BigDecimal,
        val interestPremium: BigDecimal,
        val repoRate: BigDecimal,
        val currency: Currency?,
        val issuerCode: String?,
        val underlyingCurrency: Currency?,
        val underlyingCategory: UnderlyingCategory?,
        val underlying: Underlying?,
        val kidRequired: Boolean,
        val kidLink: String?,
        val exchanges: List<InstrumentSpecificExchange>
    ) {

        enum class UnderlyingCategory {
            STOCK_UNDERLYING,
            INDEX_UNDERLYING,
            RAW_MATERIAL_UNDERLYING,
            CURRENCY_UNDERLYING,
            OTHER_UNDERLYING
        }
    }
}
