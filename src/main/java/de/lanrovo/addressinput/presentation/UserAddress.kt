/*
 * Holds one postal address as four strings plus a Region, and flattens it into an Android Parcel
 * so it can travel in screen arguments. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR wraps that constructor for the framework.
 */
package de.lanrovo.addressinput.presentation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class UserAddress(
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val country: Region
) : Parcelable {
    /**
     * Any null string or missing Region read here throws, because each read is forced to be
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<Region>(UserAddress::class.java.classLoader) as Region,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeParcelable(country, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(parcel: Parcel): UserAddress {
                return UserAddress(parcel)
            }

            override fun newArray(size: Int): Array<UserAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
