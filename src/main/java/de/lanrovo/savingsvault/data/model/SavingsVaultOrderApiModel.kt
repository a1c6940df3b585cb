/*
 * Wraps a single vault id for order payloads.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep

@Keep
data class SavingsVaultOrderApiModel(
    val vaultId: String
)
