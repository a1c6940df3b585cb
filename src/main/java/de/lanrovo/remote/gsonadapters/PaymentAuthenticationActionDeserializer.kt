/*
 * Picks the concrete authentication action subtype from the object's `type` field and lets the
 * Gson context deserialize the same JSON into that subtype. A missing or unknown type raises an
 * error instead of yielding a default.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import de.lanrovo.remote.models.response.payment.PaymentAuthenticationActionApiModel

import java.lang.reflect.Type

class PaymentAuthenticationActionDeserializer : JsonDeserializer<PaymentAuthenticationActionApiModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentAuthenticationActionApiModel? {
        // A null element yields null rather than an error.
        json ?: return null
        // The cast throws ClassCastException if the element is not an object, for example an
        // array.
        json as JsonObject
        return when (val type = json.get("type")?.asString) {
            "threeDS2Challenge" ->
                context.deserialize(
                    json,
                    PaymentAuthenticationActionApiModel.AuthenticationChallengeAction::class.java
                )
            "threeDS2Fingerprint" ->
                context.deserialize(
                    json,
                    PaymentAuthenticationActionApiModel.AuthenticationFingerprintAction::class.java
                )
            "redirect" ->
                context.deserialize(
                    json,
                    PaymentAuthenticationActionApiModel.AuthenticationRedirectAction::class.java
                )
            // error() throws IllegalStateException, not JsonParseException.
            null -> error("AuthenticationAction is missing `type` property")
            else -> error("AuthenticationAction with type $type is not supported")
        }
    }
}
