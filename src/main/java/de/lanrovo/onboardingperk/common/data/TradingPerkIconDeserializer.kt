/*
 * Converts a JSON string into a TradingPerkStep icon for Gson. A null element raises an
 * IllegalStateException through error, and any name other than the three known ones becomes
 * BULLET.
 */
package de.lanrovo.onboardingperk.common.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.onboardingperk.common.data.TradingPerkConditionsApiModel.Explainer.TradingPerkStep
import java.lang.reflect.Type

internal class TradingPerkIconDeserializer : JsonDeserializer<TradingPerkStep.Icon> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): TradingPerkStep.Icon {
        if (json == null) {
            error("Icon JSON cannot be null")
        }
        // Matching is case-sensitive, so "CheckMark" falls to the else branch and maps to BULLET.
        return when (json.asString) {
            "checkMark" -> TradingPerkStep.Icon.CHECK_MARK
            "present" -> TradingPerkStep.Icon.PRESENT
            "bullet" -> TradingPerkStep.Icon.BULLET
            else -> TradingPerkStep.Icon.BULLET
        }
    }
}
