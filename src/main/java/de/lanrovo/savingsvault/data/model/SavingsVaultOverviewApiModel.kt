/*
 * Summary of one vault package: ids, display name, yield, underlying ISIN and end date.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.YearMonthDay
import java.math.BigDecimal

@Keep
data class SavingsVaultOverviewApiModel(
    val packageId: String,
    val imageId: String,
    val name: String,
    val `yield`: BigDecimal,
    val underlyingIsin: String,
    val endDate: YearMonthDay
)
