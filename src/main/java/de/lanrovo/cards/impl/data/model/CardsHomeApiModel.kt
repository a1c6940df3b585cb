/*
 * Sealed cards-home result: no data, an order-card offer with optional banner, or card info.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
sealed class CardsHomeApiModel {
    @Keep
    object NA : CardsHomeApiModel()

    @Keep
    data class OrderCard(
        val cardProducts: CardProductsApiModel,
        val banner: CardsBannerApiModel?,
    ) : CardsHomeApiModel()

    @Keep
    data class Card(
        val cardInfo: CardInfoApiModel,
    ) : CardsHomeApiModel()
}
