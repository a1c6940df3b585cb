/*
 * Maps a JSON string to a step icon for Gson by comparing it with each Step.Icon entry's
 * serializedName, returning UNKNOWN for any value no entry declares.
 */
package de.lanrovo.interest.v2.data.remote.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.interest.v2.data.remote.model.InterestDetailsApiModel
import java.lang.reflect.Type

class InterestDetailsStepIconDeserializer : JsonDeserializer<InterestDetailsApiModel.Step.Icon> {
    /**
     * Null input throws IllegalStateException. If several entries share a serializedName, find
     * returns the first in declaration order.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ) = checkNotNull(json) { "Icon JSON cannot be null" }
        .let { element ->
            InterestDetailsApiModel.Step.Icon.entries.find { it.serializedName == element.asString }
                ?: InterestDetailsApiModel.Step.Icon.UNKNOWN
        }
}
