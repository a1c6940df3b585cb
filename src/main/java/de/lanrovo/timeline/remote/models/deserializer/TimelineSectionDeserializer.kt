/*
 * Picks the concrete TimelineSectionApiModel subclass for a timeline section from its "type"
 * string and lets the Gson context deserialize the same object as that class. Types are compared
 * with the TimelineSectionType value strings. An unlisted type is logged and mapped to
 * TimelineSectionUnknownApiModel, so the section is kept as a placeholder rather than dropped.
 */
package de.lanrovo.timeline.remote.models.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.lanrovo.timeline.remote.models.TimelineActionButtonsSectionApiModel
import de.lanrovo.timeline.remote.models.TimelineDocumentsSectionApiModel
import de.lanrovo.timeline.remote.models.TimelineSectionApiModel
import de.lanrovo.timeline.remote.models.TimelineSectionBannerApiModel
import de.lanrovo.timeline.remote.models.TimelineSectionHeaderApiModel
import de.lanrovo.timeline.remote.models.TimelineSectionTitleApiModel
import de.lanrovo.timeline.remote.models.TimelineSectionUnknownApiModel
import de.lanrovo.timeline.remote.models.TimelineTableSectionApiModel
import de.lanrovo.timeline.remote.models.TimelineTextSectionApiModel

import java.lang.reflect.Type

import timber.log.Timber

class TimelineSectionDeserializer : JsonDeserializer<TimelineSectionApiModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TimelineSectionApiModel? {
        if (json == null) return null

        val root = json.asJsonObject

        val type = root["type"].asString

        val modelClass: Class<out TimelineSectionApiModel> = when (type) {
            TimelineSectionApiModel.TimelineSectionType.TEXT.value -> TimelineTextSectionApiModel::class.java
            TimelineSectionApiModel.TimelineSectionType.DOCUMENTS.value -> TimelineDocumentsSectionApiModel::class.java
            // Plain and horizontal tables both deserialize into TimelineTableSectionApiModel, the
            // only case here where two type values share one class.
            TimelineSectionApiModel.TimelineSectionType.TABLE.value,
            TimelineSectionApiModel.TimelineSectionType.HORIZONTAL_TABLE.value -> TimelineTableSectionApiModel::class.java
            TimelineSectionApiModel.TimelineSectionType.ACTION_BUTTONS.value -> TimelineActionButtonsSectionApiModel::class.java
            TimelineSectionApiModel.TimelineSectionType.HEADER.value -> TimelineSectionHeaderApiModel::class.java
            TimelineSectionApiModel.TimelineSectionType.TITLE.value -> TimelineSectionTitleApiModel::class.java
            TimelineSectionApiModel.TimelineSectionType.BANNER.value -> TimelineSectionBannerApiModel::class.java
            else -> {
                Timber.e("Could not parse transaction section type $type")
                TimelineSectionUnknownApiModel::class.java
            }
        }

        // The context is given the concrete subclass rather than the base type, so Gson uses that
        // class's own adapter instead of coming back into this deserializer, provided this one is
        // registered for the base type only.
        return context?.deserialize<TimelineSectionApiModel>(root, modelClass) as TimelineSectionApiModel
    }
}
