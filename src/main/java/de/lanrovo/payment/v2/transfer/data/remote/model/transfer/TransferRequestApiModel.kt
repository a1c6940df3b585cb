/*
 * Immutable holder for one transfer identifier; @Keep shields it from shrinking.
 */
package de.lanrovo.payment.v2.transfer.data.remote.model.transfer

import androidx.annotation.Keep

@Keep
data class TransferRequestApiModel(
    val transferId:String
)
