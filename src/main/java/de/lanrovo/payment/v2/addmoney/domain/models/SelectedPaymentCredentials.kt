/*
 * Models the payment source a user has chosen as a sealed, Parcelable hierarchy, so it can be
 * passed between Android components and matched exhaustively with when. Each variant carries its
 * own limits.
 */
package de.lanrovo.payment.v2.addmoney.domain.models

import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class SelectedPaymentCredentials : Parcelable {

    /**
     * Every variant must supply limits, so callers can read them without first checking which
     * variant they hold.
     */
    abstract val limits: PaymentMethod.Limits

    /**
     * Only paymentId is required, so display code must handle missing digits, holder name or
     * brand.
     */
    @Parcelize
    data class SavedCreditCard(
        override val limits: PaymentMethod.Limits,
        val paymentId: String,
        val lastFourDigits: String?,
        val holderName: String?,
        val brand: PaymentMethod.Brand?,
    ) : SelectedPaymentCredentials()

    /**
     * Card number, expiry and security code are held only in encrypted form. estimatedBrand is a
     * list, so several brands may match.
     */
    @Parcelize
    data class NewCreditCard(
        val encryptedCardNumber: String,
        val encryptedExpiryMonth: String,
        val encryptedExpiryYear: String,
        val encryptedSecurityCode: String,
        val lastFourDigits: String,
        val holderName: String,
        val estimatedBrand: List<PaymentMethod.Brand>,
        override val limits: PaymentMethod.Limits,
        val creditCardInput: CreditCardInput,
    ) : SelectedPaymentCredentials()

    @Parcelize
    data class GooglePay(
        val supportedBrands: List<PaymentMethod.Brand>,
        override val limits: PaymentMethod.Limits,
    ) : SelectedPaymentCredentials()

    /**
     * Only this variant gives limits a default, so callers may omit it. The default uses
     * availableForPayout alone; total and pending do not affect it.
     */
    @Parcelize
    data class AvailableBalance(
        val total: BigDecimal,
        val pending: BigDecimal,
        val availableForPayout: BigDecimal,
        // By default the limits run from zero up to the amount available for payout
        override val limits: PaymentMethod.Limits = PaymentMethod.Limits(
            BigDecimal.ZERO,
            availableForPayout,
            availableForPayout,
            availableForPayout,
            null
        ),
    ) : SelectedPaymentCredentials()
}
