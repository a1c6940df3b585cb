/*
 * Turns a card lock JSON object into one CardLockApiModel variant chosen by its type string. The
 * id is read for every type. Only SUSPECTED_FRAUD also parses the data object through the Gson
 * context to get a timeline event id, and other types ignore data. Unknown type names are logged
 * and mapped to Unknown instead of failing.
 */
package de.lanrovo.cards.impl.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.cards.impl.data.model.CardLockApiModel
import de.lanrovo.cards.impl.data.model.CardLockDataApiModel
import de.lanrovo.cards.impl.data.model.CardLockType
import timber.log.Timber
import java.lang.reflect.Type

class CardLockDeserializer : JsonDeserializer<CardLockApiModel> {

    /**
     * Delegates to the Gson context for the reified type T; a null element throws from
     * requireNotNull, while a null context yields null.
     */
    private inline fun <reified T : CardLockDataApiModel> parseAction(context: JsonDeserializationContext?, jsonElement: JsonElement?): CardLockDataApiModel? {
        return context?.deserialize<T>(requireNotNull(jsonElement), T::class.java)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CardLockApiModel? {
        if (json == null) return null

        val jsonObject = json.asJsonObject

        // 1. Parse the `type` parameter and if it's unknown provide UNKNOWN as fallback
        val type = try {
            // valueOf needs the exact constant name, so "FREEZE" maps to FREEZE, while "freeze" or
            // any name not in CardLockType lands in the catch below.
            CardLockType.valueOf(jsonObject["type"].asString)
        } catch (e: IllegalArgumentException) {
            Timber.e("Error parsing action of type: ${jsonObject["type"].asString}")
            CardLockType.UNKNOWN
        }

        // 2. Parse the `id` parameter
        val id = jsonObject["id"].asString ?: throw IllegalStateException("CarLock is missing `id` property")

        // 3. Parse the `data` parameter
        val data = jsonObject["data"]
        val parsedDataObject = when (type) {
            CardLockType.SUSPECTED_FRAUD -> parseAction<CardLockDataApiModel.CardFraudLockDataApiModel>(context, data)
            else -> null
        }

        // 4. If we have parsed object, create final CardLockApiModel with it
        val parsedAction = when (type) {
            // A null context leaves parsedDataObject null, which the safe cast turns into an
            // IllegalStateException.
            CardLockType.SUSPECTED_FRAUD -> {
                val parsedDataActionObject = parsedDataObject as? CardLockDataApiModel.CardFraudLockDataApiModel
                    ?: throw IllegalStateException("Wrong data type for type: ${type.name}")
                CardLockApiModel.SuspectedFraud(id, parsedDataActionObject.timelineEventId)
            }
            CardLockType.FREEZE -> CardLockApiModel.Freeze(id)
            CardLockType.WRONG_PIN -> CardLockApiModel.WrongPin(id)
            // These four variants take no id, so the id read above goes unused; for example
            // {"type":"WRONG_CVV","id":"x"} gives WrongCVV.
            CardLockType.WRONG_CVV -> CardLockApiModel.WrongCVV
            CardLockType.WRONG_OFFLINE_PIN -> CardLockApiModel.WrongOfflinePin
            CardLockType.MANUAL_BO -> CardLockApiModel.ManualBackoffice
            CardLockType.UNKNOWN -> CardLockApiModel.Unknown
        }
        return parsedAction
    }
}
