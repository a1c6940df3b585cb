/*
 * Singleton lock-screen result for the Google Wallet path with no fields, parceled by hand as one
 * marker int so it can be stored in a Bundle and restored.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsGoogleWalletLockScreenResult : LockRequestResult {
    @JvmField val CREATOR: Parcelable.Creator<CardsGoogleWalletLockScreenResult> = object : Parcelable.Creator<CardsGoogleWalletLockScreenResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsGoogleWalletLockScreenResult {
            source.readInt()
            return CardsGoogleWalletLockScreenResult
        }
        override fun newArray(size: Int): Array<CardsGoogleWalletLockScreenResult?> = arrayOfNulls(size)
    }

    /**
     * Nothing such as a file descriptor is written, so the contents flags are zero.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
