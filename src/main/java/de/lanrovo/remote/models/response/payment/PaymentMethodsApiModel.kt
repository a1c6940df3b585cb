/*
 * Models a payment-methods response as immutable data classes marked @Keep so code shrinking keeps
 * them: a list of available methods plus optional customer banking data.
 */
package de.lanrovo.remote.models.response.payment

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PaymentMethodsApiModel(
    val availablePaymentMethods: List<PaymentMethodApiModel>,
    val customerData: CustomerDataApiModel?,
) {

    /**
     * Each method carries its brands, amount limits, percentage fee and optional terms links;
     * status is nullable, so a method can be neither ACTIVE nor BLOCKED.
     */
    @Keep
    data class PaymentMethodApiModel(
        val id: String,
        val code: String,
        val name: String,
        val brands: List<BrandApiModel>,
        val savingAllowed: Boolean,
        val limits: Limits,
        val fee: Fee,
        val tosUrl: String?,
        val customerAgreementUrl: String?,
        val status: Status?,
    ) {

        @Keep
        enum class Status {
            ACTIVE,
            BLOCKED,
        }

        /**
         * BigDecimal keeps amounts exact; only unverifiedCustomerLimit may be null.
         */
        @Keep
        data class Limits(
            val min: BigDecimal,
            val max: BigDecimal,
            val complianceLimit: BigDecimal,
            val yearlyLimit: BigDecimal,
            val unverifiedCustomerLimit: UnverifiedCustomerLimit?,
        )

        @Keep
        data class BrandApiModel(
            val name: String,
            val code: BrandCodeApiModel,
        )

        @Keep
        data class Fee(val percentage: BigDecimal)
    }

    /**
     * Only bic may be null here.
     */
    @Keep
    data class CustomerDataApiModel(
        val firstName: String,
        val lastName: String,
        val virtualIban: String,
        val bic: String?,
        val bankName: String,
    )
}
