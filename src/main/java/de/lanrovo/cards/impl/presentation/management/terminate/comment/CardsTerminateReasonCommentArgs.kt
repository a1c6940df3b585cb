/*
 * Passes a card type and a termination reason type to the reason-comment screen as a Parcelable.
 * Both are written as their names and restored with valueOf, so the order of reads in CREATOR must
 * stay in step with writeToParcel.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.comment

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ui.model.TerminationReasonType

data class CardsTerminateReasonCommentArgs(
    val currentCardType: CardType,
    val type: TerminationReasonType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(currentCardType.name)
        writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardsTerminateReasonCommentArgs> {
            // Restores the card type first and then the reason type, and an unknown name makes
            // valueOf throw.
            override fun createFromParcel(parcel: Parcel) = CardsTerminateReasonCommentArgs(
                currentCardType = CardType.valueOf(parcel.readString()!!),
                type = TerminationReasonType.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int): Array<CardsTerminateReasonCommentArgs?> = arrayOfNulls(size)
        }
    }
}
