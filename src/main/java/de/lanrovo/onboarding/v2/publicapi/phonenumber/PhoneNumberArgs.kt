/*
 * Describes which phone-number flow to run, login or account creation, plus an optional prefilled
 * number, in Parcelable form. The flow is written as a nested Parcelable, so its concrete object
 * class name goes into the parcel and that object's own CREATOR returns the singleton. The number
 * follows as a nullable string.
 */
package de.lanrovo.onboarding.v2.publicapi.phonenumber

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberArgs(
    val flow: Flow,
    val phoneNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(flow, flags)
        parcel.writeString(phoneNumber)
    }

    sealed class Flow : Parcelable {
        object Login : Flow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes a placeholder int so the object has a body. Its CREATOR reads and
                // discards the int, which keeps the parcel position aligned for the fields after
                // it.
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Login> {
                override fun createFromParcel(parcel: Parcel): Login {
                    parcel.readInt()
                    return Login
                }

                override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
            }
        }

        object AccountCreation : Flow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AccountCreation> {
                override fun createFromParcel(parcel: Parcel): AccountCreation {
                    parcel.readInt()
                    return AccountCreation
                }

                override fun newArray(size: Int): Array<AccountCreation?> = arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumberArgs> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberArgs {
            // Reads the flow before the number, matching writeToParcel. A null flow fails the !!.
            return PhoneNumberArgs(
                flow = parcel.readParcelable(PhoneNumberArgs::class.java.classLoader)!!,
                phoneNumber = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhoneNumberArgs?> = arrayOfNulls(size)
    }
}
