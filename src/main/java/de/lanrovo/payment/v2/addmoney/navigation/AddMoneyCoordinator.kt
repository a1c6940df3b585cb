/*
 * Routes the events each add money screen sends to the flow, and decides the next screen. onEvent
 * matches the event, updates the PaymentStateStore where needed, and pushes, replaces or goes back
 * through the navigation handler. InitialEvent has to come first, because method selection, fees
 * and the overview all read the params it stores. The credentials stored by toAmount are what
 * AmountEntered later uses. onSaveState and onRestoreState move the store's state into and out of
 * the node's saved state.
 */
package de.lanrovo.payment.v2.addmoney.navigation

import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.v2.addmoney.AddMoneyParentNode.AddMoneyTarget
import de.lanrovo.payment.v2.addmoney.bankaccount.BankTransferEvent
import de.lanrovo.payment.v2.addmoney.domain.models.PaymentMethodFee
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.payment.v2.addmoney.presentation.amount.AmountEvent
import de.lanrovo.payment.v2.addmoney.presentation.amount.amount.AmountScreenParams
import de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo.CreditCardInfoEvent
import de.lanrovo.payment.v2.addmoney.presentation.creditcardinfo.CreditCardInfoParams
import de.lanrovo.payment.v2.addmoney.presentation.initial.InitialEvent
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewEvent
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewParams
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsEvent
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentResultListener
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Leads the add money flow: the payment methods once loaded, then per method the bank details to transfer to, the
 * card details, or the amount; the overview of amount and fee; and the end once the payment is authorized. The
 * state (methods, chosen credentials, limits, amount) lives in [paymentStateStore] and survives recreation.
 */
