/*
 * Two flags telling whether portfolio and cash balances are each zero.
 */
package de.lanrovo.profile.otherservices.data.remote.response

import androidx.annotation.Keep

@Keep
data class AccountClosureConditionsResponse(
    val isPortfolioBalanceZero: Boolean,
    val isCashBalanceZero: Boolean
)
