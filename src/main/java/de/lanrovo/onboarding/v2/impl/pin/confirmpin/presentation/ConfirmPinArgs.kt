/*
 * Arguments for the PIN confirmation step, and every subclass must expose the previously entered
 * PIN. The registration variant also carries a registration id and the terms to accept. It writes
 * its three fields in declaration order, and its CREATOR reads them back in that same order.
 */
package de.lanrovo.onboarding.v2.impl.pin.confirmpin.presentation

import android.os.Parcel
import android.os.Parcelable

sealed class ConfirmPinArgs : Parcelable {
    abstract val previousPin: String

    data class ConfirmRegistrationPinArgs(
        val registrationId: String,
        override val previousPin: String,
        val termsToAccept: List<String>
    ) : ConfirmPinArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(registrationId)
            out.writeString(previousPin)
            // writeStringList stores the list's size before its items, and createStringArrayList
            // on the reading side rebuilds the list as an ArrayList.
            out.writeStringList(termsToAccept)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConfirmRegistrationPinArgs> {
                // The !! assertions throw if a field comes back null, so the read order must stay
                // aligned with writeToParcel.
                override fun createFromParcel(parcel: Parcel): ConfirmRegistrationPinArgs = ConfirmRegistrationPinArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int): Array<ConfirmRegistrationPinArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
