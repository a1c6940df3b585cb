/*
 * Picks which overview variant to build from the configurationStatus string, then hands only the
 * nested data object to the Gson context, so the variant's fields are read from data rather than
 * from the outer object.
 */
package de.lanrovo.benefits.saveback.impl.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.lanrovo.benefits.saveback.impl.data.model.SavebackOverviewApiModel
import java.lang.reflect.Type

class SavebackOverviewDeserializer : JsonDeserializer<SavebackOverviewApiModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): SavebackOverviewApiModel {
        // A null element fails with IllegalArgumentException, not JsonParseException.
        requireNotNull(json) {
            "Saveback Overview json is null"
        }

        val jsonObject = json.asJsonObject
        // The status must be a JSON primitive, because asString throws otherwise.
        val state = jsonObject["configurationStatus"].asString
        val data = jsonObject["data"]

        // For example, "CONFIGURED" yields PostActivation, while any other string, even the same
        // word in other casing, throws.
        return when (state) {
            NOT_CONFIGURED_STATE -> {
                context.deserialize(data, SavebackOverviewApiModel.PreActivation::class.java)
            }
            CONFIGURED_STATE -> {
                context.deserialize(data, SavebackOverviewApiModel.PostActivation::class.java)
            }
            else -> {
                throw JsonParseException("Failed to parse Saveback Overview: unknown configuration status: $state")
            }
        }
    }

    companion object {
        private const val NOT_CONFIGURED_STATE = "NOT_CONFIGURED"
        private const val CONFIGURED_STATE = "CONFIGURED"
    }
}
