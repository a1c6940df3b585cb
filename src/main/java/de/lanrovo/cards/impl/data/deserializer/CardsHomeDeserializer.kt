/*
 * Picks a CardsHomeApiModel variant from the view string and parses the matching payload through
 * the Gson context. ORDER_CARD reads card products from data plus an optional banner, CARD reads
 * card info from data, and any other view becomes NA.
 */
package de.lanrovo.cards.impl.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.cards.impl.data.model.CardInfoApiModel
import de.lanrovo.cards.impl.data.model.CardProductsApiModel
import de.lanrovo.cards.impl.data.model.CardsBannerApiModel
import de.lanrovo.cards.impl.data.model.CardsHomeApiModel
import timber.log.Timber
import java.lang.reflect.Type

class CardsHomeDeserializer : JsonDeserializer<CardsHomeApiModel> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CardsHomeApiModel? {
        if (json == null) return null

        val jsonObject = json.asJsonObject

        // Only IllegalArgumentException falls back to "NA", and that value then routes to the else
        // branch below.
        val view = try {
            jsonObject["view"].asString
        } catch (e: IllegalArgumentException) {
            Timber.e("Error parsing card view of type: ${jsonObject["view"].asString}")
            "NA"
        }

        val homeApiModel = when (view) {
            "ORDER_CARD" -> {

                val cardInfoJson = jsonObject["data"]
                // Card products are required: a null result, including one caused by a null
                // context, throws IllegalStateException.
                val cardInfo = context?.deserialize<CardProductsApiModel>(cardInfoJson, CardProductsApiModel::class.java)
                    ?: throw IllegalStateException("Error parsing waitlist info: $cardInfoJson")

                val bannerJson = jsonObject["banner"]
                // The banner is nullable and is passed on as is, so an order card can be built
                // without one.
                val banner = context?.deserialize<CardsBannerApiModel?>(bannerJson, CardsBannerApiModel::class.java)

                CardsHomeApiModel.OrderCard(cardInfo, banner)
            }
            "CARD" -> {

                val cardInfoJson = jsonObject["data"]
                val cardInfo = context?.deserialize<CardInfoApiModel>(cardInfoJson, CardInfoApiModel::class.java)
                    ?: throw IllegalStateException("Error parsing card info: $cardInfoJson")

                CardsHomeApiModel.Card(cardInfo)
            }
            else -> CardsHomeApiModel.NA
        }

        return homeApiModel
    }
}
