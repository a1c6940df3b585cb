/*
 * Parcelable arguments for the summary screen, pairing the flow type with the BigDecimal amount.
 */
package de.lanrovo.savingsvault.presentation.summary.model

import android.os.Parcelable
import de.lanrovo.savingsvault.navigation.SavingsVaultFlowType
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsVaultSummaryArgs(
    val flowType: SavingsVaultFlowType,
    val amount: BigDecimal
) : Parcelable
