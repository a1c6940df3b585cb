/*
 * Carries only the transfer id of a created scheduled transfer.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep

@Keep
data class ScheduledTransferCreateApiModel(
    val transferId: String
)
