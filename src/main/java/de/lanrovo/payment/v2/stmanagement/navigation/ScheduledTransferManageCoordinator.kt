package de.lanrovo.payment.v2.stmanagement.navigation

import android.os.Parcelable
import de.lanrovo.attributeaction.AttributeActionHandler
import de.lanrovo.coreandroid.navigation.coordinator.Coordinator
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.publicapi.v2.scheduledtransfermanagement.ScheduledTransferManageParams
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import de.lanrovo.payment.publicapi.v2.util.tomorrow
import de.lanrovo.payment.publicapi.v2.util.withMinimumDate
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.payment.v2.shared.amount.BaseTransferAmountScreenParams
import de.lanrovo.payment.v2.stmanagement.presentation.editschedule.EditScheduleTransferScreenParams
import de.lanrovo.payment.v2.transfer.presentation.TransferInitialParams
import de.lanrovo.remote.models.response.timeline.AttributeAction
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

internal class ScheduledTransferManageCoordinator(
    private val scheduledTransferManageParams: ScheduledTransferManageParams,
    private val backStack: BackStack<ScheduledTransferManageTarget>,
    private val modalStack: ModalStack<ScheduledTransferManageTarget>,
    private val attributeActionHandler: AttributeActionHandler,
    private val onCloseFlow: () -> Unit,
) : Coordinator {

    internal var state: State = State()

    override fun start() {
        // no-op
    }

    override fun onEvent(event: Any) {
        // Events of any other type are dropped silently, so this coordinator reacts only to
        // ScheduledTransferManageEvent.
        val event = event as? ScheduledTransferManageEvent ?: return
        // State must be updated before navigating. The Amount and Schedule pushes build their
        // screen params from state, so they need the data that this same event carries.
        updateState(event)
        navigate(event)
    }

    private fun updateState(event: ScheduledTransferManageEvent) {
        when (event) {
            is ScheduledTransferManageEvent.Initialized -> {
                state = state.copy(
                    transferInitialParams = event.initialParams
                )
            }

            is ScheduledTransferManageEvent.AmountRequested -> {
                // AmountRequested fills every field that amountScreenParams and
                // scheduleScreenParams require, apart from transferInitialParams, which has a
                // default.
                state = state.copy(
                    transferId = event.transferId,
                    amount = event.amount,
                    currency = event.currency,
                    selectedContact = event.contact,
                    frequency = event.frequency,
                    nextExecutionDate = event.nextExecutionDate
                )
            }

            is ScheduledTransferManageEvent.ScheduleRequested -> {
                // Only the amount is replaced here. transferId, currency, frequency and date stay
                // as the last AmountRequested left them.
                state = state.copy(
                    amount = event.amount
                )
            }

            else -> {
                //NO-OP
            }
        }
    }

    private fun navigate(event: ScheduledTransferManageEvent) {
        when (event) {
            is ScheduledTransferManageEvent.Initialized -> {
                // no-op
            }

            is ScheduledTransferManageEvent.DetailRequested -> {
                modalStack.push(
                    ScheduledTransferManageTarget.Detail(
                        event.contactId,
                        event.transferId
                    )
                )
            }

            ScheduledTransferManageEvent.NewTransferRequested -> {
                modalStack.push(ScheduledTransferManageTarget.NewTransfer)
            }

            is ScheduledTransferManageEvent.TransactionListRequested -> {
                modalStack.push(
                    ScheduledTransferManageTarget.TransactionList(
                        contact = event.contact,
                        recipient = event.recipient,
                        transactions = event.transactions
                    )
                )
            }

            is ScheduledTransferManageEvent.TimelineDetailRequested -> {
                // Timeline detail goes to attributeActionHandler and is pushed on neither stack.
                attributeActionHandler.handle(AttributeAction.TimelineDetail(event.timelineEventId))
            }

            is ScheduledTransferManageEvent.AmountRequested -> {
                // Runs after updateState, so the amount, currency and contact from this event are
                // already in state.
                backStack.push(ScheduledTransferManageTarget.Amount(state.amountScreenParams()))
            }

            is ScheduledTransferManageEvent.ScheduleRequested -> {
                backStack.push(ScheduledTransferManageTarget.Schedule(state.scheduleScreenParams()))
            }

            ScheduledTransferManageEvent.Dismiss -> {
                // Dismiss pops only the modal stack. Amount and Schedule screens on the back stack
                // are left in place.
                modalStack.pop()
            }

            is ScheduledTransferManageEvent.Back -> {
                backStack.pop()
            }

            is ScheduledTransferManageEvent.ToRoot -> {
                // Clears the back stack down to its root. The modal stack is not touched.
                backStack.jumpToRoot()
            }

            is ScheduledTransferManageEvent.ContactSelected -> {
                modalStack.push(ScheduledTransferManageTarget.Contact(event.contact))
            }
        }
    }

    override fun onRestoreState(savedState: Parcelable) {
        // Any Parcelable other than State throws ClassCastException here.
        state = savedState as State
    }

    override fun onSaveState(): Parcelable {
        return state
    }

    @Parcelize
    data class State(
        val transferInitialParams: TransferInitialParams? = DEFAULT_TRANSFER_PARAMS,
        val transferId: String? = null,
        val amount: BigDecimal? = null,
        val currency: Currency? = null,
        val selectedContact: ContactModel? = null,
        val frequency: TransferFrequency? = null,
        val nextExecutionDate: LocalDate? = null,
        val description: String? = null
    ) : Parcelable {

        /**
         * Throws IllegalArgumentException unless an AmountRequested has already set contact,
         * amount and currency.
         */
        fun amountScreenParams(): BaseTransferAmountScreenParams {
            val transferInitialParams =
                requireNotNull(transferInitialParams) { "transferInitialParams is null in state" }
            val selectedContact = requireNotNull(selectedContact) { "selectedContact is null in state" }
            val amount = requireNotNull(amount) { "amount is null in state" }
            val currency = requireNotNull(currency) { "currency is null in state" }

            return BaseTransferAmountScreenParams(
                selectedPaymentCredentials = transferInitialParams.selectedPaymentCredentials,
                availableCash = transferInitialParams.availableCash,
                supportFractionalInput = transferInitialParams.supportFractionalInput,
                prefillAmount = amount,
                currency = currency,
                selectedContact = selectedContact,
            )
        }

        /**
         * Requires transferId, amount, currency, frequency and date, which are all set by
         * AmountRequested. The amount may have been replaced by ScheduleRequested since then.
         */
        fun scheduleScreenParams(): EditScheduleTransferScreenParams {
            val transferId = requireNotNull(transferId) { "transferId is null in state" }
            val amount = requireNotNull(amount) { "amount is null in state" }
            val currency = requireNotNull(currency) { "currency is null in state" }
            val frequency = requireNotNull(frequency) { "frequency is null in state" }
            val nextExecutionDate = requireNotNull(nextExecutionDate) { "date is null in state" }

            return EditScheduleTransferScreenParams(
                transferId = transferId,
                nextExecutionDate = nextExecutionDate.withMinimumDate(tomorrow()),
                frequency = frequency,
                amount = amount,
                currency = currency,
                description = description,
                isContextual = false
            )
        }
    }

    private companion object {

        private val DEFAULT_AVAILABLE_BALANCE =
            SelectedPaymentCredentials.AvailableBalance(
                availableBalance = BigDecimal.TEN,
                heldAmount = BigDecimal.ZERO,
                instantTransferLimit = BigDecimal.TEN,
                limits = PaymentMethod.Limits(
                    daily = BigDecimal.ONE,
                    monthly = BigDecimal.TEN,
                    yearly = BigDecimal.TEN,
                    intraDaily = BigDecimal.TEN,
                    weekly = null
                )
            )

        /**
         * This currency belongs to the initial params only. State.currency stays null until
         * AmountRequested sets it.
         */
        private val DEFAULT_TRANSFER_PARAMS = TransferInitialParams(
            selectedPaymentCredentials = DEFAULT_AVAILABLE_BALANCE,
            supportFractionalInput = true,
            availableCash = BigDecimal.TEN,
            currency = Currency.getInstance("EUR")
        )
    }
}
