/*
 * Serializes a 3DS request by choosing a concrete request class from its `type` and handing the
 * object to the Gson context with that class as the declared type, so the chosen class decides
 * which fields are written.
 */
package de.lanrovo.remote.gsonadapters

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.lanrovo.remote.models.request.payment.PaymentAuthenticationActionTypeApiModel
import de.lanrovo.remote.models.request.payment.PaymentAuthorizationThreeDSRequestApiModel

import java.lang.reflect.Type

class PaymentAuthorizationThreeDSRequestSerializer : JsonSerializer<PaymentAuthorizationThreeDSRequestApiModel> {

    override fun serialize(
        src: PaymentAuthorizationThreeDSRequestApiModel?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // A null source throws IllegalStateException rather than writing JSON null.
        src ?: error("PaymentAuthorizationThreeDSRequestApiModel cannot be null")
        // The when is exhaustive over PaymentAuthenticationActionTypeApiModel, so a new constant
        // needs a branch here before it compiles; for example REDIRECT serializes as
        // ThreeDSRedirectRequest.
        return when (src.type) {
            PaymentAuthenticationActionTypeApiModel.THREEDS2_FINGERPRINT -> {
                context.serialize(
                    src,
                    PaymentAuthorizationThreeDSRequestApiModel.ThreeDSFingerprintRequest::class.java
                )
            }
            PaymentAuthenticationActionTypeApiModel.THREEDS2_CHALLENGE -> {
                context.serialize(
                    src,
                    PaymentAuthorizationThreeDSRequestApiModel.ThreeDSChallengeRequest::class.java
                )
            }
            PaymentAuthenticationActionTypeApiModel.REDIRECT -> {
                context.serialize(
                    src,
                    PaymentAuthorizationThreeDSRequestApiModel.ThreeDSRedirectRequest::class.java
                )
            }
        }
    }
}
