/*
 * Pairs a transaction amount, held as text, with its currency code.
 */
package de.lanrovo.cardstransaction.data.models

import androidx.annotation.Keep

@Keep
data class TransactionAmountApiModel(val amount: String, val currencyCode: String)
