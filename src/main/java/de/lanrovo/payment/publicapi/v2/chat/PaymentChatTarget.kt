/*
 * Defines a closed set of chat destinations, each a Parcelize-generated parcelable singleton
 * object.
 */
package de.lanrovo.payment.publicapi.v2.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaymentChatTarget : Parcelable {

    @Parcelize
    data object MissingDeposit : PaymentChatTarget()

    @Parcelize
    data object PayoutList : PaymentChatTarget()
}
