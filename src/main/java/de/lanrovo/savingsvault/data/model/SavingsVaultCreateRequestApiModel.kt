/*
 * Request body for creating a vault, carrying the amount as text, the warnings shown and the
 * accepted terms.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep

@Keep
data class SavingsVaultCreateRequestApiModel(
    val amount: String,
    val warningsShown: List<String>,
    val acceptedTerms: List<AcceptedTermApiModel>
)
