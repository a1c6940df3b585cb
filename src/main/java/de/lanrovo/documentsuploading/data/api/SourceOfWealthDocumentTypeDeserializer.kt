/*
 * Gson deserializer that turns a JSON string into the SourceOfWealthDocumentType constant whose
 * serializedName equals it exactly.
 */
package de.lanrovo.documentsuploading.data.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.documentsuploading.publicapi.api.SourceOfWealthDocumentType
import java.lang.reflect.Type

internal class SourceOfWealthDocumentTypeDeserializer : JsonDeserializer<SourceOfWealthDocumentType> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext
    ): SourceOfWealthDocumentType {
        checkNotNull(jsonElement) { "SourceOfWealthDocumentType JSON cannot be null" }

        // Linear search over all constants. A string with no matching serializedName throws
        // IllegalStateException, and a non-primitive element fails inside asString.
        return SourceOfWealthDocumentType.values().firstOrNull { it.serializedName == jsonElement.asString } ?: error("Unknown type of document")
    }
}
