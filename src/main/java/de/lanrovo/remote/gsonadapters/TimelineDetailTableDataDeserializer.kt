/*
 * Parses one table row of a timeline detail: the row's title and style strings plus a nested
 * detail object whose type field selects one of six TableDataDetail classes, which the Gson
 * context then fills.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.lanrovo.data.models.response.TimelineResponse
import timber.log.Timber
import java.lang.reflect.Type

class TimelineDetailTableDataDeserializer : JsonDeserializer<TimelineResponse.TableData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TimelineResponse.TableData? {
        if (json == null) return null

        val obj = json as JsonObject
        val detail = obj.getAsJsonObject("detail")
        val type = detail.get("type").asString
        val clazz: Class<*>? = when (type) {
            "expiry" -> TimelineResponse.TableDataExpiry::class.java
            "percentage" -> TimelineResponse.TableDataPercent::class.java
            "text" -> TimelineResponse.TableDataText::class.java
            "interval" -> TimelineResponse.TableDataInterval::class.java
            "currency" -> TimelineResponse.TableDataCurrency::class.java
            "decimal" -> TimelineResponse.TableDataDecimal::class.java
            else -> {
                Timber.e("Could nor parse timeline detail type $type")
                null
            }
        }
        // Unlike timeline sections, an unknown detail type does not drop the row; it is logged and
        // the TableData is still built with a null detail, keeping its title and style.
        val table = clazz?.let {
            context?.deserialize<TimelineResponse.TableDataDetail>(detail, it) as TimelineResponse.TableDataDetail
        }

        // title and style are read with get(...).asString, so both keys must be present in the row
        // object.
        val title = obj.get("title").asString
        val style = obj.get("style").asString

        return TimelineResponse.TableData(title, table, style)
    }
}
