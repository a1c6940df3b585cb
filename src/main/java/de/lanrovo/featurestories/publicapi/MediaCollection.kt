/*
 * Writes a per-language media entry into an Android Parcel and rebuilds it from one. writeToParcel
 * and createFromParcel must handle the fields in the same order: language, media, then a presence
 * flag followed by the first-frame image.
 */
package de.lanrovo.featurestories.publicapi

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MediaCollection(
    val language: String,
    val media: Media?,
    val videoFirstFrameMedia: Media.Image?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        // writeParcelable stores the class name along with the contents, so reading it back needs
        // a class loader and can return null.
        parcel.writeParcelable(media, flags)
        if (videoFirstFrameMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoFirstFrameMedia.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaCollection> {
            override fun createFromParcel(parcel: Parcel): MediaCollection =
                MediaCollection(
                    parcel.readString()!!,
                    parcel.readParcelable(MediaCollection::class.java.classLoader),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Media.Image>().createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<MediaCollection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
