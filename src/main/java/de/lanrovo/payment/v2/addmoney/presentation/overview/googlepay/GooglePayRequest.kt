/*
 * Describes a Google Pay payment request as nested data classes that mirror the API's request
 * object: one card payment method tokenized through a payment gateway, plus the transaction's
 * price. Callers build it through the companion's request function, which sets only the total,
 * card networks and gateway merchant id and leaves every other field at its default.
 */
package de.lanrovo.payment.v2.addmoney.presentation.overview.googlepay

import androidx.annotation.Keep

@Keep
data class GooglePayRequest(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0,
    val allowedPaymentMethods: List<PaymentMethod>,
    val shippingAddressRequired: Boolean = false,
    val transactionInfo: TransactionInfo
) {
    companion object {
        /**
         * The total is passed through unchanged, for example "12.50", so the caller must format
         * it. An empty brand list gives a method with no allowed networks.
         */
        fun request(
            total: String,
            supportedCardBrands: List<String>,
            merchantId: String
        ): GooglePayRequest {
            return GooglePayRequest(
                allowedPaymentMethods = listOf(
                    PaymentMethod(
                        parameters = PaymentMethod.BaseParameters(allowedCardNetworks = supportedCardBrands),
                        tokenizationSpecification = PaymentMethod.TokenizationSpecification(
                            parameters = PaymentMethod.TokenizationSpecification.TokenizationSpecificationParameters(
                                gatewayMerchantId = merchantId,
                            )
                        )
                    )
                ),
                transactionInfo = TransactionInfo(totalPrice = total),
            )
        }
    }

    @Keep
    data class PaymentMethod(
        val type: String = "CARD",
        val parameters: BaseParameters,
        val tokenizationSpecification: TokenizationSpecification
    ) {
        @Keep
        data class BaseParameters(
            val allowedAuthMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
            val allowedCardNetworks: List<String>,
            val billingAddressRequired: Boolean = false
        )

        @Keep
        data class TokenizationSpecification(
            val type: String = "PAYMENT_GATEWAY",
            val parameters: TokenizationSpecificationParameters
        ) {
            @Keep
            data class TokenizationSpecificationParameters(
                val gateway: String = "adyen",
                val gatewayMerchantId: String
            )
        }
    }

    /**
     * Currency and country default to euro and Germany, and FINAL marks the total as exact rather
     * than estimated.
     */
    @Keep
    data class TransactionInfo(
        val currencyCode: String = "EUR",
        val countryCode: String = "DE",
        val totalPriceStatus: String = "FINAL",
        val totalPrice: String
    )
}
