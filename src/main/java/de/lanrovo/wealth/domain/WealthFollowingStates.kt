/*
 * Parcels a list of following states as a count followed by each element in list order. The
 * creator reads that count and then calls the single-state creator that many times, so both
 * directions must keep this count-then-elements layout.
 */
package de.lanrovo.wealth.domain

import android.os.Parcel
import android.os.Parcelable

data class WealthFollowingStates(val states: List<WealthFollowingState>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(states.size)
        // Each element writes its fields inline, with no per-item marker.
        states.forEach { it.writeToParcel(dest, flags) }
    }

    @Suppress("PARCELABLE_CREATOR_FOR_CLASS_WITH_COMPANION")
    class WealthFollowingStatesCreator : Parcelable.Creator<WealthFollowingStates> {
        override fun createFromParcel(source: Parcel): WealthFollowingStates {
            val size = source.readInt()
            val states = ArrayList<WealthFollowingState>(size)
            repeat(size) {
                // Each read advances the parcel, consuming exactly one state's string and int.
                states.add(WealthFollowingState.CREATOR.createFromParcel(source))
            }
            return WealthFollowingStates(states)
        }

        override fun newArray(size: Int) = arrayOfNulls<WealthFollowingStates>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WealthFollowingStates> = WealthFollowingStatesCreator()
    }
}
