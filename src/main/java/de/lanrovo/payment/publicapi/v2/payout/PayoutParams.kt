package de.lanrovo.payment.publicapi.v2.payout

import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel

/**
 * Start of a transfer flow: an already chosen contact and recipient, if any, and whether the
 * payment is scheduled (then today cannot be picked as execution date).
 */
data class PayoutParams(
    val contactWithRecipient: Pair<ContactModel, RecipientModel>? = null,
    val isScheduledPayment: Boolean = false
)
