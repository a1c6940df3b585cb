/*
 * Two parcelable singleton request kinds, each also a NodeResultListener of AddRecipientResult, so
 * one value serves both roles.
 */
package de.lanrovo.payment.publicapi.v2.contact

import android.os.Parcelable
import de.lanrovo.navigation.node.result.NodeResultListener
import kotlinx.parcelize.Parcelize

sealed class AddRecipientRequest : NodeResultListener<AddRecipientResult>, Parcelable {

    @Parcelize
    object RecipientManagement : AddRecipientRequest()

    @Parcelize
    object OutboundTransfer : AddRecipientRequest()
}
