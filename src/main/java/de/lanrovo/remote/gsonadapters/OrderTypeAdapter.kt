/*
 * Writes an OrderTopic.OrderType into JSON as one primitive, its value, not as an object of its
 * fields; the adapter only serializes and never reads.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.lanrovo.remote.models.request.topic.OrderTopic

import java.lang.reflect.Type

class OrderTypeAdapter : JsonSerializer<OrderTopic.OrderType?> {
    override fun serialize(
        src: OrderTopic.OrderType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.value)
    }
}
