/*
 * Package details with yield and end date; vaultIds is nullable, so callers must handle its
 * absence.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.YearMonthDay
import java.math.BigDecimal

@Keep
data class SavingsVaultPackageApiModel(
    val id: String,
    val `yield`: BigDecimal,
    val endDate: YearMonthDay,
    val vaultIds: List<String>?
)
