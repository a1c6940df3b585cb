/*
 * Represents the card-details lock-screen outcome as a stateless singleton that can be put in a
 * Parcel or Bundle and restored.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsDetailsLockScreenResult : LockRequestResult {
    @JvmField val CREATOR: Parcelable.Creator<CardsDetailsLockScreenResult> = object : Parcelable.Creator<CardsDetailsLockScreenResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsDetailsLockScreenResult {
            // The marker int from writeToParcel is read and discarded so the parcel cursor stays
            // aligned, and the existing instance is returned.
            source.readInt()
            return CardsDetailsLockScreenResult
        }
        override fun newArray(size: Int): Array<CardsDetailsLockScreenResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
