/*
 * Provides a data-free singleton LockRequestResult that can cross a Parcel. It writes one int
 * marker, reads it back and returns the same object.
 */
package de.lanrovo.profile.personaldata.presentation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object ChangePhoneNumberScreenResult : LockRequestResult {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ChangePhoneNumberScreenResult> =
        object : Parcelable.Creator<ChangePhoneNumberScreenResult> {
            override fun createFromParcel(parcel: Parcel): ChangePhoneNumberScreenResult {
                // Reading the marker keeps the parcel position in step with writeToParcel. Its
                // value is ignored.
                parcel.readInt()
                return ChangePhoneNumberScreenResult
            }

            override fun newArray(size: Int): Array<ChangePhoneNumberScreenResult?> {
                return arrayOfNulls(size)
            }
        }

}
