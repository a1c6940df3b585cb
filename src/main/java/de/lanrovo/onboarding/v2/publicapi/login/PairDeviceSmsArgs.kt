/*
 * Carries a pairing process id and a phone number as two strings in a Parcel, written and read in
 * that fixed order.
 */
package de.lanrovo.onboarding.v2.publicapi.login

import android.os.Parcel
import android.os.Parcelable

data class PairDeviceSmsArgs(
    val processId: String,
    val phoneNumber: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PairDeviceSmsArgs> {
        override fun createFromParcel(parcel: Parcel): PairDeviceSmsArgs {
            return PairDeviceSmsArgs(
                processId = parcel.readString()!!,
                phoneNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PairDeviceSmsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
