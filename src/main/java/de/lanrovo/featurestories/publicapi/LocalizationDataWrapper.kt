/*
 * Parcels a list of LocalizationData as a count followed by each entry. It reuses
 * LocalizationData's own write and read for every entry.
 */
package de.lanrovo.featurestories.publicapi

import android.os.Parcel
import android.os.Parcelable

data class LocalizationDataWrapper(
    val items: List<LocalizationData>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LocalizationDataWrapper> {
        override fun createFromParcel(parcel: Parcel): LocalizationDataWrapper {
            return LocalizationDataWrapper(
                items = List(parcel.readInt()) { LocalizationData.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<LocalizationDataWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
