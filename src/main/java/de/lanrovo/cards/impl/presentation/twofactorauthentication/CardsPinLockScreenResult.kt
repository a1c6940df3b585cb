/*
 * Stateless singleton lock-screen result for the card PIN path, with a handwritten Parcelable
 * implementation.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsPinLockScreenResult : LockRequestResult {
    @JvmField val CREATOR: Parcelable.Creator<CardsPinLockScreenResult> = object : Parcelable.Creator<CardsPinLockScreenResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsPinLockScreenResult {
            source.readInt()
            return CardsPinLockScreenResult
        }
        override fun newArray(size: Int): Array<CardsPinLockScreenResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // One int is written to match the single read in createFromParcel; changing one side alone
        // would shift every later value in the same parcel.
        dest.writeInt(1)
    }
}
