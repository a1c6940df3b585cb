/*
 * Defines the two KYC kinds as singleton Parcelable objects. Each writes one placeholder int, and
 * its CREATOR reads that int back, discards it and returns the same object instance, so any reader
 * after it stays aligned.
 */
package de.lanrovo.kyccommon.publicapi

import android.os.Parcel
import android.os.Parcelable

sealed interface KycType : Parcelable {
    data object RegistrationKyc : KycType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationKyc> {
            override fun createFromParcel(parcel: Parcel): RegistrationKyc = parcel.run {
                readInt()
                RegistrationKyc
            }

            override fun newArray(size: Int): Array<RegistrationKyc?> = arrayOfNulls(size)
        }
    }

    data object ReKyc : KycType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReKyc> {
            override fun createFromParcel(parcel: Parcel): ReKyc = parcel.run {
                readInt()
                ReKyc
            }

            override fun newArray(size: Int): Array<ReKyc?> = arrayOfNulls(size)
        }
    }
}
