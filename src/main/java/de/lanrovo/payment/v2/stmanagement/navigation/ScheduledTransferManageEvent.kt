/*
 * Events that the scheduled transfer management screens send to their coordinator. Each case
 * carries only the data its next step uses; the data objects carry none and are told apart by
 * their type alone.
 */
package de.lanrovo.payment.v2.stmanagement.navigation

import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import de.lanrovo.payment.v2.stmanagement.domain.model.ScheduledTransferTransactionModel
import de.lanrovo.payment.v2.transfer.presentation.TransferInitialParams
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

/**
 * What the screens of the scheduled transfer management tell its coordinator.
 */
sealed interface ScheduledTransferManageEvent {
    data class Initialized(val initialParams: TransferInitialParams) : ScheduledTransferManageEvent

    /**
     * The contact id may be null; the transfer id is always given.
     */
    data class DetailRequested(val contactId: String?, val transferId: String) : ScheduledTransferManageEvent

    data object NewTransferRequested : ScheduledTransferManageEvent

    /**
     * Carries the contact, its recipient and the transactions themselves, not ids that would have
     * to be looked up.
     */
    data class TransactionListRequested(
        val contact: ContactModel,
        val recipient: RecipientModel,
        val transactions: List<ScheduledTransferTransactionModel>,
    ) : ScheduledTransferManageEvent

    /**
     * Names the timeline entry only by its id.
     */
    data class TimelineDetailRequested(val timelineEventId: String) : ScheduledTransferManageEvent

    /** Editing the amount of a transfer; its current terms travel with it. */
    data class AmountRequested(
        val transferId: String,
        val amount: BigDecimal,
        val currency: Currency,
        val contact: ContactModel,
        val frequency: TransferFrequency,
        val nextExecutionDate: LocalDate,
    ) : ScheduledTransferManageEvent

    /**
     * Carries only an amount; unlike AmountRequested, it names no transfer and no terms.
     */
    data class ScheduleRequested(val amount: BigDecimal) : ScheduledTransferManageEvent

    /**
     * Dismiss, Back and ToRoot are three separate ways out, and none carries data.
     */
    data object Dismiss : ScheduledTransferManageEvent

    data object Back : ScheduledTransferManageEvent

    data object ToRoot : ScheduledTransferManageEvent

    data class ContactSelected(val contact: ContactModel) : ScheduledTransferManageEvent
}
