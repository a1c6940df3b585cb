/*
 * Maps a JSON string to an action-button icon constant for Gson, falling back to CHEVRON_RIGHT.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.lanrovo.remote.models.response.timeline.AttributeActionButton

import java.lang.reflect.Type

class AttributeActionButtonIconDeserializer: JsonDeserializer<AttributeActionButton.Icon> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AttributeActionButton.Icon {
        // A null element throws IllegalStateException from checkNotNull; any unlisted string, for
        // example "info", becomes CHEVRON_RIGHT rather than failing.
        return when (checkNotNull(json).asString) {
            "retry" -> AttributeActionButton.Icon.RETRY
            "checkmark" -> AttributeActionButton.Icon.CHECKMARK
            "chevronRight" -> AttributeActionButton.Icon.CHEVRON_RIGHT
            else -> AttributeActionButton.Icon.CHEVRON_RIGHT
        }
    }
}
