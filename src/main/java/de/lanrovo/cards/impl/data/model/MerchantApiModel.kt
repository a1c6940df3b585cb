/*
 * A card transaction's merchant; only the name is non-null.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class MerchantApiModel(
    val name: String,
    val city: String?,
    val country: String?,
    val categoryCode: String?,
)