class AddMoneyCoordinator(
    private val paymentStateStore: PaymentStateStore,
    private val navigationHandler: AddMoneyNavigationHandler,
    private val paymentResultListener: PaymentResultListener,
) {

    fun onEvent(event: Any) {
        when (event) {
            is InitialEvent -> {
                // Stores the loaded params and the required amount, then replaces the loading
                // screen with the methods list, so the loading screen does not stay below the list
                // on the back stack.
                paymentStateStore.update { it.copy(params = event.params, amount = event.requiredAmount) }
                navigationHandler.replace(AddMoneyTarget.PaymentMethodsList(event.params, false, AddMoneyTransitionType.FADE))
            }

            // Every back event is handled the same way; on the only remaining screen, the handler
            // ends the flow with zero.
            PaymentMethodsEvent.Back, AmountEvent.Back, OverviewEvent.Back, BankTransferEvent.Back -> navigationHandler.back()

            is PaymentMethodsEvent.MethodSelected -> onMethodSelected(event)

            is CreditCardInfoEvent.DetailsEntered -> toAmount(event.details)

            is AmountEvent.AmountEntered -> {
                val state = paymentStateStore.state
                // Without chosen credentials the entered amount is dropped and no screen is shown.
                val credentials = state.selectedPaymentCredentials ?: return
                navigationHandler.push(
                    AddMoneyTarget.Overview(OverviewParams(credentials, event.amount, fees(event.amount), state.termsOfServiceLink)),
                )
            }

            is OverviewEvent.PaymentFinished -> {
                // The listener hears every outcome. The flow ends, with the paid amount, only on
                // AUTHORIZED or AUTHORIZED_PENDING; on any other state no navigation happens and
                // the overview stays on top.
                paymentResultListener.onPaymentResult(event.state, event.amount)
                if (event.state == PaymentAuthorizationResponseApiModel.PaymentState.AUTHORIZED ||
                    event.state == PaymentAuthorizationResponseApiModel.PaymentState.AUTHORIZED_PENDING
                ) {
                    navigationHandler.complete(event.amount)
                }
            }

            // A bank transfer moves no money within the flow, so the flow ends with zero.
            BankTransferEvent.Done -> navigationHandler.complete(BigDecimal.ZERO)
        }
    }

    private fun onMethodSelected(event: PaymentMethodsEvent.MethodSelected) {
        val method = event.paymentMethod
        val terms = (method as? PaymentMethod.Available)?.customerAgreementUrl
        // Terms come only from available methods, so choosing a stored method sets them to null.
        // Limits are set here for every method; toAmount sets them again from the credentials.
        paymentStateStore.update { it.copy(termsOfServiceLink = terms, limits = method.limits) }
        val customer = event.customerData
        when (method.type) {
            // Both show the customer's own bank details. The name is the first and last names
            // joined by a space, so it is a single space when both are empty.
            PaymentMethod.PaymentMethodType.BANK_TRANSFER, PaymentMethod.PaymentMethodType.DIRECT_DEBIT -> navigationHandler.push(
                AddMoneyTarget.BankTransfer(
                    BankTransferArgs(
                        customerName = "${customer.firstName} ${customer.lastName}",
                        iban = customer.virtualIban,
                        bic = customer.bic,
                        bankName = customer.bankName,
                        isDebit = method.type == PaymentMethod.PaymentMethodType.DIRECT_DEBIT,
                        hasDoneButton = true,
                    ),
                ),
            )

            // A stored card skips card entry and goes to the amount. A new card first opens the
            // card details screen, whose DetailsEntered event then leads to toAmount.
            PaymentMethod.PaymentMethodType.CREDIT_CARD -> when (method) {
                is PaymentMethod.Stored -> toAmount(
                    SelectedPaymentCredentials.SavedCreditCard(method.limits, method.id, method.lastDigit, method.holderName, method.brand),
                )

                is PaymentMethod.Available -> navigationHandler.push(
                    AddMoneyTarget.CreditCardInfo(CreditCardInfoParams(customer, terms, method.limits, null, false), event.forResult),
                )
            }

            // Google Pay goes straight to the amount. A stored Google Pay method has no brands
            // here, so it gets an empty list.
            PaymentMethod.PaymentMethodType.GOOGLE_PAY -> toAmount(
                SelectedPaymentCredentials.GooglePay((method as? PaymentMethod.Available)?.brands.orEmpty(), method.limits),
            )
        }
    }

    private fun toAmount(credentials: SelectedPaymentCredentials) {
        // The credentials are saved before the state is read, so the amount screen gets the terms
        // and the required amount stored earlier. The screen fetches no fees, allows cents and
        // shows back.
        paymentStateStore.update { it.copy(selectedPaymentCredentials = credentials, limits = credentials.limits) }
        val state = paymentStateStore.state
        navigationHandler.push(
            AddMoneyTarget.Amount(
                AmountScreenParams(
                    selectedPaymentCredentials = credentials,
                    termsOfServiceLink = state.termsOfServiceLink,
                    feeFetchingRequired = false,
                    supportFractionalInput = true,
                    shouldDisplayBackButton = true,
                    requiredAmount = state.amount,
                ),
                AddMoneyTransitionType.SLIDE,
            ),
        )
    }

    /**
     * The fee of paying [amount] with the chosen credentials: the percentage of their method (a stored card's own,
     * a new card's or Google Pay's from the available methods), on top of the amount, to the cent.
     */
    internal fun fees(amount: BigDecimal): PaymentMethodFee {
        val state = paymentStateStore.state
        val params = state.params
        // The percentage is looked up again in the stored params: for a saved card, by its payment
        // id; for a new card or Google Pay, from the first available method of that type. No
        // match, no params, available balance or no credentials all give PaymentMethodFee.ZERO.
        val percentage = when (val credentials = state.selectedPaymentCredentials) {
            is SelectedPaymentCredentials.SavedCreditCard -> params?.storedPaymentMethods?.firstOrNull { it.id == credentials.paymentId }?.fee
            is SelectedPaymentCredentials.NewCreditCard ->
                params?.availablePaymentMethods?.firstOrNull { it.type == PaymentMethod.PaymentMethodType.CREDIT_CARD }?.fee
            is SelectedPaymentCredentials.GooglePay ->
                params?.availablePaymentMethods?.firstOrNull { it.type == PaymentMethod.PaymentMethodType.GOOGLE_PAY }?.fee
            is SelectedPaymentCredentials.AvailableBalance, null -> null
        }?.percentage ?: return PaymentMethodFee.ZERO
        // Example: 33.33 at 1.5 percent gives 49.9950, which moves to 0.499950 and rounds half up
        // to 0.50, so the total is 33.83. At 100.00 the fee is 1.50 and the total 101.50.
        val fee = amount.multiply(percentage).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)
        return PaymentMethodFee(fee = fee, net = amount, total = amount.add(fee))
    }

    /**
     * Returns the current PaymentState as the node's saved state.
     */
    fun onSaveState(): Parcelable = paymentStateStore.state

    /**
     * Anything other than a PaymentState is ignored, and the store keeps its current state.
     */
    fun onRestoreState(savedState: Parcelable) {
        (savedState as? PaymentState)?.let { restored -> paymentStateStore.update { restored } }
    }
}
