/*
 * Drives the add money coordinator with flow events and reads each outcome off the real back stack
 * it navigates. Each test instance builds its own PaymentStateStore, a navigation handler over the
 * back stack and a modal stack, and a result callback. The handler's completion callback records
 * every amount the flow ends with, and the result callback records every payment state it is
 * given. The top property reads the screen the last event led to. Each test starts with
 * InitialEvent, whose params and optional required amount the later targets carry.
 */
package de.lanrovo.payment

import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.v2.addmoney.AddMoneyParentNode.AddMoneyTarget
import de.lanrovo.payment.v2.addmoney.navigation.AddMoneyCoordinator
import de.lanrovo.payment.v2.addmoney.navigation.AddMoneyNavigationHandler
import de.lanrovo.payment.v2.addmoney.navigation.PaymentStateStore
import de.lanrovo.payment.v2.addmoney.presentation.amount.AmountError
import de.lanrovo.payment.v2.addmoney.presentation.amount.AmountEvent
import de.lanrovo.payment.v2.addmoney.presentation.amount.check
import de.lanrovo.payment.v2.addmoney.presentation.initial.InitialEvent
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewEvent
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsEvent
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel.PaymentState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The add money flow's rules: where a chosen method leads, the fee charged, the amounts a method takes, and its end. */
class AddMoneyFlowTest {

    /**
     * Sets a minimum of 1 and uses max for the next three amount fields, with null for the last.
     * The amount test relies on both ends: 0.50 is below the minimum, and 500.01 is above the
     * stored card's 500.
     */
    private fun limits(max: String) = PaymentMethod.Limits(BigDecimal("1"), BigDecimal(max), BigDecimal(max), BigDecimal(max), null)

    /**
     * An available card with a Fee of 1.5 and a limit of 2500. It is listed after the transfer in
     * params, and no test selects it.
     */
    private val card = PaymentMethod.Available("creditcard", PaymentMethod.PaymentMethodType.CREDIT_CARD, "Card", emptyList(), true,
        limits("2500"), PaymentMethod.Fee(BigDecimal("1.5")), null, PaymentMethod.Available.AvailableStatus.ACTIVE)
    /**
     * The bank transfer has a zero fee, and choosing it leads to the BankTransfer target rather
     * than to the amount screen.
     */
    private val transfer = PaymentMethod.Available("banktransfer", PaymentMethod.PaymentMethodType.BANK_TRANSFER, "Bank transfer",
        emptyList(), false, limits("100000"), PaymentMethod.Fee(BigDecimal.ZERO), null, PaymentMethod.Available.AvailableStatus.ACTIVE)
    /**
     * A stored card whose own limit of 500 and Fee of 2 differ from the available card's values,
     * so the Amount and Overview assertions show which method's values were used.
     */
    private val storedCard = PaymentMethod.Stored("stored-1", PaymentMethod.PaymentMethodType.CREDIT_CARD, "Card", "4242", null, "Erika Muster",
        null, null, null, PaymentMethod.Stored.StoredStatus.ACTIVE, limits("500"), PaymentMethod.Fee(BigDecimal("2")), null, null)
    /**
     * The customer whose name and virtual IBAN the bank transfer target must show.
     */
    private val customer = CustomerData("Erika", "Muster", "DE89370400440532013000", "STANDEFFXXX", "Stand-in Bank")
    private val params = PaymentFlowParams(listOf(transfer, card), listOf(storedCard), customer)

    /**
     * Starts on Initial. The navigation handler pushes and pops on this stack, and top reads it
     * back.
     */
    private val backStack = BackStack<AddMoneyTarget>(AddMoneyTarget.Initial)
    /**
     * Amounts the handler reports when the flow ends: the paid amount after an authorized payment,
     * and zero when the flow is left.
     */
    private val completed = mutableListOf<BigDecimal>()
    /**
     * Every payment state the coordinator passes to its result callback, refused ones included;
     * the callback's second argument is ignored.
     */
    private val results = mutableListOf<PaymentState>()
    private val coordinator = AddMoneyCoordinator(
        PaymentStateStore(),
        AddMoneyNavigationHandler(backStack, { completed += it }, ModalStack(AddMoneyTarget.Initial)),
        { state, _ -> results += state },
    )

