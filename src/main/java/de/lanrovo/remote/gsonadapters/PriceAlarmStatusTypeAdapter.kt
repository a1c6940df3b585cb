/*
 * Converts price alarm status values between JSON strings and PriceAlarmStatusType for Gson. write
 * emits the status's name, and read matches an incoming string against the names of the three
 * known statuses, falling back to Unknown for anything else so an unfamiliar status still parses.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import de.lanrovo.data.models.response.PriceAlarmResponse.PriceAlarmStatusType
import de.lanrovo.data.models.response.PriceAlarmResponse.PriceAlarmStatusType.StatusActive
import de.lanrovo.data.models.response.PriceAlarmResponse.PriceAlarmStatusType.StatusCanceled
import de.lanrovo.data.models.response.PriceAlarmResponse.PriceAlarmStatusType.StatusTriggered
import de.lanrovo.data.models.response.PriceAlarmResponse.PriceAlarmStatusType.Unknown
import timber.log.Timber

class PriceAlarmStatusTypeAdapter : TypeAdapter<PriceAlarmStatusType>() {

    override fun write(out: JsonWriter?, value: PriceAlarmStatusType?) {
        out?.value(value?.name)
    }

    override fun read(input: JsonReader?): PriceAlarmStatusType? {
        // A JSON null is consumed and returned as null instead of being mapped to Unknown.
        return if (input?.peek() == JsonToken.NULL) {
            input?.nextNull()
            null
        }
        else try {
            // Matching is exact string equality, so a value that differs from a known name only in
            // letter case becomes Unknown.
            when (input?.nextString()) {
                StatusActive.name -> StatusActive
                StatusCanceled.name -> StatusCanceled
                StatusTriggered.name -> StatusTriggered
                else -> Unknown
            }
        } catch (e: NullPointerException) {
            // Both caught exception types are logged and rethrown as JsonSyntaxException, the type
            // Gson reports for malformed input.
            Timber.e(e, "Could not read json")
            throw JsonSyntaxException(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Could not read json")
            throw JsonSyntaxException(e)
        }
    }
}
