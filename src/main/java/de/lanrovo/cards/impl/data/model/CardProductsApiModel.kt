/*
 * Wraps a list of card product entries in one object.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
public data class CardProductsApiModel(
    val cardProducts: List<CardProductInfoApiModel>,
)
