// Backend stand-in (host side, see BackendStandIn): the payment provider of adding money. It offers a bank transfer to
// the customer's own cash account (the money arrives when the customer's bank sends it: Bank.deposit) and card
// payments, which it authorizes at once and books as cash. It keeps the customer's stored cards; a new card's details
// come encrypted by the provider's card component, which it has no key for, so it refuses them.
package de.lanrovo.host.backend

import com.google.gson.JsonObject
import de.lanrovo.remote.models.response.payment.BrandCodeApiModel
import de.lanrovo.remote.models.response.payment.PaymentMethodsApiModel
import de.lanrovo.remote.models.response.payment.PaymentMethodsApiModel.PaymentMethodApiModel
import de.lanrovo.remote.models.response.payment.PaymentMethodsWithStoredApiModel
import java.math.BigDecimal
import java.math.RoundingMode

/** A card the customer paid with before and let the provider keep. */
class StoredCard(val id: String, val brand: BrandCodeApiModel, val lastFour: String, val holderName: String) {
    /** The brand as the customer knows it (Visa). */
    val brandName: String get() = brand.name.lowercase().replaceFirstChar { it.uppercase() }
}

object PaymentProvider {
    val minimum = BigDecimal("1.00")
    val cardMaximum = BigDecimal("2500.00")
    val transferMaximum = BigDecimal("100000.00")
    val cardFeePercent = BigDecimal("1.50")

    private fun limits(max: BigDecimal) = PaymentMethodApiModel.Limits(minimum, max, max, max, null)

    private val cardBrands = listOf(
        PaymentMethodApiModel.BrandApiModel("Visa", BrandCodeApiModel.VISA),
        PaymentMethodApiModel.BrandApiModel("Mastercard", BrandCodeApiModel.MASTERCARD),
    )

    fun methods(account: Account) = PaymentMethodsWithStoredApiModel(
        availablePaymentMethods = listOf(
            PaymentMethodApiModel("banktransfer", "banktransfer", "Bank transfer", emptyList(), false, limits(transferMaximum),
                PaymentMethodApiModel.Fee(BigDecimal.ZERO), null, null, PaymentMethodApiModel.Status.ACTIVE),
            PaymentMethodApiModel("creditcard", "creditcard", "Card", cardBrands, true, limits(cardMaximum),
                PaymentMethodApiModel.Fee(cardFeePercent), null, null, PaymentMethodApiModel.Status.ACTIVE),
        ),
        availableSavingsPlanPaymentMethods = null,
        customerData = PaymentMethodsApiModel.CustomerDataApiModel(account.firstName, account.lastName, account.cashIban, "STANDEFFXXX",
            "Stand-in Bank"),
        storedPaymentMethods = account.storedCards.map {
            PaymentMethodsWithStoredApiModel.StoredPaymentMethodApiModel(it.id, "creditcard", "Card", it.lastFour, null, it.holderName,
                PaymentMethodsWithStoredApiModel.StoredPaymentMethodApiModel.BrandApiModel(it.brand, it.brandName, null, null, null),
                null, null, PaymentMethodsWithStoredApiModel.StoredPaymentMethodApiModel.Status.ACTIVE, null, null, null, null)
        },
        storedSavingsPlanPaymentMethods = null,
    )

    /**
     * Authorizes a card payment of the request's net amount plus its fee (the card fee in percent, to the cent) and books
     * the net amount as cash. A stored card must be the customer's; a new card cannot be read here.
     */
    fun authorize(bank: Bank, account: Account, request: JsonObject): Any {
        val amount = request.getAsJsonObject("amount")
        val net = amount["net"].asBigDecimal
        if (net < minimum || net > cardMaximum) throw ApiError(400, "AMOUNT_NOT_POSSIBLE", "amount")
        val expectedFee = net.multiply(cardFeePercent).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)
        if (amount["fee"].asBigDecimal.compareTo(expectedFee) != 0) throw ApiError(400, "VALIDATION_ERROR", "amount.fee")
        if (request["paymentDetailCode"]?.asString != "stored") return Wire.obj("paymentState" to "refused")
        val id = request.getAsJsonObject("paymentDetails")["storedPaymentMethodId"]?.asString
        val card = account.storedCards.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "storedPaymentMethodId")
        bank.deposit(account, net)
        bank.log.say("Card ${card.brandName} •••• ${card.lastFour} charged ${Bank.money(net.add(expectedFee))}")
        return Wire.obj("paymentState" to "authorized")
    }
}
