/*
 * Holds a savings vault summary as plain data: package id, name, yield, fee, end date, total
 * return, image id and its instruments.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse
import java.math.BigDecimal
import java.time.LocalDate

@Keep
data class SavingsVaultSummaryApiModel(
    val packageId: String,
    val name: String,
    val yield: BigDecimal,
    val fee: BigDecimal,
    val endDate: LocalDate,
    val totalReturn: BigDecimal,
    val instruments: List<Instrument>,
    val imageId: String
) {
    /**
     * Each instrument pairs an ISIN and type with a title and subtitle.
     */
    @Keep
    data class Instrument(
        val isin: String,
        val type: CommonResponse.InstrumentType,
        val title: String,
        val subtitle: String
    )
}
