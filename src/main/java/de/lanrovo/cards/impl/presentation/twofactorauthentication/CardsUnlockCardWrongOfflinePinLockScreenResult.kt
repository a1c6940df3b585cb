/*
 * Singleton LockRequestResult for unlocking a card after a wrong offline PIN, parceled manually so
 * that it survives Bundle storage and comes back as the same object.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsUnlockCardWrongOfflinePinLockScreenResult : LockRequestResult {
    @JvmField val CREATOR: Parcelable.Creator<CardsUnlockCardWrongOfflinePinLockScreenResult> = object : Parcelable.Creator<CardsUnlockCardWrongOfflinePinLockScreenResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsUnlockCardWrongOfflinePinLockScreenResult {
            // The int's value selects nothing here; reading it keeps the parcel position matched
            // to what writeToParcel wrote.
            source.readInt()
            return CardsUnlockCardWrongOfflinePinLockScreenResult
        }
        override fun newArray(size: Int): Array<CardsUnlockCardWrongOfflinePinLockScreenResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
