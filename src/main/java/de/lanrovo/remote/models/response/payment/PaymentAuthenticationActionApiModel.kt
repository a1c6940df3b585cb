/*
 * Authentication steps a payment can require: a 3DS2 challenge or fingerprint with a token, or a
 * redirect with method and URL.
 */
package de.lanrovo.remote.models.response.payment

import androidx.annotation.Keep

import de.lanrovo.remote.models.request.payment.PaymentAuthenticationActionTypeApiModel

@Keep
sealed class PaymentAuthenticationActionApiModel {

    /**
     * Each subclass fixes this to one constant, so callers can branch on it.
     */
    abstract val type: PaymentAuthenticationActionTypeApiModel

    @Keep
    data class AuthenticationChallengeAction(
        val token: String
    ) : PaymentAuthenticationActionApiModel() {

        /**
         * Declared in the body, so type is left out of equals, hashCode, copy and toString.
         */
        override val type = PaymentAuthenticationActionTypeApiModel.THREEDS2_CHALLENGE

    }

    @Keep
    data class AuthenticationFingerprintAction(
        val token: String
    ) : PaymentAuthenticationActionApiModel() {

        override val type = PaymentAuthenticationActionTypeApiModel.THREEDS2_FINGERPRINT

    }

    @Keep
    data class AuthenticationRedirectAction(
        val redirect: Redirect
    ) : PaymentAuthenticationActionApiModel() {

        override val type = PaymentAuthenticationActionTypeApiModel.REDIRECT

        @Keep
        data class Redirect(
            val method: String,
            val url: String
        )

    }

}
