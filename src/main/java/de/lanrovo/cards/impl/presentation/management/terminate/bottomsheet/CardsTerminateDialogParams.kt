/*
 * Passes a card type, a termination reason type and an optional free-text reason to the
 * termination dialog. The two types travel as their names and are turned back into constants with
 * valueOf. The reason is written as a string that may be null, so it is the only field that can
 * come back null.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ui.model.TerminationReasonType

data class CardsTerminateDialogParams(
    val currentCardType: CardType,
    val type: TerminationReasonType,
    val reason: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(currentCardType.name)
        writeString(type.name)
        writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardsTerminateDialogParams> {
            // Reads follow the write order, and valueOf throws if a stored name matches no
            // constant.
            override fun createFromParcel(parcel: Parcel) = CardsTerminateDialogParams(
                currentCardType = CardType.valueOf(parcel.readString()!!),
                type = TerminationReasonType.valueOf(parcel.readString()!!),
                reason = parcel.readString()
            )
            override fun newArray(size: Int): Array<CardsTerminateDialogParams?> = arrayOfNulls(size)
        }
    }
}
