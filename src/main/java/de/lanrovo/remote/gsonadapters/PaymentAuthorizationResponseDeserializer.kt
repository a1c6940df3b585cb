/*
 * Reads `paymentState` first, deserializes it into a PaymentState through the Gson context, then
 * deserializes the whole object into the subtype that matches that state. A JsonParseException
 * raised during either step is turned into an IllegalStateException naming the state JSON.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel.PaymentState

import java.lang.reflect.Type

class PaymentAuthorizationResponseDeserializer : JsonDeserializer<PaymentAuthorizationResponseApiModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentAuthorizationResponseApiModel {
        json ?: error("PaymentAuthorizationResponseApiModel JSON cannot be null")
        json as JsonObject
        // An explicit JSON null is stored as a JsonNull element, not Kotlin null, so it passes
        // this check and is rejected at the state lookup below.
        val stateJson = json["paymentState"]
            ?: error("PaymentAuthorizationResponseApiModel JSON is missing `paymentState` property")

        return try {
            // Gson deserializes a state string the enum doesn't know to null, which the elvis
            // turns into a JsonParseException so the catch reports it.
            val state: PaymentState = context.deserialize<PaymentState?>(stateJson, PaymentState::class.java)
                ?: throw JsonParseException("PaymentState $stateJson is not supported")
            // The when is exhaustive over PaymentState, so adding an enum constant fails to
            // compile until a branch is added here.
            val model: PaymentAuthorizationResponseApiModel? = when (state) {
                PaymentState.AUTHORIZED ->
                    context.deserialize(
                        json,
                        PaymentAuthorizationResponseApiModel.PaymentAuthorizedResponseApiModel::class.java
                    )
                PaymentState.AUTHORIZED_PENDING ->
                    context.deserialize(
                        json,
                        PaymentAuthorizationResponseApiModel.PaymentAuthorizedPendingResponseApiModel::class.java
                    )
                PaymentState.REFUSED ->
                    context.deserialize(
                        json,
                        PaymentAuthorizationResponseApiModel.PaymentRefusedResponseApiModel::class.java
                    )
                PaymentState.CANCELLED ->
                    context.deserialize(
                        json,
                        PaymentAuthorizationResponseApiModel.PaymentCancelledResponseApiModel::class.java
                    )
            }
            model!!
        } catch (e: JsonParseException) {
            error("PaymentState $stateJson is not supported")
        }
    }
}
