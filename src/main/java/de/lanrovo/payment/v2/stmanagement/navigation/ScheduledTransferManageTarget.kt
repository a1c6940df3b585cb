/*
 * Defines a closed set of parcelable destinations, each carrying its own data, so a target can
 * travel through a Bundle and be matched exhaustively.
 */
package de.lanrovo.payment.v2.stmanagement.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel
import de.lanrovo.payment.v2.shared.amount.BaseTransferAmountScreenParams
import de.lanrovo.payment.v2.stmanagement.domain.model.ScheduledTransferTransactionModel
import de.lanrovo.payment.v2.stmanagement.presentation.editschedule.EditScheduleTransferScreenParams
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, an exhaustive when needs no else branch, and adding a subclass breaks such whens
 * until handled.
 */
sealed class ScheduledTransferManageTarget : Parcelable {

    @Parcelize
    data class Amount(val params: BaseTransferAmountScreenParams) : ScheduledTransferManageTarget()

    /**
     * Parcelize writes the list element by element, so the transaction, contact and recipient
     * models must be parcelable.
     */
    @Parcelize
    data class TransactionList(val contact: ContactModel, val recipient: RecipientModel, val transactions: List<ScheduledTransferTransactionModel>) :
        ScheduledTransferManageTarget()

    /**
     * Parcelize restores this single instance rather than a copy.
     */
    @Parcelize
    data object NewTransfer : ScheduledTransferManageTarget()

    /**
     * Only transactionId is required; contactId may be null.
     */
    @Parcelize
    data class Detail(val contactId: String?, val transactionId: String) : ScheduledTransferManageTarget()

    @Parcelize
    data class Schedule(val params: EditScheduleTransferScreenParams) : ScheduledTransferManageTarget()

    @Parcelize
    data class Contact(val contact: ContactModel) : ScheduledTransferManageTarget()
}
