/*
 * Hand-written Parcelable holding one registration id: writeToParcel stores the string and the
 * creator reads it back in that order.
 */
package de.lanrovo.onboarding.v2.impl.countryresidence.presentation

import android.os.Parcel
import android.os.Parcelable

data class CountryResidenceArgs(
    val registrationId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.registrationId)
    }

    class CountryResidenceArgsCreator : Parcelable.Creator<CountryResidenceArgs> {
        /**
         * If readString returns null, the !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = CountryResidenceArgs(
            registrationId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CountryResidenceArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CountryResidenceArgs> = CountryResidenceArgsCreator()
    }
}
