/*
 * Parcels a list of media collections as a count followed by each entry written inline, and reads
 * them back in the same order.
 */
package de.lanrovo.featurestories.publicapi

import android.os.Parcel
import android.os.Parcelable

data class MediaCollectionDataWrapper(
    val items: List<MediaCollection>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many entries to read; an empty list writes only 0.
        parcel.writeInt(items.size)
        items.forEach { mediaCollection ->
            mediaCollection.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaCollectionDataWrapper> {
            override fun createFromParcel(parcel: Parcel): MediaCollectionDataWrapper {
                val length = parcel.readInt()
                return MediaCollectionDataWrapper(
                    ArrayList<MediaCollection>(length).apply {
                        for (i in 0 until length) {
                            // Entries carry no class name, so MediaCollection's own creator must
                            // decode them.
                            add(MediaCollection.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<MediaCollectionDataWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
