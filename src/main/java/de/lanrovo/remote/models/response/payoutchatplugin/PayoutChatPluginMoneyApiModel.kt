/*
 * Carries a payout amount as an exact decimal together with its currency.
 */
package de.lanrovo.remote.models.response.payoutchatplugin

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class PayoutChatPluginMoneyApiModel(val value: BigDecimal, val currency: Currency)
