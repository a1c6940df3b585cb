/*
 * Turns one JSON object into the matching BrowseSectionResponse subclass by first reading its
 * "type" field as a SectionType and then mapping the whole object onto the class chosen for that
 * type. Gson calls deserialize with the raw element and its own context. The context does both the
 * enum lookup and the final mapping, so this class only picks the target.
 */
package de.lanrovo.browse.impl.data.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.lanrovo.browse.impl.data.model.BrowseSectionResponse
import java.lang.reflect.Type

internal class BrowseSectionResponseDeserializer : JsonDeserializer<BrowseSectionResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): BrowseSectionResponse? {
        // require throws IllegalArgumentException with this message, so parsing stops before any
        // field is read.
        require(json != null) { "BrowseSectionResponse should not be null!" }
        // An element that is not an object, such as an array, fails here.
        require(json is JsonObject) { "BrowseSectionResponse should be a valid JsonObject!" }
        // The "type" field goes through the context so the enum's own Gson mapping decides the
        // constant. Because the when is an expression, it must list every SectionType constant
        // plus null.
        return when (
            context.deserialize<BrowseSectionResponse.SectionType>(
                json.get("type"),
                BrowseSectionResponse.SectionType::class.java,
            )
        ) {
            // Each branch hands the full object, type field included, to the context with the
            // concrete subclass, so that class's fields are filled from the same JSON.
            BrowseSectionResponse.SectionType.INSTRUMENT_COLLECTION ->
                context.deserialize<BrowseSectionResponse.InstrumentCollection>(
                    json,
                    BrowseSectionResponse.InstrumentCollection::class.java,
                )
            BrowseSectionResponse.SectionType.INSTRUMENT_LIST ->
                context.deserialize<BrowseSectionResponse.InstrumentList>(
                    json,
                    BrowseSectionResponse.InstrumentList::class.java,
                )
            BrowseSectionResponse.SectionType.WATCHLIST_COLLECTION ->
                context.deserialize<BrowseSectionResponse.WatchlistCollection>(
                    json,
                    BrowseSectionResponse.WatchlistCollection::class.java,
                )
            BrowseSectionResponse.SectionType.SCREENER_LIST ->
                context.deserialize<BrowseSectionResponse.ScreenerList>(
                    json,
                    BrowseSectionResponse.ScreenerList::class.java,
                )
            BrowseSectionResponse.SectionType.MARKET ->
                context.deserialize<BrowseSectionResponse.Market>(json, BrowseSectionResponse.Market::class.java)
            BrowseSectionResponse.SectionType.DISCLAIMER ->
                context.deserialize<BrowseSectionResponse.Disclaimer>(
                    json,
                    BrowseSectionResponse.Disclaimer::class.java,
                )
            // If "type" is absent, json.get returns null and the context yields null, so the
            // section is null instead of an exception.
            null -> null
        }
    }
}
