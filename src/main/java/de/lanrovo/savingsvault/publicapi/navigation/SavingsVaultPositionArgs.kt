/*
 * Parcelable arguments naming a vault by string id; fromDeeplink defaults to false.
 */
package de.lanrovo.savingsvault.publicapi.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsVaultPositionArgs(
    val vaultId: String,
    val fromDeeplink: Boolean = false,
) : Parcelable
