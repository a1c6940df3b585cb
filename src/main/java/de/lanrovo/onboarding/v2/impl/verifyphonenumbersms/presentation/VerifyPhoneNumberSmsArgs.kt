/*
 * Carries a process id, phone number and initial countdown across navigation by writing them to a
 * Parcel and reading them back through the secondary constructor.
 */
package de.lanrovo.onboarding.v2.impl.verifyphonenumbersms.presentation

import android.os.Parcel
import android.os.Parcelable

internal data class VerifyPhoneNumberSmsArgs(
    val processId: String,
    val phoneNumber: String,
    val initialCountdown: Int,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a null string read fails the !! check
     * with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        parcel.writeString(phoneNumber)
        parcel.writeInt(initialCountdown)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<VerifyPhoneNumberSmsArgs> {
        override fun createFromParcel(parcel: Parcel): VerifyPhoneNumberSmsArgs {
            return VerifyPhoneNumberSmsArgs(parcel)
        }

        override fun newArray(size: Int): Array<VerifyPhoneNumberSmsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
