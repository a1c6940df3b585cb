/*
 * Lists the accepted terms and the warning strings shown, sent together for a savings vault sell
 * request.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep

@Keep
data class SavingsVaultSellRequestApiModel(
    val acceptedTerms: List<AcceptedTermApiModel>,
    val warningsShown: List<String>
)
