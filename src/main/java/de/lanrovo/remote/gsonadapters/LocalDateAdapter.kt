/*
 * Gson calls write when it serialises a LocalDate and read when it parses one, and both map JSON
 * null to a null date.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

/**
 * Reads and writes a date as ISO text (yyyy-MM-dd); null stays null.
 */
class LocalDateAdapter : TypeAdapter<LocalDate?>() {

    override fun write(writer: JsonWriter, value: LocalDate?) {
        if (value == null) writer.nullValue() else writer.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonToken.NULL) {
            // Consuming the null token moves the reader past it.
            reader.nextNull()
            return null
        }
        // Text that is not ISO throws DateTimeParseException.
        return LocalDate.parse(reader.nextString())
    }
}
