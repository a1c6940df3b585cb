/*
 * Chooses a screen subtype from the JSON object's "type" field. "list", "articles" and "contact"
 * are passed back to the Gson context for the matching subclass. A null input, a missing or
 * JSON-null type, or any other value is logged and becomes the unknown-screen object instead of
 * throwing.
 */
package de.lanrovo.customersupport.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.lanrovo.customersupport.api.models.CustomerSupportScreenResponse
import timber.log.Timber
import java.lang.reflect.Type

class CustomerSupportScreenDeserializer : JsonDeserializer<CustomerSupportScreenResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CustomerSupportScreenResponse {
        if (json == null) {
            return unknownScreen("json is null")
        }
        // The cast throws if the element is not an object, such as an array or primitive.
        val jsonObject = json as JsonObject
        // A JSON-null type is treated as absent so it reaches the null branch.
        val jsonObjectType = jsonObject["type"]?.takeUnless { it.isJsonNull }

        return when (jsonObjectType?.asString) {
            "list" -> context.deserialize(
                jsonObject,
                CustomerSupportScreenResponse.CustomerSupportListResponse::class.java
            )
            "articles" -> context.deserialize(
                jsonObject,
                CustomerSupportScreenResponse.CustomerSupportArticlesResponse::class.java
            )
            "contact" -> context.deserialize(
                jsonObject,
                CustomerSupportScreenResponse.CustomerSupportContactResponse::class.java
            )
            null -> unknownScreen("no type found in $jsonObject")
            else -> unknownScreen("${jsonObjectType.asString} is not supported")
        }
    }

    private fun unknownScreen(message: String): CustomerSupportScreenResponse {
        Timber.e("Error parsing action: $message")
        return CustomerSupportScreenResponse.CustomerSupportUnknownResponse
    }
}
