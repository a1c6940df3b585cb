/*
 * InterestPayout holds one payout entry's text fields and a pending flag, and writes itself into
 * an Android Parcel field by field. InterestPayoutCreator rebuilds it by reading the same fields
 * in the same order that writeToParcel wrote them.
 */
package de.lanrovo.interest.v3.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InterestPayout(
    val id: String,
    val isPending: Boolean,
    val title: String,
    val date: String,
    val time: String,
    val iconUrl: String,
    val accrued: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        // Parcel has no boolean slot here, so the flag travels as an int; on reading, any nonzero
        // value becomes true.
        writeInt(if (isPending) 1 else 0)
        writeString(title)
        writeString(date)
        writeString(time)
        writeString(iconUrl)
        writeString(accrued)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterestPayout> = InterestPayoutCreator()
    }

    class InterestPayoutCreator : Parcelable.Creator<InterestPayout> {
        override fun createFromParcel(source: Parcel) = source.run {
            // The reads must follow writeToParcel's order exactly; most fields are Strings, so
            // swapping two reads would silently swap their values instead of failing.
            InterestPayout(
                id = readString()!!,
                isPending = readInt() != 0,
                title = readString()!!,
                date = readString()!!,
                time = readString()!!,
                iconUrl = readString()!!,
                accrued = readString()!!
            )
        }

        override fun newArray(size: Int): Array<InterestPayout?> {
            return arrayOfNulls(size)
        }
    }
}
