/*
 * Immutable holder that pairs a payment method's id, account id and type string with its recipient
 * details.
 */
package de.lanrovo.payment.v2.transfer.data.remote.model.paymentmethods

import androidx.annotation.Keep
import de.lanrovo.payment.v2.transfer.data.remote.model.contacts.RecipientDetailsApiModel

@Keep
data class MoneyTransferPaymentMethodApiModel(
    val id: String,
    val authAccountId: String,
    val type: String,
    val details: RecipientDetailsApiModel,
)
