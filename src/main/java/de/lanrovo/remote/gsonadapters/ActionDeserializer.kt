/*
 * Gson deserializer that turns an action object into an AttributeAction by switching on its string
 * "type" field and, for most types, reading "payload". A missing, JSON-null or unrecognised type
 * falls back to AttributeAction.Unknown with an error log instead of failing. A missing or
 * non-string payload for a type that needs one throws.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.lanrovo.common.feature.models.timeline.AttributeAction
import java.lang.reflect.Type
import timber.log.Timber

@Suppress("DEPRECATION")
class ActionDeserializer : JsonDeserializer<AttributeAction> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AttributeAction {
        if (element == null) return unknownAction("json is null")

        // A non-object element, such as a bare string, throws ClassCastException here rather than
        // yielding Unknown.
        val jsonObject = element as JsonObject
        val typeElement = jsonObject["type"]?.takeUnless { it.isJsonNull }?.asString ?: return unknownAction("no type found in $jsonObject")
        val payloadElement = jsonObject["payload"]
        // For example, {"type":"pdfModal","payload":"x"} yields PdfModal("x"), while
        // {"type":"search"} yields Search and ignores any payload.
        return when (typeElement) {
            "instrumentDetail" -> createActionWith(payloadElement) { AttributeAction.InstrumentDetail(it) }
            "timelineDetail" -> createActionWith(payloadElement) { AttributeAction.TimelineDetail(it) }
            "editSavingsPlan" -> parseSavingsPlan(context, payloadElement)
            "search" -> AttributeAction.Search
            "cashManager" -> AttributeAction.CashManager
            "browserModal" -> createActionWith(payloadElement) { AttributeAction.BrowserModal(it) }
            "pdfModal" -> createActionWith(payloadElement) { AttributeAction.PdfModal(it) }
            "authenticatedBrowserModal" -> createActionWith(payloadElement) {
                AttributeAction.AuthenticatedBrowserModal(
                    it
                )
            }

            "deleteSavingsPlan" -> createActionWith(payloadElement) { AttributeAction.DeleteSavingsPlan(it) }
            "orderDetail" -> AttributeAction.OrderDetail
            "deleteOrder" -> createActionWith(payloadElement) { AttributeAction.DeleteOrder(it) }
            "editOrder" -> doNotSupportAction()
            "resendVerificationEmail" -> AttributeAction.ResendVerificationEmail
            else -> unknownAction("$typeElement is not supported")
        }
    }

    /**
     * The payload must be present and readable as a string; an absent payload makes requireNotNull
     * throw IllegalArgumentException.
     */
    private fun createActionWith(element: JsonElement?, function: (String) -> AttributeAction): AttributeAction {
        return function(requireNotNull(element).asString)
    }

    private fun parseSavingsPlan(context: JsonDeserializationContext?, element: JsonElement?): AttributeAction {
        requireNotNull(element)
        // Delegates to Gson to build a SavingsPlan from the payload object; a null context leaves
        // plan null, which yields Unknown.
        val plan = context?.deserialize<AttributeAction.SavingsPlan>(element, AttributeAction.SavingsPlan::class.java)
        return if (plan == null) {
            unknownAction("Error parsing edit savings plan: $element")
        } else {
            AttributeAction.EditSavingsPlan(plan)
        }
    }

    private fun unknownAction(reason: String): AttributeAction.Unknown {
        Timber.e("Error parsing action: $reason")
        return AttributeAction.Unknown
    }

    /**
     * Unlike unknownAction, this returns Unknown without logging, so editOrder is dropped
     * silently.
     */
    private fun doNotSupportAction(): AttributeAction.Unknown {
        return AttributeAction.Unknown
    }
}
