/*
 * Holds the fields of a payment authorization request for Gson to serialize. Card, Google Pay or
 * stored-method data share one sealed type, so paymentDetails carries just one variant.
 */
package de.lanrovo.remote.models.request.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class PaymentAuthorizationRequestApiModel(
    val paymentDetailCode: String,
    val paymentDetails: PaymentDetails,
    val amount: Amount,
    val storePaymentMethod: Boolean,
    val returnUrl: String,
    val idempotencyKey: String,
) {
    @Keep
    sealed class PaymentDetails {
        @Keep
        data class CreditCardDetails(
            val encryptedCardNumber: String,
            val encryptedExpiryMonth: String,
            val encryptedExpiryYear: String,
            val encryptedSecurityCode: String,
            val holderName: String,
        ) : PaymentDetails()

        /**
         * This is the only variant that renames its field for the wire, so token appears as
         * googlePayToken.
         */
        @Keep
        data class GooglePayDetails(@SerializedName("googlePayToken") val token: String) :
            PaymentDetails()

        @Keep
        data class StoredPaymentMethod(val storedPaymentMethodId: String) : PaymentDetails()
    }

    /**
     * BigDecimal keeps fee and net as exact decimal values, free of binary floating-point
     * rounding.
     */
    @Keep
    data class Amount(val fee: BigDecimal, val net: BigDecimal)
}
