/*
 * Writes an OrderTopic.SimpleCreateOrderMode into JSON as one primitive, its value, not as an
 * object of its fields; the adapter only serializes.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.lanrovo.remote.models.request.topic.OrderTopic

import java.lang.reflect.Type

class OrderModeAdapter : JsonSerializer<OrderTopic.SimpleCreateOrderMode?> {
    override fun serialize(
        src: OrderTopic.SimpleCreateOrderMode?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The source type is nullable, so the mode is read with a safe call.
        return JsonPrimitive(src?.value)
    }
}
