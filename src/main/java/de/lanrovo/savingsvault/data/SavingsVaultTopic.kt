/*
 * Nests topic models; the valuation topic defaults its type to a fixed string and requires a vault
 * id.
 */
package de.lanrovo.savingsvault.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

class SavingsVaultTopic {
    @Keep
    data class SavingsVaultValuation(
        override val type: String = "savingsVaultValuation",
        val savingsVaultId: String,
    ) : PrivilegedTopic
}
