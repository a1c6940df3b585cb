/*
 * Carries a search query and a section id through Android Parcels, writing both as strings and
 * reading them back in the same order.
 */
package de.lanrovo.supersearch.publicapi.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SuperSearchFullSectionArgs(val query: String, val sectionId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(sectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperSearchFullSectionArgs> {
        override fun createFromParcel(parcel: Parcel): SuperSearchFullSectionArgs {
            // The first read is the query, then the section id; a null in either throws.
            return SuperSearchFullSectionArgs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuperSearchFullSectionArgs?> {
            return arrayOfNulls(size)
        }
    }
}
