/*
 * Builds a TimelineDetail from a JSON object by reading its id, titleText and subtitleText strings
 * and turning each entry of its sections array into a concrete section model. section picks the
 * model class from the entry's type field and hands the entry back to the Gson context, so each
 * section class is parsed by whatever Gson has registered for it.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.lanrovo.data.models.response.TimelineResponse
import timber.log.Timber
import java.lang.reflect.Type

class TimelineDetailDeserializer : JsonDeserializer<TimelineResponse.TimelineDetail> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TimelineResponse.TimelineDetail? {
        if (json == null) return null

        val obj = json as JsonObject
        val jsonArray = obj.getAsJsonArray("sections")
        val id = obj.get("id").asString
        val titleText = obj.get("titleText").asString
        val subtitleText = obj.get("subtitleText").asString

        val sections = mutableListOf<TimelineResponse.TimelineDetailSections>()
        // Array order is kept, and entries whose type is not recognised yield null and are
        // skipped, so three entries with one unknown type give a list of two.
        for (jsonElement in jsonArray) {
            section(jsonElement, context)?.let(sections::add)
        }
        return TimelineResponse.TimelineDetail(id, titleText, subtitleText, sections)
    }

    private fun section(el: JsonElement, context: JsonDeserializationContext?): TimelineResponse.TimelineDetailSections? {
        val obj = el.asJsonObject
        val type = obj.get("type").asString
        val clazz: Class<*>? = when (type) {
            "timeline" -> TimelineResponse.HistoryEntry::class.java
            "text" -> TimelineResponse.TextEntry::class.java
            "table" -> TimelineResponse.TableEntry::class.java
            "documents" -> TimelineResponse.DocumentsEntry::class.java
            "actionButtons" -> TimelineResponse.ActionButtonsEntry::class.java
            else -> {
                // An unknown type is only logged, not thrown, so one bad section does not fail the
                // whole detail.
                Timber.e("Could nor parse timeline section type $type")
                null
            }
        }
        return clazz?.let {
            context?.deserialize<TimelineResponse.TimelineDetailSections>(obj, it) as TimelineResponse.TimelineDetailSections
        }
    }
}
