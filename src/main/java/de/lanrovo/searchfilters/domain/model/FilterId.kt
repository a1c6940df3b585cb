/*
 * Carries a filter's id, section and name through Android Parcels as three strings, written and
 * read back in one fixed order.
 */
package de.lanrovo.searchfilters.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FilterId(val id: String, val section: FilterSection, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(section.name)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterId> {
        override fun createFromParcel(parcel: Parcel): FilterId {
            // A missing string throws on !!, and a section name that matches no FilterSection
            // constant makes valueOf throw.
            return FilterId(parcel.readString()!!, FilterSection.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterId?> {
            return arrayOfNulls(size)
        }
    }
}
