/*
 * Models the outcome of a Google Pay request: success holds the token string under
 * paymentMethodData.tokenizationData, and failure is one shared object.
 */
package de.lanrovo.payment.v2.addmoney.presentation.overview.googlepay

import androidx.annotation.Keep

@Keep
sealed class GooglePayResponse {

    @Keep
    data class Success(
        val paymentMethodData: PaymentMethodData
    ) : GooglePayResponse() {
        @Keep
        data class PaymentMethodData(
            val tokenizationData: PaymentMethodTokenizationData
        ) {
            @Keep
            data class PaymentMethodTokenizationData(
                val token: String
            )
        }
    }

    @Keep
    object Failure : GooglePayResponse()
}
