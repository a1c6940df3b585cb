/*
 * Holds the identifier of a scheduled transfer as its single field.
 */
package de.lanrovo.payment.v2.transfer.data.remote.request.transfer

import androidx.annotation.Keep

@Keep
internal data class ScheduledTransferUpdateApiModel(
    val transferId: String
)
