package de.lanrovo.payment.v2.transfer.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.coreandroid.navigation.coordinator.Coordinator
import de.lanrovo.customersupport.navigation.ChatTarget
import de.lanrovo.customersupport.navigation.ConversationTarget
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.TransitionType
import de.lanrovo.payment.publicapi.v2.payout.IBAN
import de.lanrovo.payment.publicapi.v2.payout.PayoutParams
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import de.lanrovo.payment.publicapi.v2.util.today
import de.lanrovo.payment.publicapi.v2.util.tomorrow
import de.lanrovo.payment.publicapi.v2.util.withMinimumDate
import de.lanrovo.payment.v2.shared.amount.BaseTransferAmountScreenParams
import de.lanrovo.payment.v2.shared.schedule.TransferScheduleScreenParams
import de.lanrovo.payment.v2.transfer.presentation.TransferInitialParams
import de.lanrovo.payment.v2.transfer.presentation.TransferSuccessParams
import de.lanrovo.payment.v2.transfer.presentation.insufficientamount.InsufficientAmountScreenParams
import de.lanrovo.payment.v2.transfer.presentation.overview.TransferOverviewScreenParams
import de.lanrovo.payment.v2.transfer.presentation.overview.isScheduledTransfer
import java.math.BigDecimal
import java.time.LocalDate
import timber.log.Timber

