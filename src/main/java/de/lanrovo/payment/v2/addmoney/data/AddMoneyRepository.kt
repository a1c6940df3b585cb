/*
 * Fetches the payment methods and turns them into the flow's params, and authorizes a payment.
 * getPaymentFlowParams maps the API model in two passes: available methods first, then stored
 * ones, which borrow missing limits and fee from the first available method of the same type. pay
 * turns the chosen credentials into a detail code and a request body, and returns only the
 * resulting payment state. Both return Singles, and API errors pass through unchanged.
 */
package de.lanrovo.payment.v2.addmoney.data

import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.v2.addmoney.domain.models.PaymentMethodFee
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.remote.models.request.payment.PaymentAuthorizationRequestApiModel
import de.lanrovo.remote.models.request.payment.PaymentAuthorizationRequestApiModel.PaymentDetails
import de.lanrovo.remote.models.response.payment.BrandCodeApiModel
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import de.lanrovo.remote.models.response.payment.PaymentMethodsApiModel
import de.lanrovo.remote.models.response.payment.PaymentMethodsWithStoredApiModel
import de.lanrovo.remote.models.response.payment.UnverifiedCustomerLimit
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

/**
 * The add money calls: the payment methods as the flow's params (known methods only; a stored method without its
 * own limits and fee takes those of its kind among the available ones), and the payment of an amount with the chosen
 * credentials.
 */
class AddMoneyRepository @Inject constructor(private val api: AddMoneyApi) {

    fun getPaymentFlowParams(): Single<PaymentFlowParams> = api.getPaymentMethods().map { it.toParams() }

    fun pay(credentials: SelectedPaymentCredentials, fees: PaymentMethodFee): Single<PaymentAuthorizationResponseApiModel.PaymentState> {
        // Only saved and new cards produce request details. Google Pay and available balance
        // return an error Single at once, without a network call.
        val (code, details) = when (credentials) {
            is SelectedPaymentCredentials.SavedCreditCard -> "stored" to PaymentDetails.StoredPaymentMethod(credentials.paymentId)
            is SelectedPaymentCredentials.NewCreditCard -> "creditcard" to PaymentDetails.CreditCardDetails(
                credentials.encryptedCardNumber,
                credentials.encryptedExpiryMonth,
                credentials.encryptedExpiryYear,
                credentials.encryptedSecurityCode,
                credentials.holderName,
            )
            is SelectedPaymentCredentials.GooglePay, is SelectedPaymentCredentials.AvailableBalance ->
                return Single.error(UnsupportedOperationException("No payment details for $credentials"))
        }
        // The amount is sent as the fee and the net amount, not the total. Card storing is off,
        // and each call draws a new random idempotency key, so calling pay a second time sends a
        // different key.
        val request = PaymentAuthorizationRequestApiModel(
            paymentDetailCode = code,
            paymentDetails = details,
            amount = PaymentAuthorizationRequestApiModel.Amount(fees.fee, fees.net),
            storePaymentMethod = false,
            returnUrl = RETURN_URL,
            idempotencyKey = UUID.randomUUID().toString(),
        )
        return api.authorize(request).map { it.paymentState }
    }

    private fun PaymentMethodsWithStoredApiModel.toParams(): PaymentFlowParams {
        // Available methods are mapped first because the stored ones look up their fallback limits
        // and fee in this list. A method whose code fromCode does not recognize is dropped.
        val available = availablePaymentMethods.mapNotNull { it.toAvailable() }
        val stored = storedPaymentMethods.orEmpty().mapNotNull { it.toStored(available) }
        // Missing customer data gives empty names and null bank details instead of failing.
        val customer = customerData
        return PaymentFlowParams(
            available,
            stored,
            CustomerData(customer?.firstName.orEmpty(), customer?.lastName.orEmpty(), customer?.virtualIban, customer?.bic, customer?.bankName),
        )
    }

    private fun PaymentMethodsApiModel.PaymentMethodApiModel.toAvailable(): PaymentMethod.Available? {
        // An unknown method code gives null, which mapNotNull drops. Brands with unknown codes are
        // dropped the same way.
        val type = PaymentMethod.PaymentMethodType.fromCode(code) ?: return null
        return PaymentMethod.Available(
            id = id,
            type = type,
            name = name,
            brands = brands.mapNotNull { brand -> brand.code.toCardBrand()?.let { PaymentMethod.Brand(it, brand.name) } },
            savingAllowed = savingAllowed,
            limits = PaymentMethod.Limits(limits.min, limits.max, limits.complianceLimit, limits.yearlyLimit, limits.unverifiedCustomerLimit.toDomain()),
            fee = PaymentMethod.Fee(fee.percentage),
            customerAgreementUrl = customerAgreementUrl ?: tosUrl,
            status = if (status == PaymentMethodsApiModel.PaymentMethodApiModel.Status.BLOCKED) {
                // Any status other than BLOCKED counts as ACTIVE.
                PaymentMethod.Available.AvailableStatus.BLOCKED
            } else {
                PaymentMethod.Available.AvailableStatus.ACTIVE
            },
        )
    }

    private fun PaymentMethodsWithStoredApiModel.StoredPaymentMethodApiModel.toStored(available: List<PaymentMethod.Available>): PaymentMethod.Stored? {
        // A stored method with no code, or with an unknown one, is dropped.
        val type = paymentMethodCode?.let { PaymentMethod.PaymentMethodType.fromCode(it) } ?: return null
        val kind = available.firstOrNull { it.type == type }
        // A stored method's own limits put their max into max, compliance and yearly limits alike.
        // Without its own limits, the first available method of the same type supplies them; with
        // neither, the method is dropped. Example: a stored card without limits, while only Google
        // Pay is available, returns null.
        val limits = limits?.let { PaymentMethod.Limits(it.min, it.max, it.max, it.max, it.unverifiedCustomerLimit.toDomain()) }
            ?: kind?.limits ?: return null
        // The fee falls back from the method's own percentage to the matching available method's
        // fee, then to 0 percent. Status maps by constant name, so a name that StoredStatus lacks
        // makes valueOf throw inside the map.
        return PaymentMethod.Stored(
            id = id,
            type = type,
            name = name,
            lastDigit = lastDigit,
            validUntil = validUntil,
            holderName = holderName,
            brand = brandDetails?.code?.toCardBrand()?.let { PaymentMethod.Brand(it, brandDetails.name) },
            iban = iban,
            bic = bic,
            status = status?.let { PaymentMethod.Stored.StoredStatus.valueOf(it.name) } ?: PaymentMethod.Stored.StoredStatus.ACTIVE,
            limits = limits,
            fee = fee?.let { PaymentMethod.Fee(it.percentage) } ?: kind?.fee ?: PaymentMethod.Fee(BigDecimal.ZERO),
            createdAt = createdAt,
            issuerName = issuerName,
        )
    }

    /**
     * A null limit stays null.
     */
    private fun UnverifiedCustomerLimit?.toDomain() = this?.let { PaymentMethod.UnverifiedCustomerLimit(it.total, it.remaining) }

    /**
     * Matches by enum constant name. An unknown name gives null, so that brand is dropped from a
     * list, or left null on a stored method.
     */
    private fun BrandCodeApiModel.toCardBrand(): PaymentMethod.CardBrand? =
        PaymentMethod.CardBrand.entries.firstOrNull { it.name == name }

    private companion object {
        /** Where the card issuer's 3-D Secure page sends the customer back to (NextGenActivity takes it). */
        const val RETURN_URL = "examplepaymentv2://payment3DSRedirect"
    }
}
