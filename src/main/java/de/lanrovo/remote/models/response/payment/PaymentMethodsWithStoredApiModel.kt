/*
 * Holds a payment-methods response as immutable data: plain and savings-plan offerings, customer
 * data and the customer's stored methods of both kinds, each stored entry with optional brand,
 * limits, fee and status.
 */
package de.lanrovo.remote.models.response.payment

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PaymentMethodsWithStoredApiModel(
    val availablePaymentMethods: List<PaymentMethodsApiModel.PaymentMethodApiModel>,
    val availableSavingsPlanPaymentMethods: List<PaymentMethodsApiModel.PaymentMethodApiModel>?,
    val customerData: PaymentMethodsApiModel.CustomerDataApiModel?,
    val storedPaymentMethods: List<StoredPaymentMethodApiModel>?,
    val storedSavingsPlanPaymentMethods: List<StoredPaymentMethodApiModel>?
) {

    /**
     * Only id is required; every other detail of a stored method may be absent.
     */
    @Keep
    data class StoredPaymentMethodApiModel(
        val id: String,
        val paymentMethodCode: String?,
        val name: String?,
        val lastDigit: String?,
        val validUntil: String?,
        val holderName: String?,
        val brandDetails: BrandApiModel?,
        val iban: String?,
        val bic: String?,
        val status: Status?,
        val limits: Limits?,
        val fee: Fee?,
        val createdAt: String?,
        val issuerName: String?
    ) {

        @Keep
        data class BrandApiModel(
            val code: BrandCodeApiModel,
            val name: String?,
            val iconUrlDark: String?,
            val iconUrlLight: String?,
            val logoResourceIdentifier: String?
        )

        @Keep
        data class Fee(val percentage: BigDecimal)

        /**
         * min and max are always present, while unverifiedCustomerLimit may be missing.
         */
        @Keep
        data class Limits(
            val min: BigDecimal,
            val max: BigDecimal,
            val unverifiedCustomerLimit: UnverifiedCustomerLimit?
        )

        @Keep
        enum class Status {
            ACTIVE,
            BLOCKED,
            DELETED,
            INVALID,
            EXPIRED,
        }
    }
}
