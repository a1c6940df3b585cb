/*
 * Models the payment details that the add-money flow passes around as a sealed, parcelable
 * hierarchy. Its three variants cover freshly entered encrypted card fields, a card already stored
 * under a payment id, and a Google Pay token. Each variant reports a method code.
 */
package de.lanrovo.payment.v2.addmoney.domain.models

import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import kotlinx.parcelize.Parcelize

sealed class PaymentData : Parcelable {

    /**
     * Each variant fills this from a constructor default, which a caller may override when
     * building the instance.
     */
    abstract val code: String

    @Parcelize
    data class CreditCardInfo(
        val encryptedCardNumber: String,
        val encryptedExpiryMonth: String,
        val encryptedExpiryYear: String,
        val encryptedSecurityCode: String,
        val lastFourDigits: String,
        val holderName: String,
        val estimatedBrand: List<PaymentMethod.Brand?>,
        override val code: String = "creditcard",
    ) : PaymentData()

    @Parcelize
    data class StoredCreditCard(
        val paymentId: String,
        val lastFourDigits: String,
        val holderName: String?,
        val brand: PaymentMethod.Brand?,
        override val code: String = "stored"

    ) : PaymentData()

    @Parcelize
    data class GooglePayInfo(val token: String, override val code: String = "paywithgoogle") : PaymentData()

}
