/*
 * Request body for moving an amount from a payment method to a recipient, with an optional
 * description and an idempotency key.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep

@Keep
internal data class TransferRequest(
    val idempotencyKey: String,
    val paymentMethodId: String,
    val recipientId: String,
    val amount: MoneyRequest,
    val description: String?
)
