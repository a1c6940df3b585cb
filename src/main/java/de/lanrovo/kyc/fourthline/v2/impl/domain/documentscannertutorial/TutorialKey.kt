/*
 * Holds a tutorial step position and two flags, and writes them to a Parcel as three ints in field
 * order so CREATOR can rebuild the key. Booleans are written as 1 or 0, and on reading any nonzero
 * int counts as true.
 */
package de.lanrovo.kyc.fourthline.v2.impl.domain.documentscannertutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialKey(
    val stepIndex: Int,
    val isConsumed: Boolean = false,
    val isSkipTiltedTutorials: Boolean = false,
) : Parcelable {
    fun isInitial(): Boolean = stepIndex == 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(stepIndex)
            writeInt(if (isConsumed) 1 else 0)
            writeInt(if (isSkipTiltedTutorials) 1 else 0)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialKey> = object : Parcelable.Creator<TutorialKey> {
            // Reads must follow the write order of writeToParcel exactly: stepIndex, then
            // isConsumed, then isSkipTiltedTutorials.
            override fun createFromParcel(parcel: Parcel): TutorialKey {
                return TutorialKey(
                    stepIndex = parcel.readInt(),
                    isConsumed = parcel.readInt() != 0,
                    isSkipTiltedTutorials = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TutorialKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
