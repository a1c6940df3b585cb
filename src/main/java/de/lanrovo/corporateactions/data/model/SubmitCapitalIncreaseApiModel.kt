/*
 * Carries a submission's option and optional share counts, all as strings, for the API.
 */
package de.lanrovo.corporateactions.data.model

import androidx.annotation.Keep

@Keep
data class SubmitCapitalIncreaseApiModel(
    val option: String,
    val exerciseShares: String? = null,
    val tradeShares: String? = null,
    val oversubscribeShares: String? = null
)
