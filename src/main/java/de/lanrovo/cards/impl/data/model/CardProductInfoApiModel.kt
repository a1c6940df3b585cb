/*
 * Describes one card product: identity, texts, an integer price with a waiver flag, asset, type,
 * and a delay timeframe that may be null.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
public data class CardProductInfoApiModel(
    val id: String,
    val name: String,
    val description: String,
    val price: Long,
    val priceWaived: Boolean,
    val cardAsset: CardAssetApiModel,
    val type: CardProductType,
    val delayTimeframe: String?,
)
