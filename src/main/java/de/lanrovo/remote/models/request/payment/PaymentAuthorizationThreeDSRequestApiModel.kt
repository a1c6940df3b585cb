/*
 * Models the request bodies sent after a 3-D Secure step of a payment authorization, as a sealed
 * hierarchy of three variants. Each variant pairs the paymentId with that step's result and fixes
 * its own type, so the caller picks the step by choosing the subclass.
 */
package de.lanrovo.remote.models.request.payment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class PaymentAuthorizationThreeDSRequestApiModel {
    abstract val type: PaymentAuthenticationActionTypeApiModel
    abstract val paymentId: String

    @Keep
    data class ThreeDSFingerprintRequest(
        val result: String,
        override val paymentId: String
    ) : PaymentAuthorizationThreeDSRequestApiModel() {
        /**
         * The type is declared in the class body, not the constructor, so callers cannot set a
         * type that mismatches the variant.
         */
        override val type = PaymentAuthenticationActionTypeApiModel.THREEDS2_FINGERPRINT
    }

    @Keep
    data class ThreeDSChallengeRequest(
        val result: String,
        override val paymentId: String
    ) : PaymentAuthorizationThreeDSRequestApiModel() {
        override val type = PaymentAuthenticationActionTypeApiModel.THREEDS2_CHALLENGE
    }

    @Keep
    data class ThreeDSRedirectRequest(
        val result: Redirect,
        override val paymentId: String
    ) : PaymentAuthorizationThreeDSRequestApiModel() {
        override val type = PaymentAuthenticationActionTypeApiModel.REDIRECT

        /**
         * The Gson names map the fields to the JSON keys "md" and "paRes".
         */
        @Keep
        data class Redirect(
            @SerializedName("md")
            val sessionIdentifier: String,
            @SerializedName("paRes")
            val paymentResponse: String
        )
    }
}
