/*
 * Carries the current card type, replacement reason and optional comment to the replacement
 * confirmation screen through a hand-written Parcelable. writeToParcel stores the fields in a
 * fixed order, and ArgsCreator reads them back in that same order.
 */
package de.lanrovo.cards.impl.presentation.management.settings.replacement.confirmation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason

data class CardReplacementConfirmationArgs(
    val currentCardType: CardType,
    val replacementCardReason: ReplacementReason,
    val comment: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel by name, so createFromParcel's valueOf throws if a stored name matches no
        // constant.
        parcel.writeString(currentCardType.name)
        parcel.writeString(replacementCardReason.name)
        parcel.writeString(comment)
    }

    class ArgsCreator : Parcelable.Creator<CardReplacementConfirmationArgs> {
        override fun newArray(size: Int) = arrayOfNulls<CardReplacementConfirmationArgs>(size)

        override fun createFromParcel(parcel: Parcel): CardReplacementConfirmationArgs {
            // Reads must follow the write order; only comment may come back null.
            return CardReplacementConfirmationArgs(
                currentCardType = CardType.valueOf(parcel.readString()!!),
                replacementCardReason = ReplacementReason.valueOf(parcel.readString()!!),
                comment = parcel.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReplacementConfirmationArgs> = ArgsCreator()
    }
}
