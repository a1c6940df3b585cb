/*
 * Writes an AggregateHistoryRange into JSON as one primitive, its range, rather than as an object
 * of its fields; the adapter only serializes and never reads.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.lanrovo.remote.models.AggregateHistoryRange

import java.lang.reflect.Type

class AggregateHistoryRangeAdapter : JsonSerializer<AggregateHistoryRange> {
    override fun serialize(
        src: AggregateHistoryRange,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.range)
    }
}
