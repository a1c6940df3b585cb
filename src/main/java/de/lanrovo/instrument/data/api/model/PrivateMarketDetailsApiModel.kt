/*
 * Holds a private-market instrument's details as a read-only record, with BigDecimal amounts and
 * LocalDate dates; only the two dates, the three descriptions and exposure may be null. Nested
 * enums fix the allowed asset class, strategy and withdrawal values, and nested records carry
 * dated values.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.instrument.CompositionBreakdownEntryApiModel
import de.lanrovo.remote.models.response.instrument.InstrumentsResponse
import java.math.BigDecimal
import java.time.LocalDate

@Keep
data class PrivateMarketDetailsApiModel(
    val isin: String,
    val annualCosts: BigDecimal,
    val inceptionDate: LocalDate?,
    val nextExecutionDate: LocalDate?,
    val assetClass: AssetClass,
    val currency: String,
    val strategy: Strategy,
    val size: BigDecimal,
    val minimumInvestment: BigDecimal,
    val targetReturn: BigDecimal,
    val historicReturn: BigDecimal,
    val withdrawals: Withdrawals,
    val description: String?,
    val manager: String,
    val managerDescription: String?,
    val provider: String,
    val providerDescription: String?,
    val composition: List<CompositionBreakdownEntryApiModel>,
    val returns: List<Return>,
    val exposure: InstrumentsResponse.EtfDetails.Exposure?,
) {

    /**
     * Has a single constant, so assetClass can only hold EQUITY; Strategy and Withdrawals likewise
     * each allow one value.
     */
    @Keep
    enum class AssetClass { EQUITY }

    @Keep
    enum class Strategy { BUYOUT }

    @Keep
    enum class Withdrawals { MONTHLY }

    @Keep
    data class PriceEvaluation(
        val date: LocalDate,
        val value: BigDecimal,
        val currency: String?,
    )

    /**
     * Unlike PriceEvaluation, a return carries no currency of its own.
     */
    @Keep
    data class Return(
        val date: LocalDate,
        val value: BigDecimal,
    )

}
