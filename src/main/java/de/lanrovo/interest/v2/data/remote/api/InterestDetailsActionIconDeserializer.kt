/*
 * Turns a JSON string into a next-step button icon for Gson. It compares the string with each Icon
 * entry's serializedName and falls back to UNKNOWN when none matches.
 */
package de.lanrovo.interest.v2.data.remote.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.interest.v2.data.remote.model.InterestDetailsApiModel
import java.lang.reflect.Type

class InterestDetailsActionIconDeserializer : JsonDeserializer<InterestDetailsApiModel.NextStepButton.Icon> {
    /**
     * A null element fails checkNotNull with an IllegalStateException instead of mapping to
     * UNKNOWN.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ) = checkNotNull(json) { "Icon JSON cannot be null" }
        .let { element ->
            InterestDetailsApiModel.NextStepButton.Icon.entries.find { it.serializedName == element.asString }
                ?: InterestDetailsApiModel.NextStepButton.Icon.UNKNOWN
        }
}
