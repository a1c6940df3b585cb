/*
 * Writes a YearMonth as a JSON string using a given pattern or, by default, "uuuu-MM".
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.time.YearMonth
import java.time.format.DateTimeFormatter

import java.lang.reflect.Type

class YearMonthSerializer(format: String? = null) : JsonSerializer<YearMonth> {
    /**
     * The formatter is built once per instance; an invalid custom pattern throws
     * IllegalArgumentException when the serializer is constructed.
     */
    private val formatter: DateTimeFormatter = if (format == null) {
        DateTimeFormatter.ofPattern("uuuu-MM")
    } else {
        DateTimeFormatter.ofPattern(format)
    }

    override fun serialize(
        src: YearMonth,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }
}
