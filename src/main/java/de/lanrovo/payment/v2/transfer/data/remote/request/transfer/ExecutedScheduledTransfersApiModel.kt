/*
 * Holds the executed scheduled transfers as a single list, kept by @Keep.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep

@Keep
data class ExecutedScheduledTransfersApiModel(
    val executedScheduledTransfers: List<ScheduledTransferTransactionApiModel>
)
