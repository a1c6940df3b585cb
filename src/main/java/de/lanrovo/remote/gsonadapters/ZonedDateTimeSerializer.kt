/*
 * Writes a ZonedDateTime as a JSON string, using ISO_DATE_TIME or a given pattern, with the
 * formatter's zone overriding the value's own zone.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import java.lang.reflect.Type

class ZonedDateTimeSerializer(
    val format: String? = null,
    val zoneId: ZoneId = ZoneId.systemDefault()
) : JsonSerializer<ZonedDateTime> {
    /**
     * withZone converts the instant to zoneId before formatting, so the value's own zone is
     * replaced; the default zone is the system zone when the serializer is constructed.
     */
    val formatter: DateTimeFormatter = if (format == null) {
        DateTimeFormatter.ISO_DATE_TIME.withZone(zoneId)
    } else {
        DateTimeFormatter.ofPattern(format).withZone(zoneId)
    }

    override fun serialize(
        src: ZonedDateTime,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }
}
