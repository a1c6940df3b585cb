/*
 * Turns a JSON string into an explainer step icon constant for Gson by matching eight known
 * strings, with BULLET for anything else, so unknown server values don't fail parsing.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.lanrovo.remote.models.response.timeline.AttributeAction

import java.lang.reflect.Type

class ExplainerStepIconDeserializer: JsonDeserializer<AttributeAction.Explainer.Step.Icon> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AttributeAction.Explainer.Step.Icon {

        // Matching is exact and case-sensitive, so "Bullet" or "bullet_blue" fall through to
        // BULLET; a null element throws IllegalStateException from checkNotNull.
        return when (checkNotNull(json).asString) {
            "bullet" -> AttributeAction.Explainer.Step.Icon.BULLET
            "number" -> AttributeAction.Explainer.Step.Icon.NUMBER
            "percentage" -> AttributeAction.Explainer.Step.Icon.PERCENTAGE
            "present" -> AttributeAction.Explainer.Step.Icon.PRESENT
            "checkmark" -> AttributeAction.Explainer.Step.Icon.CHECKMARK
            "bulletBlue" -> AttributeAction.Explainer.Step.Icon.BULLET_BLUE
            "bulletGray" -> AttributeAction.Explainer.Step.Icon.BULLET_GRAY
            "trFlagOutline" -> AttributeAction.Explainer.Step.Icon.TR_FLAG_OUTLINE
            else -> AttributeAction.Explainer.Step.Icon.BULLET
        }
    }
}
