/*
 * Reads a timeline entry into a TimelineType that holds its raw "type" string and its "data"
 * object. Gson's context deserialises the data as the class chosen for that type.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.lanrovo.data.models.response.TimelineResponse
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Picks the concrete class of a timeline entry's data from its "type" field. An unknown type
 * keeps the entry with null data.
 */
class TimelineTypeDeserializer : JsonDeserializer<TimelineResponse.TimelineType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): TimelineResponse.TimelineType {
        val obj = json.asJsonObject
        // The "type" field must be present, and its string is kept even when no class matches it.
        val type = obj.get("type").asString
        val clazz: Class<out TimelineResponse.TimelineEventType>? = when (type) {
            TYPE_EVENT -> TimelineResponse.TimelineEvent::class.java
            TYPE_ACCOUNT_BALANCE -> TimelineResponse.TimelineAccountBalance::class.java
            else -> {
                Timber.e("Could not parse timeline type $type")
                null
            }
        }
        val data = obj.get("data")
        // Data stays null when the type is unknown or when "data" is missing or JSON null. For
        // example, {"type":"accountBalance"} with no data gives a TimelineType with null data.
        return TimelineResponse.TimelineType(
            type,
            if (clazz == null || data == null || data.isJsonNull) null else context.deserialize(data, clazz)
        )
    }

    companion object {
        const val TYPE_EVENT = "timelineEvent"
        const val TYPE_ACCOUNT_BALANCE = "accountBalance"
    }
}
