/*
 * Describes buy and sell flows as Parcelable values that can be written into a Parcel, with each
 * leaf subtype passing one of its own properties up as the shared id.
 */
package de.lanrovo.savingsvault.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes different types of buy/sell flow related to savings vaults.
 */
sealed class SavingsVaultFlowType(open val id: String) : Parcelable {

    sealed class Buy(override val id: String) : SavingsVaultFlowType(id) {

        /**
         * A Topup flow takes packageId as its id, and its vaultId may be null.
         */
        @Parcelize
        data class Topup(
            val packageId: String,
            val vaultId: String?
        ) : Buy(packageId)

        @Parcelize
        data class Deposit(
            val packageId: String
        ) : Buy(packageId)
    }

    sealed class Sell(override val id: String) : SavingsVaultFlowType(id) {

        /**
         * A Cancel flow takes the vault id as its id, not a package id.
         */
        @Parcelize
        data class Cancel(
            val vaultId: String
        ) : Sell(vaultId)
    }
}
