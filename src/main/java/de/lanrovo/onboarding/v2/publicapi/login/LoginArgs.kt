/*
 * Bundles the login screen's optional phone number and three boolean switches so they can travel
 * in a Parcel. The writer and CREATOR must keep the same field order.
 */
package de.lanrovo.onboarding.v2.publicapi.login

import android.os.Parcel
import android.os.Parcelable

data class LoginArgs(
    val phoneNumber: String? = null,
    val unlockOnly: Boolean = false,
    val logoutOnClose: Boolean = false,
    val showBackButtonOnly: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true, so a 2 would still read as true.
        parcel.writeInt(if (unlockOnly) 1 else 0)
        parcel.writeInt(if (logoutOnClose) 1 else 0)
        parcel.writeInt(if (showBackButtonOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginArgs> {
        override fun createFromParcel(parcel: Parcel): LoginArgs {
            return LoginArgs(
                phoneNumber = parcel.readString(),
                unlockOnly = parcel.readInt() != 0,
                logoutOnClose = parcel.readInt() != 0,
                showBackButtonOnly = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoginArgs?> {
            return arrayOfNulls(size)
        }
    }
}
