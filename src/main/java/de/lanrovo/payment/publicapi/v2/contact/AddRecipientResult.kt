package de.lanrovo.payment.publicapi.v2.contact

import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel

/**
 * How adding a recipient ended: the contact with its new recipient, or cancelled.
 */
sealed interface AddRecipientResult {
    data class Added(val contact: ContactModel, val recipient: RecipientModel) : AddRecipientResult

    data object Cancelled : AddRecipientResult
}
