/*
 * Makes an id and expanded-flag pair Parcelable by hand: writeToParcel writes the string and then
 * the flag, and the nested creator reads them back in that same order.
 */
package de.lanrovo.wealth.domain

import android.os.Parcel
import android.os.Parcelable

data class WealthFollowingState(
    val overviewId: String,
    val isExpanded: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(overviewId)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isExpanded) 1 else 0)
    }

    @Suppress("PARCELABLE_CREATOR_FOR_CLASS_WITH_COMPANION")
    class WealthFollowingStateCreator : Parcelable.Creator<WealthFollowingState> {
        override fun createFromParcel(source: Parcel) =
            WealthFollowingState(
                source.readString()!!,
                source.readInt() != 0,
            )

        override fun newArray(size: Int) = arrayOfNulls<WealthFollowingState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WealthFollowingState> = WealthFollowingStateCreator()
    }
}
