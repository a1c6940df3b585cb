/*
 * Wraps a list of scheduled transfer details in one object under scheduledTransfers.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep

@Keep
internal data class ScheduledTransfersApiModel(
    val scheduledTransfers: List<ScheduledTransferDetailApiModel>
)
