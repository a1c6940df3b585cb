/*
 * Bundles the previous limit and the new spending limit into one Parcelable argument.
 * writeToParcel hands each part to its own writeToParcel. CREATOR rebuilds each part with that
 * type's own CREATOR, so both sides rely on the two nested types reading back exactly what they
 * wrote.
 */
package de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.cards.impl.domain.model.CardholderSpendingLimit

data class CardSetSpendingLimitArgs(
    val previousSpendingLimit: CardholderSpendingLimit.Limit,
    val spendingLimit: CardholderSpendingLimit
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        previousSpendingLimit.writeToParcel(parcel, flags)
        spendingLimit.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardSetSpendingLimitArgs> {
            // The previous limit is read first to match the write order, and swapping the two
            // reads would misread the stream.
            override fun createFromParcel(parcel: Parcel) = CardSetSpendingLimitArgs(
                previousSpendingLimit = CardholderSpendingLimit.Limit.CREATOR.createFromParcel(parcel),
                spendingLimit = CardholderSpendingLimit.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<CardSetSpendingLimitArgs?> = arrayOfNulls(size)
        }
    }
}
