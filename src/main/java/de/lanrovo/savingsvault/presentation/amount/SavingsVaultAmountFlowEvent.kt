/*
 * Parcelable events for the savings vault amount flow: Amount and CashBreakdown carry no data,
 * while the other two carry a BigDecimal, either the entered input or the amount required for a
 * top-up.
 */
package de.lanrovo.savingsvault.presentation.amount

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

sealed interface SavingsVaultAmountFlowEvent : Parcelable {
    @Parcelize
    data object Amount : SavingsVaultAmountFlowEvent
    @Parcelize
    data object CashBreakdown : SavingsVaultAmountFlowEvent
    @Parcelize
    data class SavingsVaultNextClicked(
        val input: BigDecimal
    ) : SavingsVaultAmountFlowEvent
    @Parcelize
    data class TopUp(
        val requiredAmount: BigDecimal
    ) : SavingsVaultAmountFlowEvent
}
