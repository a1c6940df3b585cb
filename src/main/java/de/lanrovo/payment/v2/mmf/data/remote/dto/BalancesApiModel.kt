/*
 * Holds one account id with a BalanceMoneyApiModel value, kept from shrinking by @Keep.
 */
package de.lanrovo.payment.v2.mmf.data.remote.dto

import androidx.annotation.Keep

@Keep
data class BalancesApiModel(
    val accountId: String,
    val availableWithAutoCancellable: BalanceMoneyApiModel
)
