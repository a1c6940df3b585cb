/*
 * Holds a savings vault's sell overview as plain data: name, fee, invested amount, image id and a
 * list of instruments.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse
import java.math.BigDecimal

@Keep
data class SavingsVaultSellOverviewApiModel(
    val name: String,
    val fee: BigDecimal,
    val instruments: List<InstrumentApiModel>,
    val investedAmount: BigDecimal,
    val imageId: String
) {
    /**
     * Each instrument gives its ISIN, type and size, with size held as BigDecimal.
     */
    @Keep
    data class InstrumentApiModel(
        val isin: String,
        val type: CommonResponse.InstrumentType,
        val size: BigDecimal
    )
}
