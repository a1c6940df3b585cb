/*
 * Maps a JSON string onto a NextStepCard.Color for Gson. It fails on a null element and falls back
 * to STOCK_BLUE for any name it does not recognise.
 */
package de.lanrovo.onboardingperk.common.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.onboardingperk.common.data.TradingPerkConditionsApiModel.NextStepCard
import java.lang.reflect.Type

internal class TradingPerkColorDeserializer : JsonDeserializer<NextStepCard.Color> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): NextStepCard.Color {
        if (json == null) {
            error("Color JSON cannot be null")
        }
        // asString throws for elements that have no string form, such as a JSON object, so these
        // fail instead of reaching the fallback.
        return when (json.asString) {
            "derivativeGreen" -> NextStepCard.Color.DERIVATIVE_GREEN
            "savingsPlanRed" -> NextStepCard.Color.SAVINGSPLAN_RED
            "cryptoPurple" -> NextStepCard.Color.CRYPTO_PURPLE
            "stockBlue" -> NextStepCard.Color.STOCK_BLUE
            "background3" -> NextStepCard.Color.BACKGROUND3
            else -> {
                // An unrecognised value such as "teal" yields STOCK_BLUE rather than an error, so
                // it does not break parsing.
                NextStepCard.Color.STOCK_BLUE
            }
        }
    }
}