class TransferCoordinator(
    private val backStack: BackStack<TransferTarget>,
    private val modalStack: ModalStack<TransferTarget>,
    params: PayoutParams,
    private val onTransferFlowEnd: (TransferSuccessParams?) -> Unit
) : Coordinator {

    /**
     * isTodayDisabledInCalendar is fixed from the payout params here, and no event changes it
     * afterwards.
     */
    internal var state = State(
        selectedContact = params.contactWithRecipient?.first,
        selectedRecipient = params.contactWithRecipient?.second,
        isTodayDisabledInCalendar = params.isScheduledPayment
    )

    private fun navigate(event: NavigationCommand) {
        when (event) {
            is NavigationEvent.Start -> {
                // Replacing the top, rather than pushing, keeps whatever screen started the flow
                // from staying underneath the contact book.
                backStack.replaceTop(TransferTarget.ContactBook(TransitionType.FADE))
            }

            is NavigationEvent.ContactAndRecipientSelected -> {
                backStack.push(TransferTarget.Amount(state.amountScreenParams()))
            }

            is NavigationEvent.ContactAndRecipientReplaced -> {
                backStack.replaceTop(TransferTarget.Amount(state.amountScreenParams()))
            }

            is NavigationEvent.CreateRecipientRequested -> {
                backStack.push(TransferTarget.CreateRecipient)
            }

            is NavigationEvent.AmountEntered -> {
                // When today cannot be chosen, the user has to pick a date before reaching the
                // overview, so the schedule screen is inserted here.
                if (state.isTodayDisabledInCalendar) {
                    backStack.push(
                        // the fromOverview parameter is passed as false during this initial part of the flow
                        TransferTarget.Schedule(
                            state.transferScheduleParams(
                                fromOverview = false
                            )
                        )
                    )
                } else {
                    backStack.push(TransferTarget.TransferOverview(state.transferOverviewScreenParams()))
                }
            }

            is NavigationEvent.ScheduleRequested -> {
                backStack.push(
                    TransferTarget.Schedule(
                        state.transferScheduleParams(
                            fromOverview = event.fromOverview
                        )
                    )
                )
            }

            is NavigationEvent.ScheduleConfirmed -> {
                // A contextual confirmation returns to the screen that opened the schedule.
                // Otherwise the flow continues forward to the overview.
                if (event.isContextual) {
                    backStack.pop()
                } else {
                    backStack.push(TransferTarget.TransferOverview(state.transferOverviewScreenParams()))
                }
            }

            is NavigationEvent.ActivationRequired -> {
                with(event.activationTermsModel) {
                    modalStack.push(
                        TransferTarget.CheckingAccountActivation(
                            activationTermsModel = this
                        )
                    )
                }
            }

            is NavigationEvent.CheckingAccountActivationRequired -> {
                modalStack.push(TransferTarget.CheckingAccountActivationFlow)
            }

            is NavigationEvent.Back -> {
                backStack.pop()
            }

            is NavigationEvent.Finished -> {
                // A null result signals that the flow ended without a successful transfer.
                onTransferFlowEnd(null)
            }

            is NavigationEvent.TransferSucceeded -> {
                onTransferFlowEnd(event.params)
            }

            is NavigationEvent.StartContactManagement -> {
                modalStack.push(
                    TransferTarget.TransferStartContactManagement(
                        contactModel = event.contact,
                        initialContactManagement = event.request,
                        contactInitialTarget = event.initialTarget
                    )
                )
            }

            is NavigationEvent.UnlockRequested -> {
                backStack.push(TransferTarget.TransferUnlock)
            }

            is NavigationEvent.InsufficientAmount -> {
                modalStack.push(
                    TransferTarget.InsufficientAmountTarget(
                        InsufficientAmountScreenParams(
                            notEnoughAmount = event.notEnoughAmount,
                            currentAmount = event.sendAmount,
                            recipientName = state.selectedContact?.name.orEmpty()
                        )
                    )
                )
            }

            is NavigationEvent.OpenAddMoney -> {
                modalStack.push(TransferTarget.OpenAddMoneyFlow(event.notEnoughAmount))
            }

            is NavigationEvent.SmsRequired -> {
                backStack.push(
                    TransferTarget.Sms(
                        event.processId,
                        event.countdown,
                        event.amount
                    )
                )
            }

            // Dismiss closes the top modal only. Back, by contrast, pops the back stack.
            NavigationEvent.Dismiss -> modalStack.pop()
            is NavigationEvent.BankAccountSelected -> {
                // With no IBAN in the event, the one kept in state is used instead, and this
                // throws if neither is present. When the event carries an IBAN, updateState has
                // already stored it by the time this runs.
                val iban = event.iban
                    ?: requireNotNull(state.cashBalanceIban) { "iban is null in transfer state" }
                if (event.isReplace) {
                    backStack.replaceTop(TransferTarget.BankAccount(iban, TransitionType.FADE))
                } else {
                    backStack.push(TransferTarget.BankAccount(iban, TransitionType.SLIDE))
                }
            }

            is NavigationEvent.ContactBookRequested -> {
                if (event.isReplace) {
                    backStack.replaceTop(TransferTarget.ContactBook(TransitionType.FADE))
                } else {
                    backStack.push(TransferTarget.ContactBook(TransitionType.SLIDE))
                }
            }

            NavigationEvent.AddMoneyChatRequested -> {
                modalStack.push(
                    TransferTarget.AddMoneyChatTarget(
                        chatTarget = ChatTarget.Conversation(
                            ConversationTarget.CreateConversationTarget
                        )
                    )
                )
            }
        }
    }

    private fun updateState(event: StateChange) {
        when (event) {
            is NavigationEvent.Start -> state = state.copy(transferInitialParams = event.initialParams)
            is NavigationEvent.ContactAndRecipientSelected -> {
                state = state.copy(
                    selectedContact = event.contact,
                    selectedRecipient = event.recipient
                )
            }

            is NavigationEvent.ContactAndRecipientReplaced -> {
                state = state.copy(
                    selectedContact = event.contact,
                    selectedRecipient = event.recipient
                )
            }

            is NavigationEvent.RecipientSelected -> {
                state = state.copy(selectedRecipient = event.recipient)
            }

            is NavigationEvent.AmountEntered -> state = state.copy(selectedAmount = event.amount)
            is NavigationEvent.InsufficientAmount -> {
                // The attempted amount is kept even though the transfer cannot proceed, so
                // returning to the flow keeps what was entered.
                state = state.copy(selectedAmount = event.sendAmount)
            }

            is NavigationEvent.ScheduleConfirmed -> {
                state = state.copy(
                    selectedDate = event.date,
                    selectedFrequency = event.frequency
                )
            }

            is NavigationEvent.DateSelected -> {
                state = state.copy(selectedDate = event.date)
            }

            is NavigationEvent.FrequencySelected -> {
                state = state.copy(selectedFrequency = event.frequency)
            }

            is NavigationEvent.BankAccountSelected -> {
                // A null IBAN leaves the previously stored one untouched.
                event.iban?.let {
                    state = state.copy(cashBalanceIban = it)
                }
            }

            is NavigationEvent.ContactBookRequested -> {
                // This always overwrites the stored IBAN, including with null. A later
                // BankAccountSelected without an IBAN will then fail the requireNotNull in
                // navigate().
                state = state.copy(
                    transferInitialParams = event.initialParams,
                    cashBalanceIban = event.iban
                )
            }

            else -> {}
        }
    }

    /**
     * An event may be both a StateChange and a NavigationCommand, so both branches can run. State
     * is updated first so that navigate() reads the new values; for example,
     * ContactAndRecipientSelected must store the contact before amountScreenParams() requires it.
     * Only an event that is neither gets logged.
     */
    override fun onEvent(event: Any) {
        val isStateChange = event is StateChange
        if (event is StateChange) {
            updateState(event)
        }
        val isNavigationCommand = event is NavigationCommand
        if (event is NavigationCommand) {
            navigate(event)
        }
        if (!isStateChange && !isNavigationCommand) {
            Timber.e("Unknown transfer event: $event")
        }
    }

    override fun onRestoreState(savedState: Parcelable) {
        // A Parcelable of any other type throws ClassCastException here.
        state = savedState as State
    }

    override fun onSaveState(): Parcelable = state

    override fun start() = Unit

    internal data class State(
        val transferInitialParams: TransferInitialParams? = null,
        val selectedContact: ContactModel? = null,
        val selectedRecipient: RecipientModel? = null,
        val selectedAmount: BigDecimal? = null,
        val selectedDate: LocalDate = LocalDate.now(),
        val selectedFrequency: TransferFrequency = TransferFrequency.OneTime,
        val isTodayDisabledInCalendar: Boolean = false,
        val cashBalanceIban: IBAN? = null
    ) : Parcelable {

        /**
         * Both transferInitialParams and selectedContact must already be set, or this throws.
         * After the first requireNotNull, the later transferInitialParams accesses are smart-cast
         * to non-null.
         */
        fun amountScreenParams() = BaseTransferAmountScreenParams(
            selectedPaymentCredentials = requireNotNull(transferInitialParams) { "transferInitialParams is null in transfer state" }.selectedPaymentCredentials,
            supportFractionalInput = transferInitialParams.supportFractionalInput,
            availableCash = transferInitialParams.availableCash,
            currency = transferInitialParams.currency,
            selectedContact = requireNotNull(selectedContact) { "selectedContact is null in transfer state" }
        )

        /**
         * This requires currency, amount, contact and recipient to have been collected earlier in
         * the flow, and throws if any is missing.
         */
        fun transferOverviewScreenParams() = TransferOverviewScreenParams(
            currency = requireNotNull(transferInitialParams) { "transferInitialParams is null in transfer state" }.currency,
            amount = requireNotNull(selectedAmount) { "selectedAmount is null in transfer state" },
            contact = requireNotNull(selectedContact) { "selectedContact is null in transfer state" },
            recipient = requireNotNull(selectedRecipient) { "selectedRecipient is null in transfer state" },
            selectedDate = selectedDate,
            selectedFrequency = selectedFrequency
        )

        /**
         * The date floor is tomorrow() only when today is disabled and the current frequency and
         * date are not a scheduled transfer. In every other case the floor is today(), and the
         * stored date is passed through withMinimumDate against that floor.
         */
        fun transferScheduleParams(fromOverview: Boolean): TransferScheduleScreenParams {
            // If the current date is disabled in the calendar, we do not allow selecting it, and it should be pre-selected as tomorrow.
            // If it is enabled, we allow selecting the current date, which is still the minimum date.
            val currentSafeDateForCurrentState =
                if (isTodayDisabledInCalendar && !selectedFrequency.isScheduledTransfer(selectedDate)) {
                    tomorrow()
                } else {
                    today()
                }

            val selectedDate = selectedDate.withMinimumDate(currentSafeDateForCurrentState)
            return TransferScheduleScreenParams(
                frequency = selectedFrequency,
                date = selectedDate,
                isTodayDisabledInCalendar = isTodayDisabledInCalendar,
                isFromOverview = fromOverview
            )
        }

        override fun describeContents(): Int = 0

        /**
         * The read order in StateCreator.createFromParcel must match this write order exactly.
         * Adding, removing or reordering a field on one side only will corrupt restored state.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // A 1 or 0 presence flag is written before the nested params, because they are written
            // inline rather than as a Parcelable. createFromParcel reads this flag before deciding
            // whether to read them.
            transferInitialParams?.let {
                writeInt(1)
                transferInitialParams.writeToParcel(parcel, flags)
            } ?: writeInt(0)

            writeParcelable(selectedContact, flags)
            writeParcelable(selectedRecipient, flags)
            writeSerializable(selectedAmount)
            writeSerializable(selectedDate)
            // The frequency is stored by enum name and read back with valueOf, so renaming a
            // TransferFrequency constant breaks restoring a previously saved state.
            writeString(selectedFrequency.name)
            writeInt(if (isTodayDisabledInCalendar) 1 else 0)
            writeParcelable(cashBalanceIban, flags)
        }

        companion object {
            @JvmField
            val CREATOR = StateCreator()
        }

        class StateCreator : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State = with(parcel) {
                State(
                    transferInitialParams = when (readInt() != 0) {
                        true -> TransferInitialParams.CREATOR.createFromParcel(parcel)
                        false -> null
                    },
                    selectedContact = readParcelable(State::class.java.classLoader),
                    selectedRecipient = readParcelable(State::class.java.classLoader),
                    selectedAmount = readSerializable() as BigDecimal?,
                    selectedDate = readSerializable() as LocalDate,
                    selectedFrequency = TransferFrequency.valueOf(readString()!!),
                    isTodayDisabledInCalendar = readInt() != 0,
                    cashBalanceIban = readParcelable<IBAN>(State::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls<State>(size)
        }
    }
}
