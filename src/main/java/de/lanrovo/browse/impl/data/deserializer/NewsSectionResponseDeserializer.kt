/*
 * Picks the BrowseNewsResponse subclass for a JSON object by reading its "type" field through the
 * Gson context, then maps the whole object onto that class. A missing or non-object element
 * throws, while a type that resolves to null returns null.
 */
package de.lanrovo.browse.impl.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.lanrovo.browse.impl.data.model.BrowseNewsResponse
import java.lang.reflect.Type

internal class NewsSectionResponseDeserializer : JsonDeserializer<BrowseNewsResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): BrowseNewsResponse? {
        require(json != null) { "BrowseNewsResponse should not be null!" }
        require(json is JsonObject) { "BrowseNewsResponse should be a valid JsonObject!" }
        return when (
            context.deserialize<BrowseNewsResponse.Type>(json.get("type"), BrowseNewsResponse.Type::class.java)
        ) {
            BrowseNewsResponse.Type.ARTICLE ->
                context.deserialize<BrowseNewsResponse.Article>(json, BrowseNewsResponse.Article::class.java)
            // Only the article type exists, so an absent type ends here as null.
            null -> null
        }
    }
}
