/*
 * Writes an OrderTopic.SimpleCreateOrderExpiryType into JSON as one primitive, its type, not as an
 * object of its fields; the adapter only serializes.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.lanrovo.remote.models.request.topic.OrderTopic

import java.lang.reflect.Type

class SimpleCreateOrderExpiryTypeAdapter : JsonSerializer<OrderTopic.SimpleCreateOrderExpiryType> {
    override fun serialize(
        src: OrderTopic.SimpleCreateOrderExpiryType,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Unlike the order mode and type adapters, the source here is non-null.
        return JsonPrimitive(src.type)
    }

}
