/*
 * Passes a payout list through an Android Parcel as a length followed by each payout, rebuilt in
 * the same order.
 */
package de.lanrovo.interest.v2.presentation.payouts

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.interest.v3.domain.model.InterestPayout

data class InterestPayoutListScreenParams(val payoutList: List<InterestPayout>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many payouts follow.
        parcel.writeInt(payoutList.size)
        payoutList.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<InterestPayoutListScreenParams> {
        override fun createFromParcel(parcel: Parcel): InterestPayoutListScreenParams {
            // The range 1..count gives count reads, so a count of 0 yields an empty list; the cast
            // drops readParcelable's nullable type.
            @Suppress("UNCHECKED_CAST")
            val payoutsList =
                (1..parcel.readInt()).map { parcel.readParcelable<InterestPayout>(InterestPayoutListScreenParams::class.java.classLoader) }
                    as List<InterestPayout>

            return InterestPayoutListScreenParams(payoutsList)
        }

        override fun newArray(size: Int): Array<InterestPayoutListScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
