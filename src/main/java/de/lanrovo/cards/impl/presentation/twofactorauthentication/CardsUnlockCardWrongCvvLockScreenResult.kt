/*
 * Singleton LockRequestResult for unlocking a card after a wrong CVV; parceling writes and reads
 * one int, and unparceling returns this same object rather than a new copy.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsUnlockCardWrongCvvLockScreenResult : LockRequestResult {
    /**
     * JvmField exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
     */
    @JvmField val CREATOR: Parcelable.Creator<CardsUnlockCardWrongCvvLockScreenResult> = object : Parcelable.Creator<CardsUnlockCardWrongCvvLockScreenResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsUnlockCardWrongCvvLockScreenResult {
            source.readInt()
            return CardsUnlockCardWrongCvvLockScreenResult
        }
        override fun newArray(size: Int): Array<CardsUnlockCardWrongCvvLockScreenResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
