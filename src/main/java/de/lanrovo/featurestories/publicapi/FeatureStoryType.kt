/*
 * A Parcelable wrapper around one story type ID, written and read as a single string.
 */
package de.lanrovo.featurestories.publicapi

import android.os.Parcel
import android.os.Parcelable

data class FeatureStoryType(val id: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<FeatureStoryType> {
        override fun createFromParcel(parcel: Parcel): FeatureStoryType {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return FeatureStoryType(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeatureStoryType?> {
            return arrayOfNulls(size)
        }
    }
}
