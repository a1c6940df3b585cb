/*
 * Groups one card's data from the API: the card, its optional order, its asset and product, its
 * active locks and its digital wallet tokens.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardInfoApiModel(
    val card: CardApiModel,
    val cardOrder: CardOrderApiModel?,
    val cardAsset: CardAssetApiModel,
    val cardProduct: CardProductApiModel,
    val activeLocks: List<CardLockApiModel>,
    val tokens: List<DigitalWalletTokenApiModel>,
)
