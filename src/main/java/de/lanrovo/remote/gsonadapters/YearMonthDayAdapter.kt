/*
 * Converts YearMonthDay values to and from JSON strings in year-month-day form using
 * SimpleDateFormat. write formats the wrapped date, or writes JSON null for a null value; read
 * turns a JSON null into null and parses any other string into a Date wrapped in YearMonthDay.
 */
package de.lanrovo.remote.gsonadapters

import android.annotation.SuppressLint
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import de.lanrovo.common.feature.models.api.YearMonthDay
import timber.log.Timber
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class YearMonthDayAdapter : TypeAdapter<YearMonthDay>() {
    @SuppressLint("SimpleDateFormat")
    private val formatter = SimpleDateFormat("yyyy-MM-dd")

    @SuppressLint("SimpleDateFormat")
    private val parser = SimpleDateFormat("yyyy-MM-dd")

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: YearMonthDay?) {
        out.value(if (value != null) format(value) else null)
    }

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so format and parse are
     * synchronized on the adapter instance that owns both formatters; both also use the default
     * time zone.
     */
    @Synchronized
    private fun format(value: YearMonthDay): String {
        return formatter.format(value.date)
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): YearMonthDay? {
        return if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            null
        } else {
            // Any NullPointerException, IllegalArgumentException or ParseException is logged with
            // the adapter class and rethrown as JsonSyntaxException.
            try {
                val stringDate = input.nextString()
                val date: Date = parse(stringDate)
                YearMonthDay(date)
            } catch (e: NullPointerException) {
                Timber.e(e, "Could not read json for " + YearMonthDayAdapter::class.java)
                throw JsonSyntaxException(e)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Could not read json for " + YearMonthDayAdapter::class.java)
                throw JsonSyntaxException(e)
            } catch (e: ParseException) {
                Timber.e(e, "Could not read json for " + YearMonthDayAdapter::class.java)
                throw JsonSyntaxException(e)
            }
        }
    }

    @Synchronized
    private fun parse(stringDate: String): Date {
        return parser.parse(stringDate)!!
    }
}
