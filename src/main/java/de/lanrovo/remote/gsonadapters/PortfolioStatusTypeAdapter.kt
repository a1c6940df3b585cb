/*
 * Gson adapter that writes PortfolioStatusType as its enum name. It reads the value back by
 * matching the string against Created and Creating and maps every other string to Unknown.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import de.lanrovo.data.models.response.PortfolioResponse.PortfolioStatusType
import timber.log.Timber

class PortfolioStatusTypeAdapter : TypeAdapter<PortfolioStatusType>() {
    override fun write(writer: JsonWriter?, type: PortfolioStatusType?) {
        writer?.value(type?.name)
    }

    @Suppress("ComplexMethod")
    override fun read(reader: JsonReader?): PortfolioStatusType? {
        // A JSON null must be consumed with nextNull before returning, otherwise the reader stays
        // positioned on it.
        if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // NullPointerException and IllegalArgumentException are logged and rethrown as
        // JsonSyntaxException. Other exceptions, such as IllegalStateException from nextString on
        // a non-string token, propagate unchanged.
        return try {
            return when (reader?.nextString()) {
                PortfolioStatusType.Created.name -> PortfolioStatusType.Created
                PortfolioStatusType.Creating.name -> PortfolioStatusType.Creating
                else -> PortfolioStatusType.Unknown
            }
        } catch (npe: NullPointerException) {
            Timber.e(npe, "Could not read json")
            throw JsonSyntaxException(npe)
        } catch (iae: IllegalArgumentException) {
            Timber.e(iae, "Could not read json")
            throw JsonSyntaxException(iae)
        }
    }
}
