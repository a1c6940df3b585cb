/*
 * Holds a postal address that moves between Android components as a Parcelable stored in a Bundle
 * under one fixed key. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because a Parcel is read back in the order it was written.
 */
package de.lanrovo.presentation.viewmodels.address.entities

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class AddressEntry(
    val street: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?,
    private val country: String?,
    val region: Region?
) : Parcelable {
    companion object {
        private const val REFERRER_INTENT_EXTRA = "de.lanrovo.app.manual_address.address"
        @JvmField val CREATOR = Creator()
        /**
         * The !! throws if the bundle has no AddressEntry under the key, so call this only on
         * bundles built by bundle().
         */
        fun from(bundle: Bundle) = bundle.getParcelable<AddressEntry>(REFERRER_INTENT_EXTRA)!!
    }

    fun bundle(): Bundle = Bundle().apply {
        putParcelable(REFERRER_INTENT_EXTRA, this@AddressEntry)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(street)
        writeString(streetNumber)
        writeString(postalCode)
        writeString(city)
        writeString(country)
        // The region is written as a nested Parcelable and read back with this class's class
        // loader.
        writeParcelable(region, flags)
    }

    class Creator : Parcelable.Creator<AddressEntry> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            AddressEntry(
                street = readString(),
                streetNumber = readString(),
                postalCode = readString(),
                city = readString(),
                country = readString(),
                region = readParcelable(AddressEntry::class.java.classLoader)
            )
        }

        /**
         * Array slots start as null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<AddressEntry?> = arrayOfNulls(size)
    }
}
