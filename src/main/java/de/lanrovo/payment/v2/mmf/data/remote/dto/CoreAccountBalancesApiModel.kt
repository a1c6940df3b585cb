/*
 * Groups balance entries for accounts and sub-accounts; pending stays null unless given.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep

@Keep
data class CoreAccountBalancesApiModel(
    val accounts: List<BalancesApiModel>,
    val subAccounts: List<BalancesApiModel>,
    val pending: BalanceMoneyApiModel? = null
)
