/*
 * Resolves one row detail of a timeline table from its "type" string to a
 * TransactionDetailsRowDetailApiModel subclass and has the Gson context deserialize the same
 * object as that subclass. Unlike the section deserializers, an unrecognised type yields no
 * placeholder model. It is logged and the method returns null, so whatever holds the row receives
 * null.
 */
package de.lanrovo.timeline.remote.models.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.lanrovo.timeline.remote.models.TimelineTableSectionApiModel

import java.lang.reflect.Type

import timber.log.Timber

class TimelineTableRowDeserializer :
    JsonDeserializer<TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel? {
        if (json == null) return null

        val root = json.asJsonObject

        val type = root["type"].asString

        // Keys are literal strings rather than enum values, and the mapping is not always name for
        // name: a row {"type":"listItemAvatarDefault"} becomes IconWithTextHighlight.
        val modelClass: Class<out TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel?>? =
            when (type) {
                "text" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.TextDetail::class.java
                "currency" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.CurrencyDetail::class.java
                "iconWithText" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.IconWithTextDetail::class.java
                "percentage" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.PercentageDetail::class.java
                "status" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.StatusDetail::class.java
                "embeddedTimelineItem" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.EmbeddedTimelineItem::class.java
                "listItemAvatarDefault" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.IconWithTextHighlight::class.java
                "decimal" -> TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel.DecimalDetail::class.java
                else -> {
                    Timber.e("Could not parse table row type $type")
                    null
                }
            }
        // Returning here for an unknown type keeps a null class from being passed to
        // context.deserialize.
        if (modelClass == null) return null
        // For a known type such as "currency", the whole row object is passed, so CurrencyDetail
        // is filled from the same object the type string was read from.
        return context?.deserialize<TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel>(
            root,
            modelClass
        ) as TimelineTableSectionApiModel.TransactionDetailsTableItemApiModel.TransactionDetailsRowDetailApiModel
    }
}
