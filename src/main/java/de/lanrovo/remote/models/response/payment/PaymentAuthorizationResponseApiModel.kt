/*
 * Models a payment authorization result as four data-class subtypes, each carrying a PaymentState.
 * PaymentState maps to the camel-case strings used in the JSON. @Keep stops code shrinking from
 * removing or renaming these classes.
 */
package de.lanrovo.remote.models.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer to a payment authorization; PaymentAuthorizationResponseDeserializer picks the
 * subtype from paymentState.
 */
@Keep
sealed class PaymentAuthorizationResponseApiModel {

    /**
     * Every subtype overrides this, so callers can read the state without checking which subtype
     * they hold.
     */
    abstract val paymentState: PaymentState

    @Keep
    data class PaymentAuthorizedResponseApiModel(
        override val paymentState: PaymentState
    ) : PaymentAuthorizationResponseApiModel()

    @Keep
    data class PaymentAuthorizedPendingResponseApiModel(
        override val paymentState: PaymentState
    ) : PaymentAuthorizationResponseApiModel()

    @Keep
    data class PaymentRefusedResponseApiModel(
        override val paymentState: PaymentState
    ) : PaymentAuthorizationResponseApiModel()

    @Keep
    data class PaymentCancelledResponseApiModel(
        override val paymentState: PaymentState
    ) : PaymentAuthorizationResponseApiModel()

    enum class PaymentState {
        /**
         * Gson reads and writes these strings instead of the constant names. For example,
         * "authorizedPending" maps to AUTHORIZED_PENDING.
         */
        @SerializedName("authorized")
        AUTHORIZED,

        @SerializedName("authorizedPending")
        AUTHORIZED_PENDING,

        @SerializedName("refused")
        REFUSED,

        @SerializedName("cancelled")
        CANCELLED
    }
}
