/*
 * Singleton lock-screen result for unlocking a card after a wrong PIN, marshalled by hand as one
 * int and restored as the same object.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsUnlockCardWrongPinLockScreenResult : LockRequestResult {
    @JvmField val CREATOR: Parcelable.Creator<CardsUnlockCardWrongPinLockScreenResult> = object : Parcelable.Creator<CardsUnlockCardWrongPinLockScreenResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsUnlockCardWrongPinLockScreenResult {
            source.readInt()
            return CardsUnlockCardWrongPinLockScreenResult
        }
        // Array slots start null and are filled by whoever reads a list of these from a parcel.
        override fun newArray(size: Int): Array<CardsUnlockCardWrongPinLockScreenResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
