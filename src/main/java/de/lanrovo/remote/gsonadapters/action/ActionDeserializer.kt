package de.lanrovo.remote.gsonadapters.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import de.lanrovo.remote.models.response.action.Action
import de.lanrovo.remote.models.response.timeline.AttributeAction
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Reads an action object {"type": ..., "payload": ...}: the subclass handles the types local to
 * its feature; any other type is read as a navigation AttributeAction and wrapped. What can be
 * read as neither becomes unknownAction.
 */
abstract class ActionDeserializer<T : Action>(private val unknownAction: T) : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return unknown("no object in $json")
        val type = jsonObject.get("type")?.takeUnless { it.isJsonNull }?.asString
            ?: return unknown("no type found in $jsonObject")
        deserializeLocalActionOrNull(context, jsonObject, type, jsonObject.get("payload"))?.let { return it }
        val navigationAction = try {
            context?.deserialize<AttributeAction>(jsonObject, AttributeAction::class.java)
        } catch (e: JsonParseException) {
            null
        }
        return if (navigationAction == null || navigationAction == AttributeAction.Unknown) {
            unknown("$type is not supported")
        } else {
            wrapNavigationAction(navigationAction)
        }
    }

    /**
     * Returns the feature's own action for this type, or null when the type is not one of them.
     */
    abstract fun deserializeLocalActionOrNull(
        context: JsonDeserializationContext?,
        jsonObject: JsonObject,
        type: String,
        payloadObject: JsonElement?
    ): T?

    abstract fun wrapNavigationAction(navigationAction: AttributeAction): T

    /**
     * A missing payload throws IllegalArgumentException.
     */
    protected fun createActionWith(element: JsonElement?, function: (String) -> T): T {
        return function(requireNotNull(element).asString)
    }

    private fun unknown(message: String): T {
        Timber.e("Error parsing action: $message")
        return unknownAction
    }
}
