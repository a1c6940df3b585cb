/*
 * Carries an instrument's isin, logo and name between Android components as a Parcelable, writing
 * the three strings in field order.
 */
package de.lanrovo.corporateactions.domain

import android.os.Parcel
import android.os.Parcelable

data class Instrument(
    val isin: String,
    val logo: String,
    val name: String,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Instrument> {
        override fun createFromParcel(parcel: Parcel): Instrument {
            // Reads the strings back in the order writeToParcel wrote them; a null string makes !!
            // throw, so no field may be null in the parcel.
            return Instrument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Instrument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isin)
        parcel.writeString(logo)
        parcel.writeString(name)
    }
}