    /**
     * Takes the last entry whose destinationState is ACTIVE, so entries in any other state are
     * skipped. The !! and the cast fail the test if the state is null or the key is not an
     * AddMoneyTarget.
     */
    private val top: AddMoneyTarget get() = backStack.state.value!!.last { it.destinationState == BackStack.State.ACTIVE }.key.target as AddMoneyTarget

    @Test
    fun `a stored card pays the amount with its own fee to the cent, a transfer shows the customer's account`() {
        // The required amount of 40 given here must reach the Amount target unchanged.
        coordinator.onEvent(InitialEvent(params, BigDecimal("40")))
        // Selecting the stored card leads to the Amount target carrying that card's own limits,
        // not the available card's.
        coordinator.onEvent(PaymentMethodsEvent.MethodSelected(storedCard, customer, false))
        val amount = top as AddMoneyTarget.Amount
        assertEquals(BigDecimal("40"), amount.params.requiredAmount)
        assertEquals(BigDecimal("500"), amount.params.selectedPaymentCredentials.limits.max)

        // With the stored card's Fee of 2, an amount of 100.25 gives 100.25 × 2 / 100 = 2.005,
        // which is expected as 2.01 at cents. The total adds the two: 100.25 + 2.01 = 102.26.
        coordinator.onEvent(AmountEvent.AmountEntered(BigDecimal("100.25")))
        val fees = (top as AddMoneyTarget.Overview).params.fees
        assertEquals(BigDecimal("2.01"), fees.fee)
        assertEquals(BigDecimal("102.26"), fees.total)

        // Backing out of Overview and then Amount returns to the payment method list, where the
        // transfer is chosen next.
        coordinator.onEvent(OverviewEvent.Back)
        coordinator.onEvent(AmountEvent.Back)
        coordinator.onEvent(PaymentMethodsEvent.MethodSelected(transfer, customer, false))
        val bank = (top as AddMoneyTarget.BankTransfer).params
        assertEquals("Erika Muster", bank.customerName)
        assertEquals(customer.virtualIban, bank.iban)
        // Choosing methods and going back never ends the flow, so no amount has been completed.
        assertTrue(completed.isEmpty())
    }

    @Test
    fun `the flow ends with the amount once the payment is authorized, not when it is refused, and with nothing when left`() {
        coordinator.onEvent(InitialEvent(params, null))
        // A refused payment is passed to the result callback but does not end the flow.
        coordinator.onEvent(OverviewEvent.PaymentFinished(PaymentState.REFUSED, BigDecimal("50")))
        assertTrue(completed.isEmpty())
        // AUTHORIZED_PENDING counts as authorized, so the flow ends with the paid amount of 50.
        coordinator.onEvent(OverviewEvent.PaymentFinished(PaymentState.AUTHORIZED_PENDING, BigDecimal("50")))
        assertEquals(listOf(BigDecimal("50")), completed)
        assertEquals(listOf(PaymentState.REFUSED, PaymentState.AUTHORIZED_PENDING), results)

        // Leaving from the method list ends the flow once more, this time with zero as the amount.
        coordinator.onEvent(PaymentMethodsEvent.Back)
        assertEquals(listOf(BigDecimal("50"), BigDecimal.ZERO), completed)
    }

    @Test
    fun `an amount must be within the method's minimum, maximum and what is left of its limit`() {
        coordinator.onEvent(InitialEvent(params, null))
        coordinator.onEvent(PaymentMethodsEvent.MethodSelected(storedCard, customer, false))
        val amount = (top as AddMoneyTarget.Amount).params
        // Non-numeric text and a third decimal place are both INVALID rather than range errors.
        assertEquals(AmountError.INVALID, amount.check("ten").second)
        assertEquals(AmountError.INVALID, amount.check("10.123").second)
        // 0.50 is below the minimum of 1 set by limits.
        assertEquals(AmountError.BELOW_MINIMUM, amount.check("0.50").second)
        // This is one cent over the stored card's maximum of 500.
        assertEquals(AmountError.ABOVE_MAXIMUM, amount.check("500.01").second)
        // With fractional input switched off, even one decimal place is INVALID.
        assertEquals(AmountError.INVALID, amount.copy(supportFractionalInput = false).check("20.5").second)
        // A comma is accepted as the decimal separator, and 499.99 is within range, so the parsed
        // value comes back with no error.
        val (valid, error) = amount.check("499,99")
        assertEquals(BigDecimal("499.99"), valid)
        assertNull(error)
    }
}
