/*
 * Models a savings vault valuation that Gson fills from JSON. Totals and invested amounts pair a
 * BigDecimal with a Currency, while yield and the performance figures are nullable.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Currency

@Keep
data class SavingsVaultValuationApiModel(
    @SerializedName("savingsVaultId") val vaultId: String,
    val total: TotalApiModel,
    val dailyPerformance: PerformanceApiModel,
    val sinceBuyPerformance: PerformanceApiModel,
    val invested: TotalApiModel,
    val yield: BigDecimal?,
    val netSize: BigDecimal
) {
    @Keep
    data class TotalApiModel(
        val amount: BigDecimal,
        val currency: Currency
    )

    @Keep
    data class PerformanceApiModel(
        val currency: Currency,
        val absolute: BigDecimal?,
        val relative: BigDecimal?
    )
}
