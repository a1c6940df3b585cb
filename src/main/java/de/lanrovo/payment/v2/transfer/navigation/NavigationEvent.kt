/*
 * Declares the transfer flow's events and tags each one with one or both marker interfaces.
 * NavigationCommand marks events that move the flow to another screen; StateChange marks events
 * that update the flow's state. Events that implement only StateChange update the state without
 * moving, and events that implement only NavigationCommand move without touching the state.
 * NavigationCommand is sealed, so its implementations stay in this package and module, while
 * StateChange is an open interface.
 */
package de.lanrovo.payment.v2.transfer.navigation

import de.lanrovo.payment.publicapi.v2.activation.domain.model.ActivationTermsModel
import de.lanrovo.payment.publicapi.v2.contact.AddRecipientRequest
import de.lanrovo.payment.publicapi.v2.payout.IBAN
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import de.lanrovo.payment.v2.contact.navigation.ContactManagementTarget
import de.lanrovo.payment.v2.transfer.presentation.TransferInitialParams
import de.lanrovo.payment.v2.transfer.presentation.TransferSuccessParams
import java.math.BigDecimal
import java.time.LocalDate

/**
 * An event of the transfer flow that moves it to another screen (TransferCoordinator.navigate).
 */
sealed interface NavigationCommand

/**
 * An event of the transfer flow that changes the flow's state (TransferCoordinator.updateState).
 */
interface StateChange

/**
 * What the screens of the transfer flow tell its coordinator. An event can both change the state
 * and navigate; the state is updated first.
 */
sealed class NavigationEvent {
    /**
     * Start both records the initial params and navigates.
     */
    data class Start(val initialParams: TransferInitialParams) : NavigationEvent(), NavigationCommand, StateChange

    data class ContactAndRecipientSelected(val contact: ContactModel, val recipient: RecipientModel) :
        NavigationEvent(), NavigationCommand, StateChange

    data class ContactAndRecipientReplaced(val contact: ContactModel, val recipient: RecipientModel) :
        NavigationEvent(), NavigationCommand, StateChange

    /**
     * StateChange only: it records the recipient without leaving the current screen.
     */
    data class RecipientSelected(val recipient: RecipientModel) : NavigationEvent(), StateChange

    data object CreateRecipientRequested : NavigationEvent(), NavigationCommand

    /**
     * Both tags: the entered amount is stored, then the flow moves on.
     */
    data class AmountEntered(val amount: BigDecimal) : NavigationEvent(), NavigationCommand, StateChange

    /**
     * Navigation only; fromOverview records whether the request came from the overview.
     */
    data class ScheduleRequested(val fromOverview: Boolean) : NavigationEvent(), NavigationCommand

    /**
     * A contextual confirmation was made on a screen opened from the overview and returns there.
     */
    data class ScheduleConfirmed(
        val date: LocalDate,
        val frequency: TransferFrequency,
        val isContextual: Boolean,
    ) : NavigationEvent(), NavigationCommand, StateChange

    /**
     * StateChange only, like FrequencySelected below: picking a date or a frequency updates the
     * state, and only ScheduleConfirmed moves the flow.
     */
    data class DateSelected(val date: LocalDate) : NavigationEvent(), StateChange

    data class FrequencySelected(val frequency: TransferFrequency) : NavigationEvent(), StateChange

    data class ActivationRequired(val activationTermsModel: ActivationTermsModel) : NavigationEvent(), NavigationCommand

    data object CheckingAccountActivationRequired : NavigationEvent(), NavigationCommand

    data object Back : NavigationEvent(), NavigationCommand

    data object Finished : NavigationEvent(), NavigationCommand

    data class TransferSucceeded(val params: TransferSuccessParams) : NavigationEvent(), NavigationCommand

    data class StartContactManagement(
        val contact: ContactModel?,
        val request: AddRecipientRequest?,
        val initialTarget: ContactManagementTarget?,
    ) : NavigationEvent(), NavigationCommand

    data object UnlockRequested : NavigationEvent(), NavigationCommand

    /**
     * Both tags, carrying both the missing amount and the amount to be sent.
     */
    data class InsufficientAmount(val notEnoughAmount: BigDecimal, val sendAmount: BigDecimal) :
        NavigationEvent(), NavigationCommand, StateChange

    /**
     * Navigation only; it carries just the missing amount.
     */
    data class OpenAddMoney(val notEnoughAmount: BigDecimal) : NavigationEvent(), NavigationCommand

    /**
     * Navigation only; the process id, countdown and amount all travel to the SMS step.
     */
    data class SmsRequired(val processId: String, val countdown: Int, val amount: BigDecimal) :
        NavigationEvent(), NavigationCommand

    data object Dismiss : NavigationEvent(), NavigationCommand

    /**
     * Without an IBAN, the one the flow keeps is shown.
     */
    data class BankAccountSelected(val iban: IBAN?, val isReplace: Boolean) : NavigationEvent(), NavigationCommand, StateChange

    /**
     * Both tags; the initial params and the IBAN may each be null, and isReplace is always given.
     */
    data class ContactBookRequested(
        val isReplace: Boolean,
        val initialParams: TransferInitialParams?,
        val iban: IBAN?,
    ) : NavigationEvent(), NavigationCommand, StateChange

    /**
     * Navigation only, with no data.
     */
    data object AddMoneyChatRequested : NavigationEvent(), NavigationCommand
}
