/*
 * One transaction event; time and amount stay unparsed strings, unlike TransactionApiModel.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class TransactionEventApiModel(
    val id: String,
    val type: String,
    val createTime: String,
    val amount: String,
)
